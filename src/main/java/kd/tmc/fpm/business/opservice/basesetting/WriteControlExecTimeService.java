/*
 * Copies each execution time record's start and end times onto its body system as the control
 * start and end times, loading and saving that body system once per record.
 */
package kd.tmc.fpm.business.opservice.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 执行时间写入体系的控制开始、结束时间
 */
public class WriteControlExecTimeService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject time : dataEntities) {
            DynamicObject bodySystem = BusinessDataServiceHelper.loadSingle(time.getLong("bodysystem"), "fpm_bodysystem");
            bodySystem.set("controlstarttime", time.get("starttime"));
            bodySystem.set("controlendtime", time.get("endtime"));
            // Saved inside the loop, so when two records share a body system both write and the
            // later one in array order wins.
            SaveServiceHelper.save(new DynamicObject[]{bodySystem});
        }
    }
}
