/*
 * Dimension kinds, each carrying the number text stored for it, such as Custom.
 */
package kd.tmc.fpm.common.enums;

/**
 * 维度类型
 */
public enum DimsionEnums {
    CUSTOM("Custom"),
    METRIC("Metric"),
    SUBJECT("Subject");

    private final String number;

    DimsionEnums(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
