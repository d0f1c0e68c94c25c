/*
 * Requires an org on an org member. It rejects the member when another fpm_member record in the
 * same bodysystem already references that org, so each org maps to at most one member per
 * bodysystem.
 */
package kd.tmc.fpm.business.validate.dimension;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 功能描述：责任中心成员保存校验器
 */
public class OrgMemberSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject member = entity.getDataEntity();
            DynamicObject org = member.getDynamicObject("org");
            if (org == null) {
                this.addErrorMessage(entity, ResManager.loadKDString("组织不能为空。", "OrgMemberSaveValidator_0", "tmc-fpm-business", new Object[0]));
                // Skips the uniqueness query, which reads the org's key, so a missing org yields
                // only this one message.
                continue;
            }
            // The member's own id is left out so that re-saving an existing member does not
            // collide with itself.
            QFilter filter = new QFilter("org", "=", org.getPkValue()).and("bodysystem", "=", member.get("bodysystem"))
                    .and("id", "!=", member.getPkValue());
            if (QueryServiceHelper.exists("fpm_member", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("该组织在体系中已存在成员。", "OrgMemberSaveValidator_1", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
