/*
 * Refuses a bias record until the bill references a biasanalys object;
 * ReportSumPlanExecBiasRecordValidator inherits this unchanged. Only the presence of the reference
 * is tested, not the bill status.
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 偏差说明校验：须先进行偏差分析
 */
public class ReportPlanExecBiasRecordValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getDynamicObject("biasanalys") == null) {
                this.addErrorMessage(entity, ResManager.loadKDString("单据尚未进行偏差分析。", "ReportPlanExecBiasRecordValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
