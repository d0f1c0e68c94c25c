/*
 * Send-back operation that contributes validation only; the service hook returns null.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.report.ReportPlanRepulseValidator;

/**
 * @Description: 退回按钮
 */
public class ReportPlanRepulseOp extends TmcOperationServicePlugIn{

    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    /**
     * The return type is narrowed to ReportPlanRepulseValidator, which Java allows as a covariant
     * override of the base method.
     */
    @Override
    public ReportPlanRepulseValidator getBizOppValidator() {
        return new ReportPlanRepulseValidator();
    }
}
