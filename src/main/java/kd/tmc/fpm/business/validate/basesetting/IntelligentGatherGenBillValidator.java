/*
 * Allows generating reports from a smart collection plan only if at least one of its collection
 * bills in status C has no report plan yet.
 */
package kd.tmc.fpm.business.validate.basesetting;

import java.util.Arrays;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 智能采集生成报表校验：方案须有已审核且未生成报表的收支采集单
 */
public class IntelligentGatherGenBillValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            QFilter filter = new QFilter("smartcollectplan", "=", entity.getBillPkId()).and("status", "=", "C");
            // allMatch is true on an empty stream, so a plan with no bills in status C also gets
            // the error.
            if (Arrays.stream(BusinessDataServiceHelper.load("fpm_inoutcollect", "id,reportplan", new QFilter[]{filter}))
                    .allMatch(bill -> bill.getDynamicObject("reportplan") != null)) {
                this.addErrorMessage(entity, ResManager.loadKDString("没有已审核且未生成报表的收支采集单。", "IntelligentGatherGenBillValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
