/*
 * Blocks reverse audit of a bill that is being changed or has been summarized; the status itself
 * is not checked.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 单据反审核校验：变更中或已汇总的单据不能反审核
 */
public class ReportPlanUnAuditValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject bill = entity.getDataEntity();
            // ischanging is checked first, so a bill with both flags set gets only the changing
            // message and each bill gets at most one.
            if (bill.getBoolean("ischanging")) {
                this.addErrorMessage(entity, ResManager.loadKDString("单据正在变更，不能反审核。", "ReportPlanUnAuditValidator_0", "tmc-fpm-business", new Object[0]));
            } else if (bill.getBoolean("issummarized")) {
                this.addErrorMessage(entity, ResManager.loadKDString("单据已被汇总，不能反审核。", "ReportPlanUnAuditValidator_1", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
