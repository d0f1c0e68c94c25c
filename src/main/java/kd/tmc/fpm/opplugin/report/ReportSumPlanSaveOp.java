/*
 * Overrides the post-transaction hook of the summary plan save with an empty body and does not
 * call super.
 */
package kd.tmc.fpm.opplugin.report;

import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

public class ReportSumPlanSaveOp extends TmcOperationServicePlugIn {

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        // 保存后不做额外处理
    }
}
