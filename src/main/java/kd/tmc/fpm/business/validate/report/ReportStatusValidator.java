/*
 * Base for checks that need one exact status: each subclass passes the required code to the
 * constructor and supplies the message.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 单据状态校验：状态须为指定值
 */
public abstract class ReportStatusValidator extends AbstractTmcBizOppValidator {

    private final String status;

    protected ReportStatusValidator(String status) {
        this.status = status;
    }

    protected abstract String getMessage();

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // The required code is the receiver of equals, so a null status on the entity fails
            // rather than throwing.
            if (!status.equals(entity.getDataEntity().getString("status"))) {
                this.addErrorMessage(entity, getMessage());
            }
        }
    }
}
