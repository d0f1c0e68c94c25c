/*
 * Lets a summary bill be deleted only while its status is "A"; any other status, null included,
 * adds the message.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;

/**
 * 汇总单删除校验：只有暂存的汇总单才能删除
 */
public class ReportSumPlanDeleteValidator extends ReportStatusValidator {

    public ReportSumPlanDeleteValidator() {
        super("A");
    }

    @Override
    protected String getMessage() {
        return ResManager.loadKDString("只有暂存的汇总单才能删除。", "ReportSumPlanDeleteValidator_0", "tmc-fpm-business", new Object[0]);
    }
}
