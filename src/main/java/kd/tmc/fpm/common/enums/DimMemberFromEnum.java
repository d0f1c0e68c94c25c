/*
 * Lists where dimension members come from; only a custom source exists.
 */
package kd.tmc.fpm.common.enums;

/**
 * 维度成员来源
 */
public enum DimMemberFromEnum {
    CUSTOM
}
