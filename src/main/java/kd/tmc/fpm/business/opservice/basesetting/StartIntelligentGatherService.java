/*
 * Builds one income and expense collection bill per plan organization by totaling fpm_inoutpool
 * amounts per subject for that organization. The plans come either from the selected entities or,
 * when a scheme id was passed to the constructor, from that single loaded plan. All bills are
 * saved in one call at the end and their count is reported in the operation message.
 */
package kd.tmc.fpm.business.opservice.basesetting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 开始智能采集：按组织、科目汇总收支池数据生成收支采集单
 */
public class StartIntelligentGatherService extends AbstractTmcBizOppService {
    /**
     * Primary key of one smart collect plan as text; null means process the entities handed to
     * process.
     */
    private final String schemeId;

    public StartIntelligentGatherService(String schemeId) {
        this.schemeId = schemeId;
    }

    @Override
    public void process(DynamicObject[] dataEntities) {
        // A non-null schemeId replaces dataEntities entirely; Long.valueOf throws
        // NumberFormatException on a non-numeric id.
        DynamicObject[] plans = schemeId == null ? dataEntities
                : new DynamicObject[]{BusinessDataServiceHelper.loadSingle(Long.valueOf(schemeId), "fpm_smartcollectplan")};
        List<DynamicObject> bills = new ArrayList<>();
        for (DynamicObject plan : plans) {
            for (DynamicObject orgRow : plan.getDynamicObjectCollection("orgentry")) {
                Object orgId = orgRow.get("org.id");
                Map<Object, BigDecimal> sums = new LinkedHashMap<>();
                // The pool query filters by organization only, so all pool rows of that
                // organization count toward the totals.
                for (DynamicObject pool : QueryServiceHelper.query("fpm_inoutpool", "subject,amount", new QFilter[]{new QFilter("org", "=", orgId)})) {
                    // LinkedHashMap keeps subjects in first-seen order; e.g. rows
                    // (S1,100),(S2,50),(S1,30) give S1=130 then S2=50, which become two entry rows
                    // in that order.
                    sums.merge(pool.get("subject.id"), pool.getBigDecimal("amount"), BigDecimal::add);
                }
                // An organization with no pool rows produces no bill, so the reported count can be
                // lower than the number of org rows.
                if (sums.isEmpty()) {
                    continue;
                }
                DynamicObject bill = BusinessDataServiceHelper.newDynamicObject("fpm_inoutcollect");
                bill.set("status", "A");
                bill.set("org", orgId);
                bill.set("bodysystem", plan.get("bodysystem.id"));
                bill.set("smartcollectplan", plan.getPkValue());
                bill.set("crontemplateid", plan.get("crontemplate.id"));
                sums.forEach((subject, amount) -> {
                    DynamicObject row = bill.getDynamicObjectCollection("entryentity").addNew();
                    row.set("subject", subject);
                    row.set("amount", amount);
                });
                bills.add(bill);
            }
        }
        // A single batch save after all loops; when no bill was built an empty array is passed.
        SaveServiceHelper.save(bills.toArray(new DynamicObject[0]));
        operationResult.setMessage(ResManager.loadKDString("已生成%s张收支采集单。", "StartIntelligentGatherService_0", "tmc-fpm-business", bills.size()));
    }
}
