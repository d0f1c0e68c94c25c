/*
 * Synchronises the time granularity of plans through ReportPlanSyncMddService.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportPlanSyncMddService;

/**
 * @Description: 同步时间粒度按钮
 */
public class ReportPlanSyncMddOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPlanSyncMddService();
    }

    /**
     * Returns null, so this plug-in supplies no validator for the sync.
     */
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return null;
    }
}
