/*
 * Form import check: the bill's status must be "A". ReportImportTemplateValidator extends this
 * class and reuses both the rule and the message.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;

/**
 * 导入预算表单校验：只有暂存的单据才能导入
 */
public class ReportImportFormsValidator extends ReportStatusValidator {

    public ReportImportFormsValidator() {
        super("A");
    }

    @Override
    protected String getMessage() {
        return ResManager.loadKDString("只有暂存的单据才能导入。", "ReportImportFormsValidator_0", "tmc-fpm-business", new Object[0]);
    }
}
