package kd.tmc.fpm.business.opservice.report;

/**
 * 汇总单删除：来源单据取消已汇总标记
 */
public class ReportSumPlanDeleteService extends ReportSumPlanUnSubmitService {
}
