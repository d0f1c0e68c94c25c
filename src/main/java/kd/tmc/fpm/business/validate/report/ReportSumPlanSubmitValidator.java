/*
 * Before submit, reloads every fpm_reportplan named in the srcentry rows and requires each one
 * still to exist with status "C".
 */
package kd.tmc.fpm.business.validate.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 汇总单提交校验：来源单据须仍为已审核
 */
public class ReportSumPlanSubmitValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            // Does one loadSingle per row until the first failure, where anyMatch stops. An empty
            // srcentry passes, and any number of bad sources gives a single message for the whole
            // bill.
            if (entity.getDataEntity().getDynamicObjectCollection("srcentry").stream().anyMatch(row -> {
                DynamicObject bill = BusinessDataServiceHelper.loadSingle(row.getLong("reportplan"), "fpm_reportplan");
                return bill == null || !"C".equals(bill.getString("status"));
            })) {
                this.addErrorMessage(entity, ResManager.loadKDString("汇总来源单据不再是已审核状态，不能提交。", "ReportSumPlanSubmitValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
