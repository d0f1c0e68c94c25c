/*
 * Keeps the inherited reportstatus rule, which blocks "B" and "C", and only swaps in a
 * delete-specific message.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;

/**
 * 进度表删除校验：已提交或已审核的单据不能删除
 */
public class ReportProcessDeleteValidator extends ReportMessageInformValidator {

    @Override
    protected String getMessage() {
        return ResManager.loadKDString("单据已提交或已审核，不能删除。", "ReportProcessDeleteValidator_0", "tmc-fpm-business", new Object[0]);
    }
}
