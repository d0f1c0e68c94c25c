/*
 * Rejects enabling a template whose enable flag is already true; no stored record is queried.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 模板启用校验：已启用的模板不能再启用
 */
public class TemplateInfoEnableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getBoolean("enable")) {
                this.addErrorMessage(entity, ResManager.loadKDString("模板已启用。", "TemplateInfoEnableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
