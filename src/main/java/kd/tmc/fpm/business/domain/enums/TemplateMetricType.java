/*
 * Lists the metric columns a template can carry, each with a display name localized through a
 * resource key and a code matching field keys also used by ReportValueFormulaTypeEnum, such as
 * planamt and lockamt.
 */
package kd.tmc.fpm.business.domain.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 模板指标类型
 */
public enum TemplateMetricType {
    PLANAMT("计划额度", "planamt"),
    REPORTPLANAMT("上报额度", "reportplanamt"),
    ORIGINALPLANAMT("核定额度", "originalplanamt"),
    PLANREFERENCEAMT("参考额度", "planreferenceamt"),
    LOCKAMT("预占额度", "lockamt"),
    ACTMAT("实占额度", "actamt"),
    ADJUSTAMT("调整额度", "adjustamt"),
    AVAILABLEAMT("可用额度", "availableamt"),
    EXECUTEAMT("未执行额度", "executeamt"),
    EXECUTEPERCENT("执行率", "executepercent"),
    DEVIATIONPERCENT("偏差率", "deviationpercent"),
    CUSTOM("自定义", "custom");

    /**
     * Holds the untranslated Chinese text; callers read it through getName.
     */
    private final String name;
    private final String code;

    TemplateMetricType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        // Keys follow declaration order, e.g. LOCKAMT is TemplateMetricType_4, so inserting a
        // constant mid-list shifts every later key.
        return ResManager.loadKDString(name, "TemplateMetricType_" + ordinal(), "tmc-fpm-business", new Object[0]);
    }

    public String getCode() {
        return code;
    }
}
