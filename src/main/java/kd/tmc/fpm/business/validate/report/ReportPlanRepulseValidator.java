/*
 * Lets a bill be sent back only when its status is "B", the same state the audit check requires.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;

/**
 * 单据退回校验：只有已提交的单据才能退回
 */
public class ReportPlanRepulseValidator extends ReportStatusValidator {

    public ReportPlanRepulseValidator() {
        super("B");
    }

    @Override
    protected String getMessage() {
        return ResManager.loadKDString("只有已提交的单据才能退回。", "ReportPlanRepulseValidator_0", "tmc-fpm-business", new Object[0]);
    }
}
