/*
 * Allows enabling a report preparation only when its organization entry collection has at least
 * one row.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 编报方案启用校验：至少一个编报组织
 */
public class ReportPreparationEnableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getDynamicObjectCollection("orgentry").isEmpty()) {
                this.addErrorMessage(entity, ResManager.loadKDString("请至少录入一个编报组织。", "ReportPreparationEnableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
