/*
 * Writes each bill's row amounts to the multidimensional store as SET commands. Each command names
 * the cube by the body system number and carries the amount, the organization and period numbers,
 * and the row's subject number.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fpm.olap.service.helper.ShrekConnectServiceHelper;

/**
 * 同步多维数据库：把每行金额写入体系的多维模型（组织、期间、科目）
 */
public class ReportPlanSyncMddService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            String cube = number(bill.getLong("bodysystem"), "fpm_bodysystem");
            String orgAndPeriod = number(bill.getLong("org"), "bos_org") + " " + number(bill.getLong("period"), "fpm_member");
            for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
                // toPlainString keeps the amount free of exponent notation, so an amount of 1E+3
                // is sent as 1000.
                ShrekConnectServiceHelper.execute("SET " + cube + " " + row.getBigDecimal("amount").toPlainString() + " " + orgAndPeriod
                        + " " + number(row.getLong("subject"), "fpm_member"));
            }
        }
    }

    /**
     * Each call loads the record by id and returns its number, so every row adds one load for its
     * subject.
     */
    private static String number(long id, String entity) {
        return BusinessDataServiceHelper.loadSingle(id, entity).getString("number");
    }
}
