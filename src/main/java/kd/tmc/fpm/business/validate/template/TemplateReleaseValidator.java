/*
 * Adds a localized error to each data entity whose isrelease flag is already true, so a template
 * can be released only once. The other entities in the same batch pass unaffected.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 模板发布校验：已发布的模板不能再发布
 */
public class TemplateReleaseValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getBoolean("isrelease")) {
                this.addErrorMessage(entity, ResManager.loadKDString("模板已发布。", "TemplateReleaseValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
