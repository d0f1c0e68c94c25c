/*
 * Rejects a member with an empty number. Otherwise it rejects a member whose number is already
 * used by another member of the same dimension.
 */
package kd.tmc.fpm.business.validate.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.StringUtils;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 维度成员保存校验：编码必填且在同一维度内唯一
 */
public class DimensionMemberSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject member = entity.getDataEntity();
            String number = member.getString("number");
            if (StringUtils.isEmpty(number)) {
                this.addErrorMessage(entity, ResManager.loadKDString("编码不能为空。", "DimensionMemberSaveValidator_0", "tmc-fpm-business", new Object[0]));
                // Skips the uniqueness query once the number is missing, so each entity gets at
                // most one of the two messages.
                continue;
            }
            // Excluding the member's own id lets an existing member be saved again with its
            // unchanged number without matching itself.
            QFilter filter = new QFilter("number", "=", number).and("dimension", "=", member.get("dimension"))
                    .and("id", "!=", member.getPkValue());
            if (QueryServiceHelper.exists("fpm_member", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("同一维度下成员编码已存在。", "DimensionMemberSaveValidator_1", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
