/*
 * Fills each report plan's amounts from the latest other plan of the same organization and
 * template with status C. Latest means highest id among the matches; its rows overwrite the
 * target's amounts by subject, and subjects missing from the target are appended. Plans with no
 * such source stay unchanged, and all entities are saved together.
 */
package kd.tmc.fpm.business.opservice.report;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 导入预算表单：取同组织同模板最近一张已审核单据的金额
 */
public class ReportImportFormsService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            // Excluding the bill's own id stops it from copying itself when it already has status
            // C.
            QFilter filter = new QFilter("org", "=", bill.get("org")).and("template", "=", bill.get("template"))
                    .and("status", "=", "C").and("id", "!=", bill.getPkValue());
            DynamicObject source = Arrays.stream(BusinessDataServiceHelper.load("fpm_reportplan", "id,entryentity", new QFilter[]{filter}))
                    .max(Comparator.comparingLong(other -> other.getLong("id"))).orElse(null);
            if (source == null) {
                continue;
            }
            // If the target has a subject twice, only its first row is kept in the map and
            // updated, while the second keeps its amount.
            Map<Long, DynamicObject> rows = bill.getDynamicObjectCollection("entryentity").stream()
                    .collect(Collectors.toMap(row -> row.getLong("subject"), Function.identity(), (a, b) -> a));
            for (DynamicObject sourceRow : source.getDynamicObjectCollection("entryentity")) {
                DynamicObject row = rows.get(sourceRow.getLong("subject"));
                if (row == null) {
                    row = bill.getDynamicObjectCollection("entryentity").addNew();
                    row.set("subject", sourceRow.getLong("subject"));
                }
                // Source amounts replace existing amounts rather than adding to them; target
                // subjects absent from the source are left as they are.
                row.set("amount", sourceRow.getBigDecimal("amount"));
            }
        }
        SaveServiceHelper.save(dataEntities);
    }
}
