/*
 * Copies the forecast amount into the amount of each collection row that has one, then saves all
 * collection bills.
 */
package kd.tmc.fpm.business.opservice.inoutpool;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * @Description: 智能预测平台同步后数据更新：预测金额写入金额
 */
public class SmartCollectSyncDataUpdateService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject collect : dataEntities) {
            for (DynamicObject row : collect.getDynamicObjectCollection("entryentity")) {
                // Rows with a null forecast keep their current amount.
                if (row.get("forecastamt") != null) {
                    row.set("amount", row.getBigDecimal("forecastamt"));
                }
            }
        }
        SaveServiceHelper.save(dataEntities);
    }
}
