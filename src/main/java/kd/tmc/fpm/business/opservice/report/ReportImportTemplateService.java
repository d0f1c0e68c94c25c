/*
 * Ensures each report plan has a row for every subject listed in its template's account entries,
 * adding missing ones with a zero amount, then saves all plans.
 */
package kd.tmc.fpm.business.opservice.report;

import java.math.BigDecimal;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 导入模板：为模板中单据缺少的科目各加一行零金额
 */
public class ReportImportTemplateService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            DynamicObjectCollection rows = bill.getDynamicObjectCollection("entryentity");
            // The set starts with the subjects already on the bill; add returning true means the
            // subject is new, which also stops a template listing a subject twice from adding two
            // rows.
            Set<Long> subjects = rows.stream().map(row -> row.getLong("subject")).collect(Collectors.toSet());
            DynamicObject template = BusinessDataServiceHelper.loadSingle(bill.getLong("template"), "fpm_template");
            for (DynamicObject account : template.getDynamicObjectCollection("accountentry")) {
                if (subjects.add(account.getLong("subject"))) {
                    DynamicObject row = rows.addNew();
                    row.set("subject", account.getLong("subject"));
                    // Existing rows are never modified, so amounts already entered survive the
                    // import.
                    row.set("amount", BigDecimal.ZERO);
                }
            }
        }
        SaveServiceHelper.save(dataEntities);
    }
}
