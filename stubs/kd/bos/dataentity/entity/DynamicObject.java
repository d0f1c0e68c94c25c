// Host stand-in, record: named values, dotted paths and lenient getters.
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.entity.MainEntityType;

public class DynamicObject extends DataEntityBase {
    private final MainEntityType type;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(String entityName) {
        this.type = new MainEntityType(entityName);
    }

    public MainEntityType getDataEntityType() {
        return type;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    @Override
    public Object getPkValue() {
        return values.get("id");
    }

    public void set(String key, Object value) {
        values.put(key, "id".equals(key) && value instanceof Number ? ((Number) value).longValue() : value);
    }

    /**
     * A key or path the record never had simply gives null in this stub, where the platform's
     * DynamicObject checks names against the entity type and fails on a property that the type
     * does not define.
     */
    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return values.get(path);
        }
        Object head = values.get(path.substring(0, dot));
        String rest = path.substring(dot + 1);
        if (head instanceof DynamicObject) {
            return ((DynamicObject) head).get(rest);
        }
        return head != null && "id".equals(rest) ? head : null;
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : v instanceof DynamicObject ? String.valueOf(((DynamicObject) v).getPkValue()) : v.toString();
    }

    public boolean getBoolean(String path) {
        Object v = get(path);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        return v != null && ("1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString()));
    }

    public long getLong(String path) {
        Object v = get(path);
        if (v instanceof DynamicObject) {
            v = ((DynamicObject) v).getPkValue();
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        return v == null || v.toString().isEmpty() ? 0L : new BigDecimal(v.toString()).longValue();
    }

    public int getInt(String path) {
        return (int) getLong(path);
    }

    public BigDecimal getBigDecimal(String path) {
        Object v = get(path);
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        return v == null || v.toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.toString());
    }

    public Date getDate(String path) {
        Object v = get(path);
        if (v == null || v instanceof Date) {
            return (Date) v;
        }
        if (v instanceof Number) {
            return new Date(((Number) v).longValue());
        }
        String text = v.toString();
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(path + ": " + text, e);
        }
    }

    public DynamicObject getDynamicObject(String path) {
        Object v = get(path);
        if (v == null || v instanceof DynamicObject) {
            return (DynamicObject) v;
        }
        if (v.toString().isEmpty() || (v instanceof Number && ((Number) v).longValue() == 0L) || "0".equals(v.toString())) {
            return null;
        }
        DynamicObject reference = new DynamicObject("");
        reference.set("id", v instanceof Number ? v : Long.valueOf(v.toString()));
        return reference;
    }

    public DynamicObjectCollection getDynamicObjectCollection(String key) {
        Object v = values.get(key);
        if (v == null) {
            v = new DynamicObjectCollection(key);
            values.put(key, v);
        }
        return (DynamicObjectCollection) v;
    }
}
