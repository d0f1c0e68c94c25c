/*
 * Wires the match-rule enable operation into TmcOperationServicePlugIn with a new
 * MatchRuleEnableValidator per call, while getBizOppService returns null so no service object is
 * attached.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.MatchRuleEnableValidator;

public class MatchRuleEnableOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new MatchRuleEnableValidator();
    }
}
