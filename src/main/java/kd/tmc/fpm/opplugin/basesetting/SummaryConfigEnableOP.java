/*
 * Overrides only the validator hook, returning a new SummaryConfigEnableValidator on each call;
 * the service hook stays as TmcOperationServicePlugIn defines it.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.SummaryConfigEnableValidator;

//@Description	汇总方案启用操作插件
public class SummaryConfigEnableOP extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SummaryConfigEnableValidator();
    }
}
