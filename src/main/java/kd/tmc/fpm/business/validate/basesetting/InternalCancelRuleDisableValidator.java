/*
 * Rejects any record whose enable flag is not set. The report preparation generate and summary
 * config disable validators reuse this check unchanged.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 未启用校验：未启用的数据不能禁用或生成单据
 */
public class InternalCancelRuleDisableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (!entity.getDataEntity().getBoolean("enable")) {
                this.addErrorMessage(entity, ResManager.loadKDString("数据未启用。", "InternalCancelRuleDisableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
