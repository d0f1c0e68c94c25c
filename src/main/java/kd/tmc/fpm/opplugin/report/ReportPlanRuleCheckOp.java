/*
 * Budget rule check for plan bills through ReportPlanRuleVerifyService; the validator hook is
 * inherited, so this class adds no checks.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanRuleVerifyService;

/**
 * @Description: 编制方案单据预算规则校验
 */
public class ReportPlanRuleCheckOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanRuleVerifyService();
    }
}
