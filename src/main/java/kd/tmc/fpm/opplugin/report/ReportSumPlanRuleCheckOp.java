/*
 * Connects the summary plan rule check operation to a rule verification service; no validator
 * override is given here.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanSumRuleVerifyService;

public class ReportSumPlanRuleCheckOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanSumRuleVerifyService();
    }
}
