/*
 * Connects the report preparation enable operation to TmcOperationServicePlugIn by returning a new
 * ReportPreparationEnableValidator from the validator hook and null from the service hook, so only
 * validation is contributed.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.ReportPreparationEnableValidator;

/**
 * @Description 编报方案启用操作插件
 */
public class ReportPreparationEnableOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPreparationEnableValidator();
    }
}
