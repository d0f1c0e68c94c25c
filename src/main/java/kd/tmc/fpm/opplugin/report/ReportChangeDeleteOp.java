/*
 * Delete operation for the change bill list, backed by ReportChangeDeleteService.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.report.ReportChangeDeleteService;

/**
 * @Description: 变更单列表删除按钮
 */
public class ReportChangeDeleteOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportChangeDeleteService();
    }

    /**
     * Returns null for the validator, so this plug-in adds no checks ahead of the delete service.
     */
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return null;
    }
}
