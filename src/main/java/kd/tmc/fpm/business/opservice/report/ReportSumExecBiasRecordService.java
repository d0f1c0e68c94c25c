package kd.tmc.fpm.business.opservice.report;

/**
 * 汇总单偏差说明
 */
public class ReportSumExecBiasRecordService extends ReportPlanExecBiasRecordService {
}
