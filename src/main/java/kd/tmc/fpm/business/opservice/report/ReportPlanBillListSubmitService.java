/*
 * Runs the report plan save processing on the bills first and then the inherited submit
 * processing, so submission works on whatever the save step computed.
 */
package kd.tmc.fpm.business.opservice.report;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 单据列表提交：先汇总金额，再按提交处理
 */
public class ReportPlanBillListSubmitService extends ReportPlanSubmitService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        new ReportPlanSaveService().process(dataEntities);
        super.process(dataEntities);
    }
}
