/*
 * Submitting summary plans flags every source bill listed in their srcentry rows as summarized.
 * The static markSummarized helper is shared with the withdraw service, which passes false.
 * Through that service it is also used by the summary delete service, which inherits from it.
 */
package kd.tmc.fpm.business.opservice.report;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 汇总单提交：来源单据标记为已汇总
 */
public class ReportSumPlanSubmitService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        markSummarized(dataEntities, true);
    }

    static void markSummarized(DynamicObject[] sumPlans, boolean summarized) {
        Object[] billIds = Arrays.stream(sumPlans).flatMap(plan -> plan.getDynamicObjectCollection("srcentry").stream())
                .map(row -> row.getLong("reportplan")).toArray();
        // Loads the full bills rather than selected fields, then flags them and saves them in one
        // batch.
        DynamicObject[] bills = BusinessDataServiceHelper.load(billIds, EntityMetadataCache.getDataEntityType("fpm_reportplan"));
        for (DynamicObject bill : bills) {
            bill.set("issummarized", summarized);
        }
        SaveServiceHelper.save(bills);
    }
}
