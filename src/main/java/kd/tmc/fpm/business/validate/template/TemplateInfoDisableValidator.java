/*
 * Blocks disabling a template while any fpm_reportpreparation record with enable "1" references
 * it; preparations that are not enabled do not block.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 模板禁用校验：被已启用的编报准备使用时不能禁用
 */
public class TemplateInfoDisableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // Uses the operation's bill key directly, so no field of the data entity is read.
            QFilter filter = new QFilter("template", "=", entity.getBillPkId()).and("enable", "=", "1");
            if (QueryServiceHelper.exists("fpm_reportpreparation", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("模板已被启用的编报准备使用，不能禁用。", "TemplateInfoDisableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
