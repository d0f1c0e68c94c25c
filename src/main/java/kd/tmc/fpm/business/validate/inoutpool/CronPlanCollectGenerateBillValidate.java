/*
 * Allows report generation from a collection bill only when its status is "C" and no reportplan is
 * linked to it yet.
 */
package kd.tmc.fpm.business.validate.inoutpool;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * @Description: 收支采集生成报表校验：已审核且未生成报表
 */
public class CronPlanCollectGenerateBillValidate extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject bill = entity.getDataEntity();
            // This is one combined test, so a non-"C" bill and an already linked bill both get the
            // same single message.
            if (!"C".equals(bill.getString("status")) || bill.getDynamicObject("reportplan") != null) {
                this.addErrorMessage(entity, ResManager.loadKDString("只有已审核且未生成报表的单据才能生成报表。", "CronPlanCollectGenerateBillValidate_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
