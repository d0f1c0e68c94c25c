/*
 * Applies an audited change bill to its report plan: for each change row, every plan row with the
 * same subject gets the new amount in both amount and planamt, and the plan's ischanging flag is
 * cleared before saving.
 */
package kd.tmc.fpm.business.opservice.report;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 变更单审核：变更后的金额写回单据，单据结束变更
 */
public class ReportChangeAuditService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject change : dataEntities) {
            DynamicObject bill = BusinessDataServiceHelper.loadSingle(change.getLong("reportplan"), "fpm_reportplan");
            for (DynamicObject changeRow : change.getDynamicObjectCollection("entryentity")) {
                // Change rows match plan rows by subject id; a subject the plan lacks is ignored,
                // and if the change lists a subject twice the later row's amount is the one left.
                BigDecimal amount = changeRow.getBigDecimal("amount");
                bill.getDynamicObjectCollection("entryentity").stream().filter(row -> row.getLong("subject") == changeRow.getLong("subject"))
                        .forEach(row -> {
                            row.set("amount", amount);
                            row.set("planamt", amount);
                        });
            }
            // Clearing the flag ends the changing state that ReportPlanChangeService sets.
            bill.set("ischanging", false);
            SaveServiceHelper.save(new DynamicObject[]{bill});
        }
    }
}
