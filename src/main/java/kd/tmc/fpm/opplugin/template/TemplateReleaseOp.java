/*
 * Connects the template release operation to a release service and to two validators. It overrides
 * the plural validator getter rather than the single one, so it can supply more than one set of
 * checks.
 */
package kd.tmc.fpm.opplugin.template;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.template.TemplateReleaseService;
import kd.tmc.fpm.business.validate.template.AnalysisTemplateReleaseValidator;
import kd.tmc.fpm.business.validate.template.TemplateReleaseValidator;

/**
 *  方案模板发布
 */

public class TemplateReleaseOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        return new TemplateReleaseService();
    }

    @Override
    public AbstractTmcBizOppValidator[] getBizOppValidators() {
        // TemplateReleaseValidator comes before AnalysisTemplateReleaseValidator in the array;
        // both are created fresh on each call.
        return new AbstractTmcBizOppValidator[]{new TemplateReleaseValidator(),new AnalysisTemplateReleaseValidator()};
    }

}
