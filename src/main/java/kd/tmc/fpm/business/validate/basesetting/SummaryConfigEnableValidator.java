/*
 * Blocks enabling a summary configuration when another stored fpm_summaryconfig record in the same
 * bodysystem already has enable "1", so at most one enabled configuration per bodysystem passes
 * this check.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 汇总方案启用校验
 */
public class SummaryConfigEnableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject config = entity.getDataEntity();
            // Leaving out the entity's own id lets a configuration that is already enabled be
            // enabled again without matching itself.
            QFilter filter = new QFilter("bodysystem", "=", config.getLong("bodysystem")).and("enable", "=", "1")
                    .and("id", "!=", config.getPkValue());
            if (QueryServiceHelper.exists("fpm_summaryconfig", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("该体系已有启用的汇总方案。", "SummaryConfigEnableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
