/*
 * Blocks deleting a template while its isrelease flag is set; the enable flag does not matter
 * here.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 模板删除校验：已发布的模板不能删除
 */
public class TemplateInfoDeleteValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getBoolean("isrelease")) {
                this.addErrorMessage(entity, ResManager.loadKDString("已发布的模板不能删除。", "TemplateInfoDeleteValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
