/*
 * On audit, copies each row's amount into planamt and originalplanamt, then passes the bills and
 * status C to ReportPlanSubmitService.updateProcess.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 单据审核：写入计划金额，进度表状态改为已审核
 */
public class ReportPlanAuditService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
                row.set("planamt", row.getBigDecimal("amount"));
                row.set("originalplanamt", row.getBigDecimal("amount"));
            }
        }
        ReportPlanSubmitService.updateProcess(dataEntities, "C");
    }
}
