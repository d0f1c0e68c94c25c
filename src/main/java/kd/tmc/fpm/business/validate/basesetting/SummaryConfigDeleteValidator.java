package kd.tmc.fpm.business.validate.basesetting;

/**
 * 汇总方案删除校验
 */
public class SummaryConfigDeleteValidator extends InternalCancelRuleDeleteValidator {
}
