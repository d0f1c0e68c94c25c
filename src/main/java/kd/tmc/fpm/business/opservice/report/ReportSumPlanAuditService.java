package kd.tmc.fpm.business.opservice.report;

/**
 * 汇总单审核
 */
public class ReportSumPlanAuditService extends ReportPlanAuditService {
}
