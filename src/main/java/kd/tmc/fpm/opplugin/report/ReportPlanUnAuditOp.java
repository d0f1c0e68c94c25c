/*
 * Un-audit operation for plan bills: ReportPlanUnAuditValidator supplies the checks and
 * ReportPlanUnAuditService the un-audit work. Each is instantiated on every call, so runs share no
 * state.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanUnAuditService;
import kd.tmc.fpm.business.validate.report.ReportPlanUnAuditValidator;

/**
 * @Description: 反审按钮
 */
public class ReportPlanUnAuditOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanUnAuditService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPlanUnAuditValidator();
    }
}
