/*
 * Hooks the org report type delete operation into TmcOperationServicePlugIn: getBizOppValidator
 * builds a new OrgReportTypeDeleteValidator on each call, and getBizOppService returns null,
 * supplying no service.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.OrgReportTypeDeleteValidator;

public class OrgReportTypeDeleteOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new OrgReportTypeDeleteValidator();
    }
}
