/*
 * Audit operation for plan bills: ReportPlanAuditValidator supplies the checks and
 * ReportPlanAuditService the audit work. New instances on each call keep runs independent of each
 * other.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanAuditService;
import kd.tmc.fpm.business.validate.report.ReportPlanAuditValidator;

/**
 * @Description: 单据审核按钮
 */
public class ReportPlanAuditOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanAuditService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPlanAuditValidator();
    }
}
