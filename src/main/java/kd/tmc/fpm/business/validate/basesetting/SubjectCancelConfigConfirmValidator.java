/*
 * Checks each entry row of a subject cancel configuration: both subjects must be set and must
 * differ, and each ordered pair may appear only once.
 */
package kd.tmc.fpm.business.validate.basesetting;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 科目抵消配置确认校验
 */
public class SubjectCancelConfigConfirmValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            Set<String> pairs = new HashSet<>();
            for (DynamicObject row : entity.getDataEntity().getDynamicObjectCollection("entryentity")) {
                long subject = row.getLong("subject");
                long oppSubject = row.getLong("oppsubject");
                // Pairs are keyed as subject-oppsubject, so rows 1/2 and 2/1 both pass. The first
                // bad row adds one message, and the break stops checking that entity.
                if (subject == 0L || oppSubject == 0L || subject == oppSubject || !pairs.add(subject + "-" + oppSubject)) {
                    this.addErrorMessage(entity, ResManager.loadKDString("本方与对方科目必填且不能相同，不能重复。", "SubjectCancelConfigConfirmValidator_0", "tmc-fpm-business", new Object[0]));
                    break;
                }
            }
        }
    }
}
