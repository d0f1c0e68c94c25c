package kd.tmc.fpm.business.validate.basesetting;

/**
 * 生成编制单据校验
 */
public class ReportPreparationGenReportValidator extends InternalCancelRuleDisableValidator {
}
