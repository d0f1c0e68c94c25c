/*
 * Enumerates the four quota figures a report fetch formula can reference, pairing each with a
 * field key and a display name that is localized by ordinal.
 */
package kd.tmc.fpm.business.domain.enums;

import kd.bos.dataentity.resource.ResManager;

/**
 * 编报取数公式项
 */
public enum ReportValueFormulaTypeEnum {
    PLAN_QUOTA("planamt", "计划额度"),
    REPORT_QUOTA("reportplanamt", "上报额度"),
    PRE_QUOTA("lockamt", "预占额度"),
    EXECUTED_QUOTA("actamt", "实占额度");

    private final String value;
    private final String name;

    ReportValueFormulaTypeEnum(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        // The resource key is built from the ordinal, e.g. REPORT_QUOTA gives
        // ReportValueFormulaTypeEnum_1, so reordering constants changes which translation each one
        // gets.
        return ResManager.loadKDString(name, "ReportValueFormulaTypeEnum_" + ordinal(), "tmc-fpm-business", new Object[0]);
    }
}
