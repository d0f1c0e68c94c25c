/*
 * Enables each selected smart collect plan by setting its enable flag to "1" and saving all of
 * them in one batch call.
 */
package kd.tmc.fpm.business.opservice.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 智能采集方案启用
 */
public class SmartCollectPlanEnableService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject plan : dataEntities) {
            plan.set("enable", "1");
        }
        // The disable service writes "0" to the same field, and SmartCollectPlanSaveService writes
        // "0" for plans not yet stored.
        SaveServiceHelper.save(dataEntities);
    }
}
