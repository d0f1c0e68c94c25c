/*
 * When change bills are deleted, clears ischanging on each referenced report plan so it leaves the
 * changing state without taking over any amounts.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 变更单删除：单据结束变更
 */
public class ReportChangeDeleteService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject change : dataEntities) {
            DynamicObject bill = BusinessDataServiceHelper.loadSingle(change.getLong("reportplan"), "fpm_reportplan");
            // A plan that does not load is skipped.
            if (bill != null) {
                bill.set("ischanging", false);
                SaveServiceHelper.save(new DynamicObject[]{bill});
            }
        }
    }
}
