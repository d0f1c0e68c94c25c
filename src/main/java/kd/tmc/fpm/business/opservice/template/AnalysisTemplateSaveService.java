/*
 * Fills an analysis template's metric rows when it is saved without any. Every member of the
 * template's body system whose dimension type is metric and whose metric type is analysis becomes
 * one row.
 */
package kd.tmc.fpm.business.opservice.template;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fpm.common.enums.DimsionEnums;
import kd.tmc.fpm.common.enums.MetricMemberTypeEnum;

/**
 * 分析模板保存服务：未设指标时带出体系的分析指标
 */
public class AnalysisTemplateSaveService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject template : dataEntities) {
            DynamicObjectCollection metricRows = template.getDynamicObjectCollection("metricentry");
            // Templates of other types, and templates that already have at least one metric row,
            // are left as they are, so rows a user entered are never replaced.
            if (!"ANALYSIS".equals(template.getString("templatetype")) || !metricRows.isEmpty()) {
                continue;
            }
            QFilter filter = new QFilter("bodysystem", "=", template.get("bodysystem"))
                    .and("dimtype", "=", DimsionEnums.METRIC.getNumber())
                    .and("metrictype", "=", MetricMemberTypeEnum.ANALYSE.getValue());
            for (DynamicObject metric : QueryServiceHelper.query("fpm_member", "id", new QFilter[]{filter})) {
                metricRows.addNew().set("metric", metric.getPkValue());
            }
        }
    }
}
