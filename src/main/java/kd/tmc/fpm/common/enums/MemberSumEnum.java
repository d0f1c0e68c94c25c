/*
 * Member summation kinds, each carrying its one-character code, + or -.
 */
package kd.tmc.fpm.common.enums;

/**
 * 成员汇总方式
 */
public enum MemberSumEnum {
    PLUS("+"),
    MINUS("-");

    private final String code;

    MemberSumEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
