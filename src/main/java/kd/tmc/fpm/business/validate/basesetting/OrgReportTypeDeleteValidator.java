package kd.tmc.fpm.business.validate.basesetting;

/**
 * 组织编报类型删除校验
 */
public class OrgReportTypeDeleteValidator extends InternalCancelRuleDeleteValidator {
}
