/*
 * Overrides only the validator hook for the summary config save operation, returning a new
 * SummaryConfigSaveValidator; the service hook is inherited.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.SummaryConfigSaveValidator;

public class SummaryConfigSaveOP extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SummaryConfigSaveValidator();
    }
}
