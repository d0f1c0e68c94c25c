/*
 * Requires a report preparation to point to a template that has been published.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 编报方案保存校验：模板须已发布
 */
public class ReportPreparationSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // The template is loaded by id to read its current release flag. A null result is
            // treated the same as an unpublished template.
            DynamicObject template = BusinessDataServiceHelper.loadSingle(entity.getDataEntity().getLong("template"), "fpm_template");
            if (template == null || !template.getBoolean("isrelease")) {
                this.addErrorMessage(entity, ResManager.loadKDString("请选择已发布的模板。", "ReportPreparationSaveValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
