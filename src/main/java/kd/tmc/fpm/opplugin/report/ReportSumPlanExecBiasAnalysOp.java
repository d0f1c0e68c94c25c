/*
 * Connects the execution bias analysis operation on report summary plans to an analysis service
 * and a matching validator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportSumExecBiasAnalysService;
import kd.tmc.fpm.business.validate.report.ReportSumPlanExecBiasAnalysisValidator;

public class ReportSumPlanExecBiasAnalysOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        // Each call returns a new object, so the checks and the analysis work stay in separate
        // classes.
        return new ReportSumExecBiasAnalysService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportSumPlanExecBiasAnalysisValidator();
    }
}
