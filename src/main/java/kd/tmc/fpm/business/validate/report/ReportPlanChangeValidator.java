/*
 * Allows a change only for a bill that has status "C" and whose ischanging flag is false.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 单据变更校验：只有已审核且未在变更中的单据才能变更
 */
public class ReportPlanChangeValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject bill = entity.getDataEntity();
            // Status is tested first and the flag only in the else branch. A bill that is both
            // unaudited and changing gets only the status message, and each bill gets at most one
            // message.
            if (!"C".equals(bill.getString("status"))) {
                this.addErrorMessage(entity, ResManager.loadKDString("只有已审核的单据才能变更。", "ReportPlanChangeValidator_0", "tmc-fpm-business", new Object[0]));
            } else if (bill.getBoolean("ischanging")) {
                this.addErrorMessage(entity, ResManager.loadKDString("单据正在变更中。", "ReportPlanChangeValidator_1", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
