/*
 * Sets each bill's header amount to the sum of its entry rows' amounts.
 */
package kd.tmc.fpm.business.opservice.report;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 单据保存：汇总明细金额
 */
public class ReportPlanSaveService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            // Reduces from BigDecimal.ZERO, so a bill with no rows gets 0, and rows of 100 and
            // 250.50 give 350.50.
            bill.set("amount", bill.getDynamicObjectCollection("entryentity").stream()
                    .map(row -> row.getBigDecimal("amount")).reduce(BigDecimal.ZERO, BigDecimal::add));
        }
    }
}
