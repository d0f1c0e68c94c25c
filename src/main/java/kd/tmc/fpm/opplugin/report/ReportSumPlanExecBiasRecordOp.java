/*
 * Connects the execution bias record operation on report summary plans to a record service and a
 * matching validator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportSumExecBiasRecordService;
import kd.tmc.fpm.business.validate.report.ReportSumPlanExecBiasRecordValidator;

public class ReportSumPlanExecBiasRecordOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        // Each call returns a new object, so the checks and the recording work stay in separate
        // classes.
        return new ReportSumExecBiasRecordService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportSumPlanExecBiasRecordValidator();
    }
}
