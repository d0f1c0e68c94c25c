/*
 * Message notification operation on the progress table; this plug-in supplies only
 * ReportMessageInformValidator.
 */
package kd.tmc.fpm.opplugin.report;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.report.ReportMessageInformValidator;

/**
 * @Description: 消息通知进度表上的单据类型，通知预算人员编制预算
 */
public class ReportMessageInformOp extends TmcOperationServicePlugIn {
    /**
     * Returns null for the service, so this class contributes checks only and no processing step.
     */
    @Override
    public ITmcBizOppService getBizOppService() {
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportMessageInformValidator();
    }
}
