/*
 * Audit operation whose checks come from ReportSumPlanAuditValidator and whose work comes from
 * ReportSumPlanAuditService. Both are built new on each call, so no state carries over between
 * runs.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportSumPlanAuditService;
import kd.tmc.fpm.business.validate.report.ReportSumPlanAuditValidator;

/**
 * @Description: 审核
 */
public class ReportSumPlanAuditOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportSumPlanAuditService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportSumPlanAuditValidator();
    }
}
