/*
 * Connects the Shrek body system sync operation to its sync service and returns null for the
 * validator, so this plug-in adds no validation step of its own.
 */
package kd.tmc.fpm.opplugin.shrek;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.shrek.ShrekBodySysSyncService;

public class ShrekBodySysSyncOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService(){ return new ShrekBodySysSyncService();}

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() { return null; }
}
