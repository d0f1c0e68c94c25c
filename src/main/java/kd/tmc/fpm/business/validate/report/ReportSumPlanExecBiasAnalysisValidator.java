package kd.tmc.fpm.business.validate.report;

/**
 * 汇总单偏差分析校验
 */
public class ReportSumPlanExecBiasAnalysisValidator extends ReportPlanExecBiasAnalysisValidator {
}
