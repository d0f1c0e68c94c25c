/*
 * A template can be assigned only when both isrelease and enable are true; either flag being false
 * gives the same single message.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 模板分配校验：只能分配已发布且已启用的模板
 */
public class TemplateAssignValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject template = entity.getDataEntity();
            // Both flags are read from the entity in the operation; no stored record is queried.
            if (!template.getBoolean("isrelease") || !template.getBoolean("enable")) {
                this.addErrorMessage(entity, ResManager.loadKDString("只能分配已发布且已启用的模板。", "TemplateAssignValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
