/*
 * Connects the report summary plan delete operation to the shared operation plug-in base by
 * supplying a delete service and a delete validator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportSumPlanDeleteService;
import kd.tmc.fpm.business.validate.report.ReportSumPlanDeleteValidator;

public class ReportSumPlanDeleteOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        // Each call builds a fresh service instance instead of reusing one.
        return new ReportSumPlanDeleteService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportSumPlanDeleteValidator();
    }
}
