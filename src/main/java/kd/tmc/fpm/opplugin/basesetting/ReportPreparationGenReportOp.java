/*
 * Pairs ReportPreparationGenReportService with ReportPreparationGenReportValidator, a new instance
 * of each per call; ReportPreparationGenMqOp uses the same validator type but a different service,
 * so edits to that validator reach both operations.
 */
package kd.tmc.fpm.opplugin.basesetting;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.basesetting.ReportPreparationGenReportService;
import kd.tmc.fpm.business.validate.basesetting.ReportPreparationGenReportValidator;

/**
 * @Description 生成编制单据操作插件
 */
public class ReportPreparationGenReportOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new ReportPreparationGenReportService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ReportPreparationGenReportValidator();
    }
}
