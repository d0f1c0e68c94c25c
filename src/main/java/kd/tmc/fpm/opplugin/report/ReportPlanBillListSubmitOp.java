/*
 * Submit operation started from the plan bill list, with ReportPlanBillListSubmitService doing the
 * work.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanBillListSubmitService;
import kd.tmc.fpm.business.validate.report.ReportPlanSubmitValidator;

/**
 * @Description: 单据列表提交按钮
 */
public class ReportPlanBillListSubmitOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanBillListSubmitService();
    }

    /**
     * Uses the same ReportPlanSubmitValidator as ReportPlanSubmitOp, so any change to that
     * validator affects both submit entry points.
     */
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPlanSubmitValidator();
    }
}
