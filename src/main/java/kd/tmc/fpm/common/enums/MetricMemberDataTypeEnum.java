/*
 * Metric data kinds, money or percent, each carrying text equal to its constant name.
 */
package kd.tmc.fpm.common.enums;

/**
 * 指标数据类型
 */
public enum MetricMemberDataTypeEnum {
    MONEY("MONEY"),
    PERCENT("PERCENT");

    private final String value;

    MetricMemberDataTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
