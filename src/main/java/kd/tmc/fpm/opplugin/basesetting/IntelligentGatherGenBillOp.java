/*
 * Supplies the checks for the intelligent-gather bill generation operation through a new
 * IntelligentGatherGenBillValidator per call; getBizOppService returns null, so this plugin
 * contributes no business service.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.IntelligentGatherGenBillValidator;

public class IntelligentGatherGenBillOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new IntelligentGatherGenBillValidator();
    }
}
