/*
 * Requires status "B" before audit; ReportChangeAuditValidator and ReportSumPlanAuditValidator
 * inherit this check and message unchanged.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;

/**
 * 单据审核校验：只有已提交的单据才能审核
 */
public class ReportPlanAuditValidator extends ReportStatusValidator {

    public ReportPlanAuditValidator() {
        super("B");
    }

    @Override
    protected String getMessage() {
        return ResManager.loadKDString("只有已提交的单据才能审核。", "ReportPlanAuditValidator_0", "tmc-fpm-business", new Object[0]);
    }
}
