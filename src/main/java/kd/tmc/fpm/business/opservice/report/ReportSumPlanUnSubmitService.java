/*
 * Withdrawing summary plans clears the summarized flag on their source bills. The summary delete
 * service inherits this behaviour unchanged.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 汇总单撤回：来源单据取消已汇总标记
 */
public class ReportSumPlanUnSubmitService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        ReportSumPlanSubmitService.markSummarized(dataEntities, false);
    }
}
