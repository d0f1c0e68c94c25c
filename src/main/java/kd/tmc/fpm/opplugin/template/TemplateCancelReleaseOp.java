/*
 * Connects the template cancel release operation to a validator and a service. The validator
 * getter comes first in the class, but member order has no effect on how the two are used.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.template.TemplateCancelReleaseService;
import kd.tmc.fpm.business.validate.template.TemplateCancelReleaseValidator;

/**
 * 模板取消发布类
 */
public class TemplateCancelReleaseOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        // Each call returns a new validator instance.
        return new TemplateCancelReleaseValidator();
    }

    @Override
    public ITmcBizOppService getBizOppService() {
        return new TemplateCancelReleaseService();
    }
}
