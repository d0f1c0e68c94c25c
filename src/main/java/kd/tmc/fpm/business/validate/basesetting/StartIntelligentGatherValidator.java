/*
 * Allows starting smart collection only for plans whose enable flag is set. Other plans get an
 * error.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 开始智能采集校验：方案须已启用
 */
public class StartIntelligentGatherValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (!entity.getDataEntity().getBoolean("enable")) {
                this.addErrorMessage(entity, ResManager.loadKDString("方案未启用，不能开始采集。", "StartIntelligentGatherValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
