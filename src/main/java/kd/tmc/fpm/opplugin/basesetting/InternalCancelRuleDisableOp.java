/*
 * Gives the internal cancel rule disable operation a new InternalCancelRuleDisableValidator on
 * each call and leaves the service hook to TmcOperationServicePlugIn.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.InternalCancelRuleDisableValidator;

public class InternalCancelRuleDisableOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new InternalCancelRuleDisableValidator();
    }
}
