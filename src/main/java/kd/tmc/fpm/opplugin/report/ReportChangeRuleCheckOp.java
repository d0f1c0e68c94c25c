/*
 * Budget rule check for change bills, done by ReportChangeRuleVerifyService; only the service hook
 * is overridden, so this class adds no validator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportChangeRuleVerifyService;

/**
 * @Description: 预算规则校验按钮
 */
public class ReportChangeRuleCheckOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportChangeRuleVerifyService();
    }
}
