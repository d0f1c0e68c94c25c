package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportImportTemplateService;
import kd.tmc.fpm.business.validate.report.ReportImportTemplateValidator;

/**
 * Template import operation that pairs ReportImportTemplateValidator for checks with
 * ReportImportTemplateService for the work. Both factory methods return new instances on each
 * call, so no state is kept between runs.
 */
public class ReportImportTemplateOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportImportTemplateService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportImportTemplateValidator();
    }
}
