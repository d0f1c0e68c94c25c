/*
 * Refuses approval tracking for a change bill in status "A", the state its message calls
 * unsubmitted; every other status, null included, passes.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 审批跟踪校验：未提交的变更单没有审批记录
 */
public class ReportChangeTrackUpValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // Unlike the exact-status validators, this check names the one blocked value rather
            // than the one required value.
            if ("A".equals(entity.getDataEntity().getString("status"))) {
                this.addErrorMessage(entity, ResManager.loadKDString("变更单未提交，没有可跟踪的审批记录。", "ReportChangeTrackUpValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
