/*
 * Starts intelligent gathering for one scheme: getBizOppService reads the scheme id from the
 * operation options and hands it to a new StartIntelligentGatherService, while getBizOppValidator
 * supplies a new StartIntelligentGatherValidator.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.StartIntelligentGatherService;
import kd.tmc.fpm.business.validate.basesetting.StartIntelligentGatherValidator;

public class StartIntelligentGatherOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        // Reads the option variable named schemeId with null as the default, so an operation
        // invoked without that variable builds the service with a null scheme id.
        String schemeId = getOption().getVariableValue("schemeId", null);
        return new StartIntelligentGatherService(schemeId);
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new StartIntelligentGatherValidator();
    }
}
