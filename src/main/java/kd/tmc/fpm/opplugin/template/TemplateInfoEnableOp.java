/*
 * Supplies only a validator for enabling a template; the service getter returns null, so this
 * class contributes checks but no processing step.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.template.TemplateInfoEnableValidator;

/**
 * @Description: 方案模板启用
 */
public class TemplateInfoEnableOp extends TmcOperationServicePlugIn {


    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new TemplateInfoEnableValidator();
    }
}
