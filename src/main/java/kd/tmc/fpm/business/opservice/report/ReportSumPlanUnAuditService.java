package kd.tmc.fpm.business.opservice.report;

/**
 * 汇总单反审核
 */
public class ReportSumPlanUnAuditService extends ReportPlanUnAuditService {
}
