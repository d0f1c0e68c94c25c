/*
 * Requires status "C" before bias analysis; ReportSumPlanExecBiasAnalysisValidator inherits this
 * check and message unchanged.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;

/**
 * 偏差分析校验：只有已审核的单据才能进行偏差分析
 */
public class ReportPlanExecBiasAnalysisValidator extends ReportStatusValidator {

    public ReportPlanExecBiasAnalysisValidator() {
        super("C");
    }

    @Override
    protected String getMessage() {
        return ResManager.loadKDString("只有已审核的单据才能进行偏差分析。", "ReportPlanExecBiasAnalysisValidator_0", "tmc-fpm-business", new Object[0]);
    }
}
