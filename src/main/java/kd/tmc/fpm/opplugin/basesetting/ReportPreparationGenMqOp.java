/*
 * Pairs ReportPreparationGenMqService with ReportPreparationGenReportValidator, a new instance of
 * each per call; the validator is the same type that ReportPreparationGenReportOp uses, so both
 * generation operations share one set of checks.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.ReportPreparationGenMqService;
import kd.tmc.fpm.business.validate.basesetting.ReportPreparationGenReportValidator;

/**
 * @Description 生成编制单据操作插件
 */
public class ReportPreparationGenMqOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPreparationGenMqService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        // Reuses the report-generation validator, so changing ReportPreparationGenReportValidator
        // changes the checks for this operation as well.
        return new ReportPreparationGenReportValidator();
    }
}
