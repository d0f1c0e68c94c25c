/*
 * Publishes one fpm_genreport message per organization row of each report preparation, carrying
 * the preparation primary key and the org id; the consumer in ReportPreparationGenReportService
 * turns each message into a report plan.
 */
package kd.tmc.fpm.business.opservice.basesetting;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.mq.MessageQueue;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 编报方案按组织发送生成编制单据的消息
 */
public class ReportPreparationGenMqService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject preparation : dataEntities) {
            for (DynamicObject row : preparation.getDynamicObjectCollection("orgentry")) {
                // Nothing is saved here, and a preparation with an empty orgentry sends no
                // message.
                MessageQueue.publish("fpm_genreport", Map.of("preparation", preparation.getPkValue(), "org", row.getLong("org")));
            }
        }
    }
}
