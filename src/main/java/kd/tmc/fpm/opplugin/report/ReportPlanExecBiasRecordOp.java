/*
 * Records explanations for actual deviations. ReportPlanExecBiasRecordValidator supplies the
 * checks and ReportPlanExecBiasRecordService the recording work, and each is created on every
 * call, so runs share no state.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanExecBiasRecordService;
import kd.tmc.fpm.business.validate.report.ReportPlanExecBiasRecordValidator;

/**
 * @Description: 实际偏差操作说明
 */
public class ReportPlanExecBiasRecordOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanExecBiasRecordService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPlanExecBiasRecordValidator();
    }
}
