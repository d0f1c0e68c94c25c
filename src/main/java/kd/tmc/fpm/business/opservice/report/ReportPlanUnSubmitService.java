/*
 * Withdrawing bills resets their linked progress records to status A, using the same helper the
 * submit service calls with B.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 单据撤回：进度表状态改回暂存
 */
public class ReportPlanUnSubmitService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        ReportPlanSubmitService.updateProcess(dataEntities, "A");
    }
}
