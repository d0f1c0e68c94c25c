/*
 * Checks an approval handling record before submit. An approval result is required, and a result
 * of "0", which the message ties to a failed approval, also needs an approval opinion.
 */
package kd.tmc.fpm.business.validate.inoutpool;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.util.EmptyUtil;

/**
 * @Description: 待审批文件 审批处理提交校验
 */
public class ApprovalDisposeSubmitValidate extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject dispose = entity.getDataEntity();
            String result = dispose.getString("approveresult");
            if (EmptyUtil.isEmpty(result)) {
                this.addErrorMessage(entity, ResManager.loadKDString("审批结果不能为空。", "ApprovalDisposeSubmitValidate_0", "tmc-fpm-business", new Object[0]));
            } else if ("0".equals(result) && EmptyUtil.isEmpty(dispose.getString("approveopinion"))) {
                this.addErrorMessage(entity, ResManager.loadKDString("审批不通过时审批意见不能为空。", "ApprovalDisposeSubmitValidate_1", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
