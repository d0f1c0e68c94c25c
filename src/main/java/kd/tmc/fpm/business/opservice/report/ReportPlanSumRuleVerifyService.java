package kd.tmc.fpm.business.opservice.report;

/**
 * 汇总单预算规则校验
 */
public class ReportPlanSumRuleVerifyService extends ReportPlanRuleVerifyService {
}
