package kd.tmc.fpm.business.validate.report;

/**
 * 汇总单偏差说明校验
 */
public class ReportSumPlanExecBiasRecordValidator extends ReportPlanExecBiasRecordValidator {
}
