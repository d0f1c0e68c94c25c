/*
 * Overrides only the validator hook, returning a new SummaryConfigDisableValidator on each call;
 * the service hook stays as TmcOperationServicePlugIn defines it.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.SummaryConfigDisableValidator;

//@Description	汇总方案禁用操作插件
public class SummaryConfigDisableOP extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SummaryConfigDisableValidator();
    }
}
