/*
 * Creates or replaces the bias analysis of each report plan from its rows' plan and actual
 * amounts, saving it through the fpm_execbiasanalys save operation and then storing the analysis
 * key on the plan. The plans themselves are saved together only after every analysis has been
 * saved.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 执行偏差分析：生成（或替换）单据的偏差分析并关联到单据
 */
public class ReportPlanExecBiasAnalysService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bill : dataEntities) {
            DynamicObject analysis = BusinessDataServiceHelper.newDynamicObject("fpm_execbiasanalys");
            // The plan's current biasanalys key is reused as the analysis id so the save targets
            // the analysis already linked to the plan.
            analysis.set("id", bill.getLong("biasanalys"));
            analysis.set("srcbillid", bill.getPkValue());
            // srcentity and srcbillid are what ExecBiasAnalysDeleteService reads to find this plan
            // and clear its link.
            analysis.set("srcentity", bill.getDataEntityType().getName());
            for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
                DynamicObject analysisRow = analysis.getDynamicObjectCollection("entryentity").addNew();
                analysisRow.set("subject", row.getLong("subject"));
                analysisRow.set("planamt", row.getBigDecimal("planamt"));
                analysisRow.set("actamt", row.getBigDecimal("actamt"));
            }
            OperationResult result = OperationServiceHelper.executeOperate("save", "fpm_execbiasanalys", new Object[]{analysis}, OperateOption.create());
            if (!result.isSuccess()) {
                // A failed save aborts the run with the operation's message; analyses saved for
                // earlier plans remain, while no plan link is saved because the plans are saved
                // only after the loop.
                throw new KDBizException(result.getMessage());
            }
            bill.set("biasanalys", analysis.getPkValue());
        }
        SaveServiceHelper.save(dataEntities);
    }
}
