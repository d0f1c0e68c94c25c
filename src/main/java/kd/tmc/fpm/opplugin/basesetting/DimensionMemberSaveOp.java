/*
 * Hooks the dimension-member save operation into TmcOperationServicePlugIn: each call to
 * getBizOppValidator yields a new DimensionMemberSaveValidator, and getBizOppService returns null,
 * so this plugin contributes no business service.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.DimensionMemberSaveValidator;

public class DimensionMemberSaveOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new DimensionMemberSaveValidator();
    }
}
