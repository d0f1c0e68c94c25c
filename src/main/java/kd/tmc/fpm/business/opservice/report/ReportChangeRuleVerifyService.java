package kd.tmc.fpm.business.opservice.report;

/**
 * 变更单预算规则校验
 */
public class ReportChangeRuleVerifyService extends ReportPlanRuleVerifyService {
}
