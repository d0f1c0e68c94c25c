/*
 * Rejects a match rule saved with no rows in its entry collection.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 匹配规则保存校验：至少一行分录
 */
public class MatchRuleSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            if (entity.getDataEntity().getDynamicObjectCollection("entryentity").isEmpty()) {
                this.addErrorMessage(entity, ResManager.loadKDString("请至少录入一行分录。", "MatchRuleSaveValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
