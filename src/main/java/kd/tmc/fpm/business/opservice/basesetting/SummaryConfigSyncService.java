/*
 * Builds or refreshes summary plans from report plans according to each summary configuration.
 * Entry rows map a child organization to a parent organization; for each parent, report plans of
 * the children in the same body system with status C are grouped by period, and sync writes one
 * fpm_reportsumplan per parent and period whose rows total the children's amounts per subject. An
 * existing summary with status A for the same key is reused and rebuilt, so rerunning replaces its
 * rows rather than duplicating the summary.
 */
package kd.tmc.fpm.business.opservice.basesetting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 汇总方案同步：生成汇总单
 */
public class SummaryConfigSyncService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject config : dataEntities) {
            long bodySystem = config.getLong("bodysystem");
            Map<Long, List<Long>> children = new LinkedHashMap<>();
            for (DynamicObject row : config.getDynamicObjectCollection("entryentity")) {
                // Rows are grouped by parent org, e.g. rows (P,A),(P,B),(Q,C) give P to [A,B] and
                // Q to [C].
                children.computeIfAbsent(row.getLong("parentorg"), k -> new ArrayList<>()).add(row.getLong("org"));
            }
            children.forEach((parent, orgs) -> {
                QFilter filter = new QFilter("org", "in", orgs).and("bodysystem", "=", bodySystem).and("status", "=", "C");
                // Grouping by period yields one sync call per parent and period; a parent whose
                // children have no status C plans gets no summary.
                Arrays.stream(BusinessDataServiceHelper.load("fpm_reportplan", "id", new QFilter[]{filter}))
                        .collect(Collectors.groupingBy(bill -> bill.getLong("period")))
                        .forEach((period, bills) -> sync(parent, bodySystem, period, bills));
            });
        }
    }

    private void sync(long org, long bodySystem, long period, List<DynamicObject> bills) {
        QFilter filter = new QFilter("org", "=", org).and("bodysystem", "=", bodySystem).and("period", "=", period).and("status", "=", "A");
        DynamicObject[] found = BusinessDataServiceHelper.load("fpm_reportsumplan", "id", new QFilter[]{filter});
        // When several summaries match, only the first one found is reused.
        DynamicObject sum = found.length > 0 ? found[0] : new DynamicObject("fpm_reportsumplan");
        sum.set("status", "A");
        sum.set("org", org);
        sum.set("bodysystem", bodySystem);
        sum.set("period", period);
        DynamicObjectCollection sources = sum.getDynamicObjectCollection("srcentry");
        // Clearing both collections before refilling makes the summary reflect exactly the bills
        // passed in this call.
        sources.clear();
        Map<Long, BigDecimal> amounts = new LinkedHashMap<>();
        for (DynamicObject bill : bills) {
            sources.addNew().set("reportplan", bill.getPkValue());
            for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
                // Amounts add per subject across all child bills, e.g. subject S1 with 100 in one
                // bill and 40 in another gives 140.
                amounts.merge(row.getLong("subject"), row.getBigDecimal("amount"), BigDecimal::add);
            }
        }
        DynamicObjectCollection rows = sum.getDynamicObjectCollection("entryentity");
        rows.clear();
        amounts.forEach((subject, amount) -> {
            DynamicObject row = rows.addNew();
            row.set("subject", subject);
            // The same total goes into both reportplanamt and amount.
            row.set("reportplanamt", amount);
            row.set("amount", amount);
        });
        SaveServiceHelper.save(new DynamicObject[]{sum});
    }
}
