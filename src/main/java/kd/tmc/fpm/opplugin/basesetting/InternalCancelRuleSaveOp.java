/*
 * Overrides only the validator hook for the internal cancel rule save operation, returning a new
 * InternalCancelRuleSaveValidator; the service hook is inherited unchanged.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.InternalCancelRuleSaveValidator;

public class InternalCancelRuleSaveOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new InternalCancelRuleSaveValidator();
    }
}
