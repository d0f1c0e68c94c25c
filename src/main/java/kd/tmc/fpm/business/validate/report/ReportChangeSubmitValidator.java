/*
 * Rejects a change bill when no entryentity row has an amount that differs from its oldamount.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 变更单提交校验：至少有一行金额发生变更
 */
public class ReportChangeSubmitValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // compareTo is used rather than equals, so 100.00 and 100 count as unchanged. allMatch
            // on an empty entry list is true, so a bill with no rows is also rejected.
            if (entity.getDataEntity().getDynamicObjectCollection("entryentity").stream()
                    .allMatch(row -> row.getBigDecimal("amount").compareTo(row.getBigDecimal("oldamount")) == 0)) {
                this.addErrorMessage(entity, ResManager.loadKDString("变更单没有变更任何金额，不能提交。", "ReportChangeSubmitValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
