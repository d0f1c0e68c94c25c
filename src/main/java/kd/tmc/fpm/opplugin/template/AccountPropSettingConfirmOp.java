/*
 * Supplies only a validator for the account property setting confirmation; the service getter
 * returns null, so all the work this class contributes to the operation is checking.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.template.AccountPropSettingConfirmValidator;

/**
 * @Description: 科目属性确认
 */
public class AccountPropSettingConfirmOp extends TmcOperationServicePlugIn {


    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new AccountPropSettingConfirmValidator();
    }
}
