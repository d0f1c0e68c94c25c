/*
 * Delete operation for progress tables: ReportProcessDeleteValidator supplies the checks and
 * ReportProcessDeleteService the deletion. Each is instantiated on every call, so runs share no
 * state.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportProcessDeleteService;
import kd.tmc.fpm.business.validate.report.ReportProcessDeleteValidator;

/**
 * @Description: 进度表删除按钮
 */
public class ReportProcessDeleteOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportProcessDeleteService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportProcessDeleteValidator();
    }
}
