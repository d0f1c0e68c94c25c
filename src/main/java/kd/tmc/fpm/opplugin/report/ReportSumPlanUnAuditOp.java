/*
 * Connects the report summary plan unaudit operation to the shared operation plug-in base by
 * supplying an unaudit service and an unaudit validator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportSumPlanUnAuditService;
import kd.tmc.fpm.business.validate.report.ReportSumPlanUnAuditValidator;

public class ReportSumPlanUnAuditOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        // Each call builds a fresh service instance instead of reusing one.
        return new ReportSumPlanUnAuditService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportSumPlanUnAuditValidator();
    }
}
