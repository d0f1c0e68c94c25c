/*
 * Creates one report plan and a matching report process record for each preparation and
 * organization pair, either directly for the selected preparations or when a fpm_genreport message
 * arrives. Both paths go through genReport, which skips a pair that already has a plan, so
 * replaying a message or rerunning the operation does not add a second plan for that pair. The
 * direct path totals how many plans were created and reports that count in the operation message.
 */
package kd.tmc.fpm.business.opservice.basesetting;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.mq.MessageQueue;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 生成编制单据，也是队列 fpm_genreport 的消费者
 */
public class ReportPreparationGenReportService extends AbstractTmcBizOppService implements MessageQueue.Consumer {

    @Override
    public void process(DynamicObject[] dataEntities) {
        int count = 0;
        for (DynamicObject preparation : dataEntities) {
            for (DynamicObject row : preparation.getDynamicObjectCollection("orgentry")) {
                count += genReport(preparation, row.getLong("org"));
            }
        }
        // The placeholder receives count, e.g. two preparations with three org rows each, where
        // one pair already has a plan, yields 5.
        operationResult.setMessage(ResManager.loadKDString("已生成%s张编制单据。", "ReportPreparationGenReportService_0", "tmc-fpm-business", count));
    }

    @Override
    public void onMessage(Object message) {
        Map<?, ?> body = (Map<?, ?>) message;
        // The body is the map built by ReportPreparationGenMqService; the preparation is reloaded
        // by primary key and the org value is cast to Long, matching the row.getLong value
        // published there.
        genReport(BusinessDataServiceHelper.loadSingle(body.get("preparation"), "fpm_reportpreparation"), (Long) body.get("org"));
    }

    private int genReport(DynamicObject preparation, long orgId) {
        Object preparationId = preparation.getPkValue();
        // The existence check on the preparation and org pair returns 0 so the caller's count
        // excludes pairs already handled.
        if (QueryServiceHelper.exists("fpm_reportplan", new QFilter[]{new QFilter("preparation", "=", preparationId).and("org", "=", orgId)})) {
            return 0;
        }
        DynamicObject plan = new DynamicObject("fpm_reportplan");
        // The bill number joins the preparation number and the organization number with a hyphen,
        // e.g. P001 and ORG01 give P001-ORG01.
        plan.set("billno", preparation.getString("number") + "-" + BusinessDataServiceHelper.loadSingle(orgId, "bos_org").getString("number"));
        plan.set("status", "A");
        plan.set("preparation", preparationId);
        plan.set("org", orgId);
        // Body system, template and period are copied unchanged from the preparation.
        for (String key : new String[]{"bodysystem", "template", "period"}) {
            plan.set(key, preparation.get(key));
        }
        // The plan is saved before the process record is built so that plan.getPkValue() can be
        // written into reportplan.
        SaveServiceHelper.save(new DynamicObject[]{plan});
        DynamicObject process = new DynamicObject("fpm_reportprocess");
        process.set("preparation", preparationId);
        process.set("org", orgId);
        process.set("reportplan", plan.getPkValue());
        process.set("reportstatus", "A");
        SaveServiceHelper.save(new DynamicObject[]{process});
        return 1;
    }
}
