/*
 * Supplies only a validator for template assignment; the service getter returns null, so this
 * class contributes checks but no processing step.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.template.TemplateAssignValidator;

/**
 *  方案模板分配
 */

public class TemplateAssignOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new TemplateAssignValidator();
    }

}
