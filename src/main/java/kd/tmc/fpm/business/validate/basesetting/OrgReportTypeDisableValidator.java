/*
 * Blocks disabling an organization report type while any enabled report preparation exists for the
 * same body system and report type.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 组织编报类型禁用校验：不能有已启用的编报方案
 */
public class OrgReportTypeDisableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject type = entity.getDataEntity();
            // The filter has no organization condition, so an enabled preparation of any
            // organization within the body system blocks the disable.
            QFilter filter = new QFilter("bodysystem", "=", type.getLong("bodysystem"))
                    .and("reporttype", "=", type.getString("reporttype")).and("enable", "=", "1");
            if (QueryServiceHelper.exists("fpm_reportpreparation", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("存在已启用的编报方案，不能禁用。", "OrgReportTypeDisableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
