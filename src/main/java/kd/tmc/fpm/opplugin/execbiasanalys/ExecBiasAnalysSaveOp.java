/*
 * Operation plug-in for saving ExecBiasAnalys data; each call hands the TmcOperationServicePlugIn
 * base a new ExecBiasAnalysSaveService as its business service.
 */
package kd.tmc.fpm.opplugin.execbiasanalys;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.execbiasanalys.ExecBiasAnalysSaveService;

public class ExecBiasAnalysSaveOp extends TmcOperationServicePlugIn  {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new ExecBiasAnalysSaveService();
    }



}
