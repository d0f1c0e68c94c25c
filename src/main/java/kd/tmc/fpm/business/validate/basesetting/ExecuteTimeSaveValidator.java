/*
 * Rejects a record whose start time is not strictly before its end time. If either time is empty,
 * the check is skipped.
 */
package kd.tmc.fpm.business.validate.basesetting;

import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 执行时间保存校验：开始时间须早于结束时间
 */
public class ExecuteTimeSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            Date start = entity.getDataEntity().getDate("starttime");
            Date end = entity.getDataEntity().getDate("endtime");
            // before is strict, so a start time equal to the end time also fails.
            if (start != null && end != null && !start.before(end)) {
                this.addErrorMessage(entity, ResManager.loadKDString("开始时间须早于结束时间。", "ExecuteTimeSaveValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
