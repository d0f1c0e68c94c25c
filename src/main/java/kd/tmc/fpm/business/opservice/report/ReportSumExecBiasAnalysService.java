package kd.tmc.fpm.business.opservice.report;

/**
 * 汇总单偏差分析
 */
public class ReportSumExecBiasAnalysService extends ReportPlanExecBiasAnalysService {
}
