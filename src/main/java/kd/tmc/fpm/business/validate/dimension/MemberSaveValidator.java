/*
 * Prevents saving a member whose parent chain leads back to itself. The walk starts from the
 * parent held on the entity being saved, then follows each ancestor's parent as stored in
 * fpm_member, with one loadSingle per level.
 */
package kd.tmc.fpm.business.validate.dimension;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 功能描述：公共成员保存校验器
 */
public class MemberSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject member = entity.getDataEntity();
            Object memberId = member.getPkValue();
            DynamicObject parent = member.getDynamicObject("parent");
            // Holds the ids already seen; add returns false and ends the walk if stored ancestors
            // already form a loop that does not include this member.
            Set<Object> visited = new HashSet<>();
            while (parent != null && visited.add(parent.getPkValue())) {
                // For example, member 10 is given parent 20, and 20's stored parent is 10: the
                // second pass sees 10 and reports the error.
                if (parent.getPkValue().equals(memberId)) {
                    this.addErrorMessage(entity, ResManager.loadKDString("上级成员不能为成员自身或其下级成员。", "MemberSaveValidator_0", "tmc-fpm-business", new Object[0]));
                    break;
                }
                // Each further level comes from the stored record; if that record no longer
                // exists, parent becomes null and the walk ends.
                DynamicObject parentFromDB = BusinessDataServiceHelper.loadSingle(parent.getPkValue(), "fpm_member");
                parent = parentFromDB == null ? null : parentFromDB.getDynamicObject("parent");
            }
        }
    }
}
