/*
 * Overrides only the validator hook, returning a new SummaryConfigDeleteValidator on each call;
 * the service hook stays as TmcOperationServicePlugIn defines it.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.SummaryConfigDeleteValidator;

//@Description	汇总方案删除校验插件
public class SummaryConfigDeleteOP extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SummaryConfigDeleteValidator();
    }
}
