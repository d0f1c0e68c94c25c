/*
 * Updates data after a smart forecasting platform sync by supplying
 * SmartCollectSyncDataUpdateService; the validator hook is inherited, so this class adds no
 * checks.
 */
package kd.tmc.fpm.opplugin.inoutpool;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.inoutpool.SmartCollectSyncDataUpdateService;

/**
 * @Description: 智能预测平台同步后数据更新
 */
public class SmartCollectSyncDataUpdateOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new SmartCollectSyncDataUpdateService();
    }
}
