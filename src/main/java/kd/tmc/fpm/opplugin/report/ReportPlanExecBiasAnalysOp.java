/*
 * Plan-versus-actual deviation analysis operation that pairs ReportPlanExecBiasAnalysisValidator
 * for checks with ReportPlanExecBiasAnalysService for the analysis. A new validator and a new
 * service on each call keep separate runs from sharing state.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanExecBiasAnalysService;
import kd.tmc.fpm.business.validate.report.ReportPlanExecBiasAnalysisValidator;

/**
 * @Description: 编制实际偏差分析
 */
public class ReportPlanExecBiasAnalysOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanExecBiasAnalysService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPlanExecBiasAnalysisValidator();
    }
}
