/*
 * Requires both the subject and the opposite subject on an internal cancel rule, and requires the
 * two to differ.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 内部抵消规则保存校验
 */
public class InternalCancelRuleSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject rule = entity.getDataEntity();
            long subject = rule.getLong("subject");
            // A subject read as 0 counts as missing, and all three failures share one message.
            if (subject == 0L || rule.getLong("oppsubject") == 0L || subject == rule.getLong("oppsubject")) {
                this.addErrorMessage(entity, ResManager.loadKDString("本方科目与对方科目必填且不能相同。", "InternalCancelRuleSaveValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
