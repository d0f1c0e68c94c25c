/*
 * Attaches both a validator and a service to the execute-time save operation: each call to
 * getBizOppValidator yields a new ExecuteTimeSaveValidator, and each call to getBizOppService
 * yields a new WriteControlExecTimeService.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.WriteControlExecTimeService;
import kd.tmc.fpm.business.validate.basesetting.ExecuteTimeSaveValidator;

public class ExecuteTimeSaveOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ExecuteTimeSaveValidator();
    }

    @Override
    public ITmcBizOppService getBizOppService() {
        return new WriteControlExecTimeService();
    }
}
