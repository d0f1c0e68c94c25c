/*
 * Imports budget forms into a bill. ReportImportFormsValidator supplies the checks and
 * ReportImportFormsService the import work, and each is built anew on every call, so runs share no
 * state.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportImportFormsService;
import kd.tmc.fpm.business.validate.report.ReportImportFormsValidator;

/**
 * @Description: 单据导入预算表单功能
 */
public class ReportImportFormsOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportImportFormsService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportImportFormsValidator();
    }
}
