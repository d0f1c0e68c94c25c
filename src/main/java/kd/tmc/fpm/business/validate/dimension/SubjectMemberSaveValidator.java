/*
 * Requires a member's number to be unique among fpm_member records that share its dimtype and
 * bodysystem. The three key fields are checked for null first, and only a complete key is queried,
 * so each entity gets at most one of the two messages.
 */
package kd.tmc.fpm.business.validate.dimension;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 功能描述：科目成员保存校验器
 */
public class SubjectMemberSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject member = entity.getDataEntity();
            String number = member.getString("number");
            String dimtype = member.getString("dimtype");
            DynamicObject bodysystem = member.getDynamicObject("bodysystem");
            // All three are needed because the filter below compares on each of them and reads the
            // bodysystem's key.
            if (number == null || dimtype == null || bodysystem == null) {
                this.addErrorMessage(entity, ResManager.loadKDString("缺少必要关联关系，请核对体系和维度类型", "SubjectMemberSaveValidator_05", "tmc-fpm-business", new Object[0]));
                continue;
            }
            // For example, number "1001" saved again under the same dimtype and bodysystem by a
            // record with a different id fails, while the same number under another dimtype
            // passes.
            QFilter filter = new QFilter("number", "=", number).and("dimtype", "=", dimtype)
                    .and("bodysystem", "=", bodysystem.getPkValue()).and("id", "!=", member.getPkValue());
            if (QueryServiceHelper.exists("fpm_member", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("该数据在系统中已存在，请重新填写", "SubjectMemberSaveValidator_06", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
