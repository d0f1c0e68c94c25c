/*
 * Forces the enable flag to "0" on plans whose primary key is not yet stored in
 * fpm_smartcollectplan, so new plans start disabled while stored plans keep their flag.
 */
package kd.tmc.fpm.business.opservice.basesetting;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 智能采集方案保存：新方案默认禁用
 */
public class SmartCollectPlanSaveService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject plan : dataEntities) {
            // This service only changes the entity in memory and calls no save itself.
            if (!QueryServiceHelper.exists("fpm_smartcollectplan", new QFilter[]{new QFilter("id", "=", plan.getPkValue())})) {
                plan.set("enable", "0");
            }
        }
    }
}
