/*
 * Blocks notification while reportstatus is "B" or "C", which the message calls submitted or
 * audited. getMessage is a hook, so ReportProcessDeleteValidator reuses the same rule with its own
 * text.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 消息通知校验：已提交或已审核的单据不能通知
 */
public class ReportMessageInformValidator extends AbstractTmcBizOppValidator {

    protected String getMessage() {
        return ResManager.loadKDString("单据已提交或已审核，不能通知。", "ReportMessageInformValidator_0", "tmc-fpm-business", new Object[0]);
    }

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // Reads reportstatus, not the status field used by the ReportStatusValidator family.
            String status = entity.getDataEntity().getString("reportstatus");
            if ("B".equals(status) || "C".equals(status)) {
                this.addErrorMessage(entity, getMessage());
            }
        }
    }
}
