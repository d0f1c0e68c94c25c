/*
 * Refuses to delete a member while any fpm_member record names it as parent, so a subtree has to
 * be removed from the leaves upward.
 */
package kd.tmc.fpm.business.validate.dimension;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 功能描述：科目成员删除校验器，存在下级成员时不可删除
 */
public class SubjectMemberDeleteValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // Uses the bill's primary key from the operation instead of reading the data entity;
            // the query covers every member, whatever its dimtype.
            if (QueryServiceHelper.exists("fpm_member", new QFilter[]{new QFilter("parent", "=", entity.getBillPkId())})) {
                this.addErrorMessage(entity, ResManager.loadKDString("存在下级成员，不可删除。", "SubjectMemberDeleteValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
