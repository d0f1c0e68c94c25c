/*
 * Operation plug-in for submitting the approval handling of pending files; its only override hands
 * back a new ApprovalDisposeSubmitValidate on each call.
 */
package kd.tmc.fpm.opplugin.inoutpool;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.inoutpool.ApprovalDisposeSubmitValidate;

/**
 * @Description: 待审批文件 审批处理提交
 */
public class ApprovalDisposeSubmitOp extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ApprovalDisposeSubmitValidate();
    }
}
