/*
 * Opens a change on each report plan: builds an fpm_reportchange bill with the same bill number,
 * status A and a reference to the plan, copies every row's subject with its amount as both new and
 * old amount, and marks the plan as changing.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 单据变更：生成变更单，单据标记为变更中
 */
public class ReportPlanChangeService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        DynamicObject[] changes = new DynamicObject[dataEntities.length];
        for (int i = 0; i < dataEntities.length; i++) {
            DynamicObject bill = dataEntities[i];
            changes[i] = BusinessDataServiceHelper.newDynamicObject("fpm_reportchange");
            changes[i].set("billno", bill.getString("billno"));
            changes[i].set("status", "A");
            changes[i].set("reportplan", bill.getPkValue());
            for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
                DynamicObject changeRow = changes[i].getDynamicObjectCollection("entryentity").addNew();
                changeRow.set("subject", row.getLong("subject"));
                changeRow.set("amount", row.getBigDecimal("amount"));
                // amount starts equal to oldamount, so a fresh change bill shows no difference;
                // ReportChangeAuditService later writes amount back to the plan.
                changeRow.set("oldamount", row.getBigDecimal("amount"));
            }
            bill.set("ischanging", true);
        }
        // The change bills are saved before the plans, so ischanging is written only after the
        // change bills exist.
        SaveServiceHelper.save(changes);
        SaveServiceHelper.save(dataEntities);
    }
}
