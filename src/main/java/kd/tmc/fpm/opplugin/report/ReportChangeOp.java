/*
 * Change operation: ReportPlanChangeValidator screens the bills and ReportPlanChangeService
 * carries out the change. The classes named here, not the plug-in's own name, decide what runs.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanChangeService;
import kd.tmc.fpm.business.validate.report.ReportPlanChangeValidator;

/**
 * @Description: 变更按钮
 */
public class ReportChangeOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanChangeService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPlanChangeValidator();
    }
}
