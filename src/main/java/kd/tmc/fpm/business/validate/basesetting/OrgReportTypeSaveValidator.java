/*
 * Rejects saving an organization report type when another record already has the same
 * organization, report type and body system.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 组织编报类型保存校验：不能重复
 */
public class OrgReportTypeSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject type = entity.getDataEntity();
            // The own id is excluded so that saving an existing record again does not match
            // itself. A difference in any one of the three fields is enough to pass.
            QFilter filter = new QFilter("org", "=", type.getLong("org")).and("reporttype", "=", type.getString("reporttype"))
                    .and("bodysystem", "=", type.getLong("bodysystem")).and("id", "!=", type.getPkValue());
            if (QueryServiceHelper.exists("fpm_orgreporttype", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("已有相同的编报类型。", "OrgReportTypeSaveValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
