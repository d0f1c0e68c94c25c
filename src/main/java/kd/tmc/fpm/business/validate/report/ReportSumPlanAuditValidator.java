package kd.tmc.fpm.business.validate.report;

/**
 * 汇总单审核校验
 */
public class ReportSumPlanAuditValidator extends ReportPlanAuditValidator {
}
