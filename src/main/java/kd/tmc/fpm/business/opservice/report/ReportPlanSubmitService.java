/*
 * Submitting bills sets their linked progress records to status B. The static updateProcess helper
 * is shared with the withdraw and unaudit services, which pass A.
 */
package kd.tmc.fpm.business.opservice.report;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 单据提交：进度表状态改为已提交
 */
public class ReportPlanSubmitService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        updateProcess(dataEntities, "B");
    }

    static void updateProcess(DynamicObject[] bills, String status) {
        Object[] ids = Arrays.stream(bills).map(DynamicObject::getPkValue).toArray();
        // Finds progress records whose reportplan reference is among the bill ids, loading only id
        // and reportstatus because that is all the update writes.
        DynamicObject[] processes = BusinessDataServiceHelper.load("fpm_reportprocess", "id,reportstatus", new QFilter[]{new QFilter("reportplan", "in", ids)});
        for (DynamicObject process : processes) {
            process.set("reportstatus", status);
        }
        SaveServiceHelper.save(processes);
    }
}
