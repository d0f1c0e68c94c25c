/*
 * Unauditing clears planamt and originalplanamt on every entry row of the bills. It then resets
 * the linked progress records to status A through the shared updateProcess helper.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 单据反审核：清除计划金额，进度表状态改回暂存
 */
public class ReportPlanUnAuditService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
                row.set("planamt", null);
                row.set("originalplanamt", null);
            }
        }
        ReportPlanSubmitService.updateProcess(dataEntities, "A");
    }
}
