/*
 * Overrides only the validator hook, handing the match-rule save operation a new
 * MatchRuleSaveValidator; the service hook is inherited.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.MatchRuleSaveValidator;

public class MatchRuleSaveOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new MatchRuleSaveValidator();
    }
}
