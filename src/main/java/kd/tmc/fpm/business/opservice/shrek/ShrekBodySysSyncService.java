/*
 * Creates a cube in the multidimensional store for each body system, named by the system's number.
 * It then adds each of that system's dimensions to the cube.
 */
package kd.tmc.fpm.business.opservice.shrek;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fpm.olap.service.helper.ShrekConnectServiceHelper;

/**
 * 体系同步多维数据库：建立以体系编码命名的立方体并加入其维度
 */
public class ShrekBodySysSyncService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject bodySystem : dataEntities) {
            String cube = bodySystem.getString("number");
            ShrekConnectServiceHelper.execute("CUBE " + cube);
            // Dimensions are looked up by the body system's primary key. Each one is sent as a DIM
            // command after the cube's CUBE command.
            for (DynamicObject dimension : BusinessDataServiceHelper.load("fpm_dimension", "number",
                    new QFilter[]{new QFilter("bodysystem", "=", bodySystem.getPkValue())})) {
                ShrekConnectServiceHelper.execute("DIM " + cube + " " + dimension.getString("number"));
            }
        }
    }
}
