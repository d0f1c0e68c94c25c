/*
 * Each dimentry row needs a non-empty position, and the same dimension id may not appear in two
 * rows of one layout.
 */
package kd.tmc.fpm.business.validate.template;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.util.StringUtils;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 维度布局确认校验：每个维度须有位置且不能重复
 */
public class DimLayoutConfirmValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            Set<Long> dimensions = new HashSet<>();
            for (DynamicObject row : entity.getDataEntity().getDynamicObjectCollection("dimentry")) {
                // Position is checked first, so a row with no position and a repeated dimension
                // reports the position. The break limits each entity to one message.
                if (StringUtils.isEmpty(row.getString("position"))) {
                    this.addErrorMessage(entity, ResManager.loadKDString("存在未设置位置的维度。", "DimLayoutConfirmValidator_0", "tmc-fpm-business", new Object[0]));
                    break;
                }
                // For example, two rows for dimension 12 in different positions fail on the second
                // row.
                if (!dimensions.add(row.getLong("dimension"))) {
                    this.addErrorMessage(entity, ResManager.loadKDString("同一维度不能重复布局。", "DimLayoutConfirmValidator_1", "tmc-fpm-business", new Object[0]));
                    break;
                }
            }
        }
    }
}
