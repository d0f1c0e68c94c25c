/*
 * Adds a template check to the inherited form import status check: a bill in status "A" must also
 * reference an fpm_template record with isrelease set.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 导入模板校验：暂存单据，且模板已发布
 */
public class ReportImportTemplateValidator extends ReportImportFormsValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        // Runs the status check first. The loop below only tests bills with status "A", so a bill
        // that fails the status check gets just the status message.
        super.validate(dataEntities);
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject bill = entity.getDataEntity();
            // A template id with no stored record loads as null and is treated as unreleased.
            DynamicObject template = BusinessDataServiceHelper.loadSingle(bill.getLong("template"), "fpm_template");
            if ("A".equals(bill.getString("status")) && (template == null || !template.getBoolean("isrelease"))) {
                this.addErrorMessage(entity, ResManager.loadKDString("单据的模板未发布。", "ReportImportTemplateValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
