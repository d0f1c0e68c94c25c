/*
 * Metric kinds BASE and ANALYSE, each exposing a value text equal to its constant name.
 */
package kd.tmc.fpm.common.enums;

/**
 * 指标类型
 */
public enum MetricMemberTypeEnum {
    BASE("BASE"),
    ANALYSE("ANALYSE");

    private final String value;

    MetricMemberTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
