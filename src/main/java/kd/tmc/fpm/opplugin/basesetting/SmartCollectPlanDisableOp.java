/*
 * Overrides only the service hook, returning a new SmartCollectPlanDisableService; no validator is
 * supplied here, so that hook stays as the base class defines it.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.SmartCollectPlanDisableService;

public class SmartCollectPlanDisableOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new SmartCollectPlanDisableService();
    }
}
