/*
 * Withdraw operation for plan bills, carried out by ReportPlanUnSubmitService.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanUnSubmitService;

/**
 * @Description: 撤回按钮
 */
public class ReportPlanUnSubmitOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanUnSubmitService();
    }

    /**
     * Returns a null validator, so this plug-in contributes no checks to the withdrawal.
     */
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return null;
    }
}
