/*
 * Hooks the org report type save operation into TmcOperationServicePlugIn: getBizOppValidator
 * builds a new OrgReportTypeSaveValidator per call, and getBizOppService returns null, supplying
 * no service.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.OrgReportTypeSaveValidator;

public class OrgReportTypeSaveOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new OrgReportTypeSaveValidator();
    }
}
