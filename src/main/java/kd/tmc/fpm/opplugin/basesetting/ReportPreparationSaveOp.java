/*
 * Wires the report preparation save operation into TmcOperationServicePlugIn with a new
 * ReportPreparationSaveValidator per call; getBizOppService returns null, so no service object is
 * attached.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.basesetting.ReportPreparationSaveValidator;

public class ReportPreparationSaveOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPreparationSaveValidator();
    }
}
