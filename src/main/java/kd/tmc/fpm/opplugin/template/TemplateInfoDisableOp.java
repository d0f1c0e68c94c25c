/*
 * Supplies only a validator for disabling a template; the service getter returns null, so this
 * class contributes checks but no processing step.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.template.TemplateInfoDisableValidator;

/**
 * @Description: 方案模板禁用
 */
public class TemplateInfoDisableOp extends TmcOperationServicePlugIn {


    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new TemplateInfoDisableValidator();
    }
}
