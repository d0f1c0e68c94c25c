/*
 * Deletes subject members. Its only check is SubjectMemberDeleteValidator, and it supplies no
 * business service.
 */
package kd.tmc.fpm.opplugin.dimension;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.dimension.SubjectMemberDeleteValidator;

/**
 * Description： 科目成员删除操作类
 *
 **/
public class SubjectMemberDeleteOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        // Null means there is no service step, so this delete adds only the validator's checks.
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SubjectMemberDeleteValidator();
    }
}
