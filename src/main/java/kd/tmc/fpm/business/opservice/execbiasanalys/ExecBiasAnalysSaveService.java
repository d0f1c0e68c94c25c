/*
 * Computes each analysis row's bias amount as plan amount minus actual amount, and its bias rate
 * as that difference divided by the plan amount.
 */
package kd.tmc.fpm.business.opservice.execbiasanalys;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 偏差分析保存：计算偏差金额与偏差率
 */
public class ExecBiasAnalysSaveService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject analysis : dataEntities) {
            for (DynamicObject row : analysis.getDynamicObjectCollection("entryentity")) {
                BigDecimal planAmt = row.getBigDecimal("planamt");
                BigDecimal biasAmt = planAmt.subtract(row.getBigDecimal("actamt"));
                row.set("biasamt", biasAmt);
                // A zero plan amount gives rate 0 instead of dividing by zero; otherwise four
                // decimals, half up, e.g. plan 200 and actual 150 give 50 and 0.2500.
                row.set("biasrate", planAmt.signum() == 0 ? BigDecimal.ZERO : biasAmt.divide(planAmt, 4, RoundingMode.HALF_UP));
            }
        }
    }
}
