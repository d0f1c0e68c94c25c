/*
 * Operation plug-in for deleting ExecBiasAnalys data; each call hands the
 * TmcOperationServicePlugIn base a new ExecBiasAnalysDeleteService as its business service.
 */
package kd.tmc.fpm.opplugin.execbiasanalys;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.execbiasanalys.ExecBiasAnalysDeleteService;

public class ExecBiasAnalysDeleteOp extends TmcOperationServicePlugIn  {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new ExecBiasAnalysDeleteService();
    }



}
