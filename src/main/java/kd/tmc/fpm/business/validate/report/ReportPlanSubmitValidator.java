/*
 * Rejects submitting a bill whose entryentity collection is empty. Row contents are not inspected,
 * so a single row with any values is enough.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 单据提交校验：至少有一行预算数据
 */
public class ReportPlanSubmitValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getDynamicObjectCollection("entryentity").isEmpty()) {
                this.addErrorMessage(entity, ResManager.loadKDString("单据没有预算数据，不能提交。", "ReportPlanSubmitValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
