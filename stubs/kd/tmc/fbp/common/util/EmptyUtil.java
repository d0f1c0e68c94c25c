// Framework stand-in, emptiness utility.
package kd.tmc.fbp.common.util;

import java.util.Collection;

public class EmptyUtil {
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty() || value instanceof Collection && ((Collection<?>) value).isEmpty();
    }

    public static boolean isNoEmpty(Object value) {
        return !isEmpty(value);
    }
}
