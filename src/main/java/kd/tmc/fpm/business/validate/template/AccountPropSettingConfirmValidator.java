/*
 * Each accountentry row needs a non-zero subject and a non-empty prop, and no subject may appear
 * in two rows.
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
 * 科目属性确认校验：每行须有科目和属性，科目不能重复
 */
public class AccountPropSettingConfirmValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // The set is per entity, so the same subject may appear in different settings.
            Set<Long> subjects = new HashSet<>();
            for (DynamicObject row : entity.getDataEntity().getDynamicObjectCollection("accountentry")) {
                // Emptiness is tested before the duplicate check, so a zero subject never enters
                // the set. The break limits each entity to one message.
                if (row.getLong("subject") == 0L || StringUtils.isEmpty(row.getString("prop"))) {
                    this.addErrorMessage(entity, ResManager.loadKDString("科目和属性不能为空。", "AccountPropSettingConfirmValidator_0", "tmc-fpm-business", new Object[0]));
                    break;
                }
                // For example, with two rows both for subject 7, the second add returns false.
                if (!subjects.add(row.getLong("subject"))) {
                    this.addErrorMessage(entity, ResManager.loadKDString("科目不能重复设置属性。", "AccountPropSettingConfirmValidator_1", "tmc-fpm-business", new Object[0]));
                    break;
                }
            }
        }
    }
}
