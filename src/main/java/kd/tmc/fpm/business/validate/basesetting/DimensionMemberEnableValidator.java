/*
 * Rejects enabling a member whose parent member is disabled. Members without a parent always pass.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 维度成员启用校验：上级成员须已启用
 */
public class DimensionMemberEnableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject parent = entity.getDataEntity().getDynamicObject("parent");
            // The parent is reloaded from storage so that its current enable flag is checked, not
            // whatever the reference on the member holds.
            DynamicObject parentFromDB = parent == null ? null : BusinessDataServiceHelper.loadSingle(parent.getPkValue(), "fpm_member");
            if (parentFromDB != null && !parentFromDB.getBoolean("enable")) {
                this.addErrorMessage(entity, ResManager.loadKDString("上级成员未启用，请先启用上级成员。", "DimensionMemberEnableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
