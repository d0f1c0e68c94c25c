// Host stand-in, query filter: =, !=, in, joined by and; a reference compares by its id.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    public QFilter and(QFilter other) {
        ands.add(other);
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public boolean test(DynamicObject record) {
        Object actual = record.get(property);
        boolean hit;
        if ("=".equals(cp)) {
            hit = same(actual, value);
        } else if ("!=".equals(cp) || "<>".equals(cp)) {
            hit = !same(actual, value);
        } else if ("in".equals(cp)) {
            Collection<?> options = value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value);
            hit = options.stream().anyMatch(option -> same(actual, option));
        } else {
            // Only "=", "!=", "<>" and "in" are handled, and any other operator throws here,
            // unlike the platform's QFilter, which also takes comparisons such as ">" and "like".
            throw new UnsupportedOperationException("QFilter " + cp);
        }
        return hit && ands.stream().allMatch(filter -> filter.test(record));
    }

    private static boolean same(Object a, Object b) {
        Object x = plain(a);
        Object y = plain(b);
        if ((x instanceof BigDecimal || y instanceof BigDecimal) && numeric(x) && numeric(y)) {
            return new BigDecimal(x.toString()).compareTo(new BigDecimal(y.toString())) == 0;
        }
        return String.valueOf(x).equals(String.valueOf(y));
    }

    private static boolean numeric(Object v) {
        return v != null && v.toString().matches("-?\\d+(\\.\\d+)?");
    }

    private static Object plain(Object v) {
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).getPkValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? "1" : "0";
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString());
        }
        return "true".equals(v) ? "1" : "false".equals(v) ? "0" : v;
    }
}
