/*
 * Rejects enabling an internal cancel rule when another enabled rule of the same body system
 * already has the same subject and opposite subject.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 内部抵消规则启用校验：科目对不能重复启用
 */
public class InternalCancelRuleEnableValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject rule = entity.getDataEntity();
            // The pair is matched in order, so a rule for subjects 1 and 2 does not collide with
            // an enabled rule for 2 and 1. The rule's own id is excluded so it never matches
            // itself.
            QFilter filter = new QFilter("bodysystem", "=", rule.getLong("bodysystem")).and("subject", "=", rule.getLong("subject"))
                    .and("oppsubject", "=", rule.getLong("oppsubject")).and("enable", "=", "1").and("id", "!=", rule.getPkValue());
            if (QueryServiceHelper.exists("fpm_internalcancelrule", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("已有相同科目对的已启用规则。", "InternalCancelRuleEnableValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
