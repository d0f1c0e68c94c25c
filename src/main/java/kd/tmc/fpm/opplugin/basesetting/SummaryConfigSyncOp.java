/*
 * Overrides only the service hook, returning a new SummaryConfigSyncService on each call; no
 * validator is supplied, so that hook keeps the base class behaviour.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.SummaryConfigSyncService;

//@Description	同步汇总方案
public class SummaryConfigSyncOp extends TmcOperationServicePlugIn {
    @Override
    // 服务在框架中的触发点
    public ITmcBizOppService getBizOppService() {
        return new SummaryConfigSyncService();
    }
}
