/*
 * Lets a summary bill be reverse audited only when its status is "C"; any other value, null
 * included, fails.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;

/**
 * 汇总单反审核校验：只有已审核的汇总单才能反审核
 */
public class ReportSumPlanUnAuditValidator extends ReportStatusValidator {

    public ReportSumPlanUnAuditValidator() {
        super("C");
    }

    @Override
    protected String getMessage() {
        return ResManager.loadKDString("只有已审核的汇总单才能反审核。", "ReportSumPlanUnAuditValidator_0", "tmc-fpm-business", new Object[0]);
    }
}
