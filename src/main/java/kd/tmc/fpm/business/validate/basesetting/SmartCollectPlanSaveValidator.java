/*
 * Rejects saving a smart collection plan whose organization entry collection is empty.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 智能采集方案保存校验：至少一个组织
 */
public class SmartCollectPlanSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getDynamicObjectCollection("orgentry").isEmpty()) {
                this.addErrorMessage(entity, ResManager.loadKDString("请至少添加一个组织。", "SmartCollectPlanSaveValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
