/*
 * Lets a collection bill be audited only when its status field is exactly "B"; any other value,
 * including null, adds an error.
 */
package kd.tmc.fpm.business.validate.inoutpool;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * @Description: 收支采集审核校验：须为已提交
 */
public class InoutCollectApprovalValidate extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // Putting the constant first means a null status simply fails instead of throwing.
            if (!"B".equals(entity.getDataEntity().getString("status"))) {
                this.addErrorMessage(entity, ResManager.loadKDString("只有已提交的单据才能审核。", "InoutCollectApprovalValidate_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
