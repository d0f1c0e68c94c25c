/*
 * Connects the template save operation to a save validator and to AnalysisTemplateSaveService,
 * which does the save processing.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.template.AnalysisTemplateSaveService;
import kd.tmc.fpm.business.validate.template.TemplateInfoSaveValidator;

public class TemplateInfoSaveOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        // Each call builds a fresh service instance instead of reusing one.
        return new AnalysisTemplateSaveService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new TemplateInfoSaveValidator();
    }

}
