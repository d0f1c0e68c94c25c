/*
 * Un-audit operation for pool collection bills; its only override returns a new
 * InoutCollectUnAuditValidate on each call, and the service hook is inherited.
 */
package kd.tmc.fpm.opplugin.inoutpool;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.inoutpool.InoutCollectUnAuditValidate;

/**
 * @Description: 收支池采集反审核op
 */
public class InoutCollectUnAuditOp extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new InoutCollectUnAuditValidate();
    }
}
