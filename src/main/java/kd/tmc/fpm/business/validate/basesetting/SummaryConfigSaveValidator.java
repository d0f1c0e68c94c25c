/*
 * Checks the org hierarchy rows of a summary configuration before save. It rejects a row whose org
 * is its own parentorg, and an org that appears in more than one row.
 */
package kd.tmc.fpm.business.validate.basesetting;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 汇总方案保存校验
 */
public class SummaryConfigSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // The set is built fresh for each entity, so duplicates are only found within one
            // configuration's entryentity.
            Set<Long> orgs = new HashSet<>();
            for (DynamicObject row : entity.getDataEntity().getDynamicObjectCollection("entryentity")) {
                long org = row.getLong("org");
                // Either test fails the row. Org 5 with parentorg 5 fails the first test; org 3
                // seen again in a later row makes add return false.
                if (org == row.getLong("parentorg") || !orgs.add(org)) {
                    this.addErrorMessage(entity, ResManager.loadKDString("组织不能以自身为上级，也不能有多个上级。", "SummaryConfigSaveValidator_0", "tmc-fpm-business", new Object[0]));
                    // Stopping at the first bad row gives each entity at most one message.
                    break;
                }
            }
        }
    }
}
