/*
 * Cancelling release requires the template to be released and not referenced by any fpm_reportplan
 * record.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 模板取消发布校验：须已发布且未被计划编报单使用
 */
public class TemplateCancelReleaseValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject template = entity.getDataEntity();
            // Because of the else-if, the reference query runs only for released templates, and
            // each template gets at most one message.
            if (!template.getBoolean("isrelease")) {
                this.addErrorMessage(entity, ResManager.loadKDString("模板未发布，不能取消发布。", "TemplateCancelReleaseValidator_0", "tmc-fpm-business", new Object[0]));
            } else if (QueryServiceHelper.exists("fpm_reportplan", new QFilter[]{new QFilter("template", "=", template.getPkValue())})) {
                this.addErrorMessage(entity, ResManager.loadKDString("模板已被计划编报单使用，不能取消发布。", "TemplateCancelReleaseValidator_1", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
