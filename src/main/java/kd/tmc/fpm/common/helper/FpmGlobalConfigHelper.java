/*
 * Reads single settings from the fpm_globalconfig table by key. The string form returns null when
 * no row matches. The boolean form treats only "1" or a case-insensitive "true" as on, so a
 * missing row counts as off.
 */
package kd.tmc.fpm.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 全局配置读取
 */
public class FpmGlobalConfigHelper {

    public static String getConfigByKey(String key) {
        DynamicObject config = QueryServiceHelper.queryOne("fpm_globalconfig", "value", new QFilter[]{new QFilter("key", "=", key)});
        return config == null ? null : config.getString("value");
    }

    public static boolean getBooleanConfigByKey(String key) {
        String value = getConfigByKey(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
