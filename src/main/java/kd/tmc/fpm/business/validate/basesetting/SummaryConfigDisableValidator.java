package kd.tmc.fpm.business.validate.basesetting;

/**
 * 汇总方案禁用校验
 */
public class SummaryConfigDisableValidator extends InternalCancelRuleDisableValidator {
}
