/*
 * Submit operation on the plan bill form: ReportPlanSubmitService does the work and
 * ReportPlanSubmitValidator the checks. It shares that validator with the list submit operation,
 * which uses a different service.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanSubmitService;
import kd.tmc.fpm.business.validate.report.ReportPlanSubmitValidator;

/**
 * @Description: 单据的提交按钮
 */
public class ReportPlanSubmitOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanSubmitService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPlanSubmitValidator();
    }
}
