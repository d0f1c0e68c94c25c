// Host stand-in, database: records by entity in memory, read and written as one JSON file.
package kd.bos.host;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DBServiceHelper;

public class Store {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL).create();
    private static Map<String, Map<Long, DynamicObject>> tables = new LinkedHashMap<>();

    public static void clear() {
        tables = new LinkedHashMap<>();
    }

    public static Map<String, Map<Long, DynamicObject>> snapshot() {
        Map<String, Map<Long, DynamicObject>> copy = new LinkedHashMap<>();
        tables.forEach((entity, rows) -> rows.forEach((id, row) -> copy.computeIfAbsent(entity, k -> new LinkedHashMap<>()).put(id, copy(row, entity, false))));
        return copy;
    }

    public static void restore(Map<String, Map<Long, DynamicObject>> snapshot) {
        tables = snapshot;
    }

    public static DynamicObject[] find(String entity, QFilter[] filters) {
        String name = Registry.entityOf(entity);
        return tables.getOrDefault(name, Map.of()).values().stream()
                .filter(row -> filters == null || Arrays.stream(filters).allMatch(f -> f == null || f.test(row)))
                .map(row -> copy(row, name, false)).toArray(DynamicObject[]::new);
    }

    public static DynamicObject[] load(String entity, Object[] ids) {
        return find(entity, new QFilter[]{new QFilter("id", "in", ids)});
    }

    public static void save(DynamicObject[] records) {
        for (DynamicObject record : records) {
            if (key(record.getPkValue()) == 0L) {
                record.set("id", DBServiceHelper.genGlobalLongId());
            }
            String name = Registry.entityOf(record.getDataEntityType().getName());
            table(name).put(key(record.getPkValue()), copy(record, name, true));
        }
    }

    public static void delete(String entity, Object[] ids) {
        Arrays.stream(ids).forEach(id -> table(Registry.entityOf(entity)).remove(key(id)));
    }

    private static Map<Long, DynamicObject> table(String entity) {
        return tables.computeIfAbsent(entity, k -> new LinkedHashMap<>());
    }

    private static long key(Object id) {
        return id == null || id.toString().isEmpty() ? 0L : new BigDecimal(id.toString()).longValue();
    }

    // A stored copy keeps references as ids and gives entry rows an id.
    private static DynamicObject copy(DynamicObject source, String entity, boolean stored) {
        DynamicObject target = new DynamicObject(entity);
        source.getValues().forEach((k, v) -> {
            if (v instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = new DynamicObjectCollection(k);
                for (DynamicObject row : (DynamicObjectCollection) v) {
                    if (stored && key(row.getPkValue()) == 0L) {
                        row.set("id", DBServiceHelper.genGlobalLongId());
                    }
                    rows.add(copy(row, k, stored));
                }
                v = rows;
            } else if (v instanceof DynamicObject) {
                DynamicObject ref = (DynamicObject) v;
                v = stored ? ref.getPkValue() : copy(ref, ref.getDataEntityType().getName(), false);
            }
            target.set(k, v);
        });
        return target;
    }

    public static void read(Path file) throws IOException {
        clear();
        if (Files.exists(file)) {
            Map<?, ?> root = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), Map.class);
            root.forEach((entity, records) -> save(fromJson((String) entity, (List<?>) records)));
        }
    }

    public static void write(Path file) throws IOException {
        Map<String, Object> root = new LinkedHashMap<>();
        tables.forEach((entity, rows) -> root.put(entity, plain(new ArrayList<>(rows.values()))));
        Files.writeString(file, GSON.toJson(root), StandardCharsets.UTF_8);
    }

    /** Records from JSON text: one object or an array of objects; a nested object is a reference, an array entry rows. */
    public static DynamicObject[] fromJson(String entity, String json) {
        Object parsed = GSON.fromJson(json, Object.class);
        return fromJson(entity, parsed instanceof List ? (List<?>) parsed : List.of(parsed));
    }

    private static DynamicObject[] fromJson(String entity, List<?> records) {
        return records.stream().map(json -> {
            DynamicObject record = new DynamicObject(entity);
            ((Map<String, Object>) json).forEach((k, v) -> {
                if (v instanceof List) {
                    DynamicObjectCollection rows = new DynamicObjectCollection(k);
                    rows.addAll(Arrays.asList(fromJson(k, (List<?>) v)));
                    v = rows;
                } else if (v instanceof Map) {
                    v = fromJson("", List.of(v))[0];
                } else if (v instanceof BigDecimal && ((BigDecimal) v).scale() <= 0) {
                    v = ((BigDecimal) v).longValueExact();
                }
                record.set(k, v);
            });
            return record;
        }).toArray(DynamicObject[]::new);
    }

    private static Object plain(Object v) {
        if (v instanceof DynamicObject) {
            Map<String, Object> json = new LinkedHashMap<>();
            ((DynamicObject) v).getValues().forEach((k, x) -> json.put(k, plain(x)));
            return json;
        }
        if (v instanceof List) {
            return ((List<?>) v).stream().map(Store::plain).collect(Collectors.toList());
        }
        return v instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) v) : v;
    }
}
