/*
 * Supplies only a validator for the dimension layout confirmation; the service getter returns
 * null, so this class contributes checks but no processing step.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.template.DimLayoutConfirmValidator;

/**
 * @Description: 维度布局确认
 */
public class DimLayoutConfirmOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new DimLayoutConfirmValidator();
    }
}
