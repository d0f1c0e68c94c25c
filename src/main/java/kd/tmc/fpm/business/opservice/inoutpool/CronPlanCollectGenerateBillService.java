/*
 * Turns each income and expense collection bill into a new report plan with status A, copying
 * organization, body system and every subject and amount row, then stores the plan's key on the
 * collection bill at reportplan.
 */
package kd.tmc.fpm.business.opservice.inoutpool;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * @Description: 收支采集单生成报表
 */
public class CronPlanCollectGenerateBillService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject collect : dataEntities) {
            DynamicObject plan = BusinessDataServiceHelper.newDynamicObject("fpm_reportplan");
            plan.set("status", "A");
            plan.set("org", collect.get("org.id"));
            plan.set("bodysystem", collect.get("bodysystem.id"));
            for (DynamicObject source : collect.getDynamicObjectCollection("entryentity")) {
                DynamicObject row = plan.getDynamicObjectCollection("entryentity").addNew();
                row.set("subject", source.get("subject.id"));
                row.set("amount", source.getBigDecimal("amount"));
            }
            // Each plan is saved at once so its primary key exists before it is written back to
            // the collection bill.
            SaveServiceHelper.save(new DynamicObject[]{plan});
            collect.set("reportplan", plan.getPkValue());
        }
        // The collection bills are saved once after the loop, persisting every reportplan link
        // together.
        SaveServiceHelper.save(dataEntities);
    }
}
