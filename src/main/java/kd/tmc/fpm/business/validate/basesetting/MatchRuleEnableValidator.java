package kd.tmc.fpm.business.validate.basesetting;

/**
 * 匹配规则启用校验
 */
public class MatchRuleEnableValidator extends InternalCancelRuleDeleteValidator {
}
