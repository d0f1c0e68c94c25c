/*
 * Deleting progress records also deletes the report plan bills they point to, but only bills whose
 * status is A. Bills in any other status are left in place.
 */
package kd.tmc.fpm.business.opservice.report;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 进度表删除：一并删除其未提交的单据
 */
public class ReportProcessDeleteService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        Object[] billIds = Arrays.stream(dataEntities).map(process -> process.getLong("reportplan")).toArray();
        DeleteServiceHelper.delete("fpm_reportplan", new QFilter[]{new QFilter("id", "in", billIds).and("status", "=", "A")});
    }
}
