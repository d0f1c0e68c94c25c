/*
 * Blocks reverse audit of a collection bill once a reportplan is linked to it; the status field is
 * not checked here.
 */
package kd.tmc.fpm.business.validate.inoutpool;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * @Description: 收支采集反审核校验：已生成报表的不能反审核
 */
public class InoutCollectUnAuditValidate extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // Only the presence of the reference decides; the linked report's own state is not
            // loaded.
            if (entity.getDataEntity().getDynamicObject("reportplan") != null) {
                this.addErrorMessage(entity, ResManager.loadKDString("已生成报表，不能反审核。", "InoutCollectUnAuditValidate_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
