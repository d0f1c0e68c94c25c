package kd.tmc.fpm.business.validate.report;

/**
 * 变更单审核校验
 */
public class ReportChangeAuditValidator extends ReportPlanAuditValidator {
}
