/*
 * Rejects any record whose enable flag is set. The match rule enable, organization report type
 * delete and summary config delete validators reuse this check unchanged.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 已启用校验：已启用的数据不能删除或再启用
 */
public class InternalCancelRuleDeleteValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getBoolean("enable")) {
                this.addErrorMessage(entity, ResManager.loadKDString("数据已启用。", "InternalCancelRuleDeleteValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
