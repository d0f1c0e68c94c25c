/*
 * Tests whether the multidimensional database can be reached and reports the outcome as the
 * operation result. An inline service ignores the selected records, calls the connect helper once
 * and maps its boolean to a success flag plus a localized message; no validator is supplied.
 */
package kd.tmc.fpm.opplugin.shrek;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDException;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.olap.service.helper.ShrekConnectServiceHelper;

/**
 * @Description:
 *     测试连接数据库
 */
public class ShrekConnectTestOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new AbstractTmcBizOppService() {
            @Override
            public void process(DynamicObject[] dynamicObjects) throws KDException {
                boolean connectSuccess = ShrekConnectServiceHelper.tryOlapConnect();
                // Each branch sets both the flag and a message on the inherited operationResult;
                // each message is loaded through ResManager under its own resource key.
                if (connectSuccess) {
                    operationResult.setSuccess(true);
                    operationResult.setMessage(ResManager.loadKDString("连接成功", "ShrekConnectTestOp_1", "tmc-fpm-opplugin", new Object[0]));
                } else {
                    operationResult.setSuccess(false);
                    operationResult.setMessage(ResManager.loadKDString("多维数据库连接失败，请检查数据源配置。", "ShrekConnectTestOp_0", "tmc-fpm-opplugin", new Object[0]));
                }

            }
        };
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return null;
    }
}
