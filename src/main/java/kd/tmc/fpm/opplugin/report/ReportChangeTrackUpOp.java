/*
 * Approval tracking operation that contributes validation only, through
 * ReportChangeTrackUpValidator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.report.ReportChangeTrackUpValidator;

/**
 * @Description: 审批跟踪按钮
 */
public class ReportChangeTrackUpOp extends TmcOperationServicePlugIn {
    /**
     * Returns null for the service, so this plug-in supplies no processing step beyond the
     * validator's checks.
     */
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportChangeTrackUpValidator();
    }
}
