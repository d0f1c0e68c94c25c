/*
 * Submit operation for change bills that supplies only ReportChangeSubmitValidator; the service
 * hook is inherited, so this class adds checks but no processing.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.report.ReportChangeSubmitValidator;

/**
 * @Description: 单据的提交按钮
 */
public class ReportChangeSubmitOp extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportChangeSubmitValidator();
    }
}
