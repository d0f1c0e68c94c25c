/*
 * Operation plug-in that generates collection bills from a cron plan:
 * CronPlanCollectGenerateBillValidate supplies the checks and CronPlanCollectGenerateBillService
 * the generation work. Both are created fresh on each call, so neither keeps state from an earlier
 * run.
 */
package kd.tmc.fpm.opplugin.inoutpool;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.inoutpool.CronPlanCollectGenerateBillService;
import kd.tmc.fpm.business.validate.inoutpool.CronPlanCollectGenerateBillValidate;

public class CronPlanCollectGenerateBillOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new CronPlanCollectGenerateBillService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new CronPlanCollectGenerateBillValidate();
    }
}
