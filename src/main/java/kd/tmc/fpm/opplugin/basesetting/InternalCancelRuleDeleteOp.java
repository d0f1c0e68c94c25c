/*
 * Overrides only the validator hook of TmcOperationServicePlugIn and returns a new
 * InternalCancelRuleDeleteValidator; the service hook stays as the base class defines it.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.InternalCancelRuleDeleteValidator;

public class InternalCancelRuleDeleteOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new InternalCancelRuleDeleteValidator();
    }
}
