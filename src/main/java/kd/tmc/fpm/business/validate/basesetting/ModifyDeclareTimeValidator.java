/*
 * Allows changing the declaration time of a report preparation only while at least one of its
 * report plan bills is in status A. Otherwise it adds an error.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 修改申报时间校验：须有暂存的编制单据
 */
public class ModifyDeclareTimeValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            QFilter filter = new QFilter("preparation", "=", entity.getDataEntity().getPkValue()).and("status", "=", "A");
            if (!QueryServiceHelper.exists("fpm_reportplan", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("没有暂存的编制单据，不能修改。", "ModifyDeclareTimeValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
