/*
 * Overrides only the service hook, returning a new SmartCollectPlanEnableService; the validator
 * hook is left to TmcOperationServicePlugIn.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.SmartCollectPlanEnableService;

public class SmartCollectPlanEnableOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new SmartCollectPlanEnableService();
    }
}
