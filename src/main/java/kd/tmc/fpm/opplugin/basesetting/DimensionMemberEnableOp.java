/*
 * Plugs the dimension-member enable operation into TmcOperationServicePlugIn: getBizOppValidator
 * builds a new DimensionMemberEnableValidator on each call, while getBizOppService returns null,
 * so no service object is supplied.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.DimensionMemberEnableValidator;

public class DimensionMemberEnableOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new DimensionMemberEnableValidator();
    }
}
