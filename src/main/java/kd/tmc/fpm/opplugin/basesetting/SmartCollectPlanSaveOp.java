/*
 * Gives the smart collect plan save operation both hooks: a new SmartCollectPlanSaveValidator from
 * getBizOppValidator and a new SmartCollectPlanSaveService from getBizOppService, each created
 * fresh per call.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.SmartCollectPlanSaveService;
import kd.tmc.fpm.business.validate.basesetting.SmartCollectPlanSaveValidator;

public class SmartCollectPlanSaveOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new SmartCollectPlanSaveService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SmartCollectPlanSaveValidator();
    }
}
