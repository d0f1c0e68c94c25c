/*
 * Copies each report plan's bias explanation into the explain field of the bias analysis the plan
 * links to, saving each analysis separately.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 偏差说明：单据的偏差说明写入偏差分析
 */
public class ReportPlanExecBiasRecordService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            // The link read here is the key ReportPlanExecBiasAnalysService stores on the plan in
            // biasanalys.
            DynamicObject analysis = BusinessDataServiceHelper.loadSingle(bill.getLong("biasanalys"), "fpm_execbiasanalys");
            analysis.set("explain", bill.get("biasexplain"));
            SaveServiceHelper.save(new DynamicObject[]{analysis});
        }
    }
}
