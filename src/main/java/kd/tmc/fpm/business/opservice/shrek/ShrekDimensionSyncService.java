/*
 * Adds each saved dimension to the cube of its body system by sending a DIM command with the
 * system number and the dimension number.
 */
package kd.tmc.fpm.business.opservice.shrek;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fpm.olap.service.helper.ShrekConnectServiceHelper;

/**
 * 维度同步多维数据库：把维度加入其体系的立方体
 */
public class ShrekDimensionSyncService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject dimension : dataEntities) {
            // The body system is loaded by the referenced key only to read its number, which names
            // the cube.
            DynamicObject bodySystem = BusinessDataServiceHelper.loadSingle(dimension.getDynamicObject("bodysystem").getPkValue(), "fpm_bodysystem");
            ShrekConnectServiceHelper.execute("DIM " + bodySystem.getString("number") + " " + dimension.getString("number"));
        }
    }
}
