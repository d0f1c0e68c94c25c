/*
 * Metric uses AUTH, EXECUTE and SELECT, each exposing a value text equal to its constant name.
 */
package kd.tmc.fpm.common.enums;

/**
 * 指标用途
 */
public enum MetricMemberUseTypeEnum {
    AUTH("AUTH"),
    EXECUTE("EXECUTE"),
    SELECT("SELECT");

    private final String value;

    MetricMemberUseTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
