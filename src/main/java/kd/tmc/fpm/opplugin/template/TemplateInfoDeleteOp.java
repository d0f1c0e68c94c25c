/*
 * Connects the template delete operation to the shared operation plug-in base by supplying a
 * delete service and a delete validator, each created fresh per call.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.template.TemplateInfoDeleteService;
import kd.tmc.fpm.business.validate.template.TemplateInfoDeleteValidator;

public class TemplateInfoDeleteOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new TemplateInfoDeleteService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new TemplateInfoDeleteValidator();
    }
}
