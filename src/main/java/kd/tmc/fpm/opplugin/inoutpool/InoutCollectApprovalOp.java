/*
 * Approval operation for income and expense collection bills that contributes only validation,
 * through InoutCollectApprovalValidate.
 */
package kd.tmc.fpm.opplugin.inoutpool;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.inoutpool.InoutCollectApprovalValidate;

/**
 * @Description: 收支采集审批
 */
public class InoutCollectApprovalOp extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new InoutCollectApprovalValidate();
    }

    /**
     * Returns null rather than a service object, so this class supplies no processing step.
     */
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }
}
