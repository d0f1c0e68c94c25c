/*
 * Audit operation for change bills: ReportChangeAuditValidator supplies the checks and
 * ReportChangeAuditService the audit work. Both are new objects on each call, so no state carries
 * over between runs.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportChangeAuditService;
import kd.tmc.fpm.business.validate.report.ReportChangeAuditValidator;

/**
 * @Description: 审核按钮
 */
public class ReportChangeAuditOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportChangeAuditService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportChangeAuditValidator();
    }
}
