/*
 * Connects the report summary plan submit operation to the shared operation plug-in base by
 * supplying a submit service and a submit validator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportSumPlanSubmitService;
import kd.tmc.fpm.business.validate.report.ReportSumPlanSubmitValidator;

public class ReportSumPlanSubmitOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        // Each call builds a fresh service instance instead of reusing one.
        return new ReportSumPlanSubmitService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportSumPlanSubmitValidator();
    }
}
