/*
 * Overrides only the validator hook for the subject cancel config confirm operation, returning a
 * new SubjectCancelConfigConfirmValidator; the service hook is inherited.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.SubjectCancelConfigConfirmValidator;

public class SubjectCancelConfigConfirmOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SubjectCancelConfigConfirmValidator();
    }
}
