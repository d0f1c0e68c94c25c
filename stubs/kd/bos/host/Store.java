// Stand-in for the host platform's database: records by entity in memory, read and written as one JSON file.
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
import java.util.Objects;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DBServiceHelper;

public class Store {
    private static Map<String, Map<Long, DynamicObject>> tables = new LinkedHashMap<>();

    public static void clear() {
        tables = new LinkedHashMap<>();
    }

    public static Map<String, Map<Long, DynamicObject>> snapshot() {
        Map<String, Map<Long, DynamicObject>> copy = new LinkedHashMap<>();
        tables.forEach((entity, rows) -> {
            Map<Long, DynamicObject> table = copy.computeIfAbsent(entity, k -> new LinkedHashMap<>());
            rows.forEach((id, row) -> table.put(id, copy(row, entity, false)));
        });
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
        String name = Registry.entityOf(entity);
        return Arrays.stream(ids).map(id -> tables.getOrDefault(name, Map.of()).get(key(id))).filter(Objects::nonNull)
                .map(row -> copy(row, name, false)).toArray(DynamicObject[]::new);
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
        if (!Files.exists(file)) {
            return;
        }
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String entity : root.keySet()) {
            save(fromJson(entity, root.getAsJsonArray(entity)));
        }
    }

    public static void write(Path file) throws IOException {
        JsonObject root = new JsonObject();
        tables.forEach((entity, rows) -> {
            JsonArray array = new JsonArray();
            rows.values().forEach(row -> array.add(toJson(row)));
            root.add(entity, array);
        });
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(root), StandardCharsets.UTF_8);
    }

    public static DynamicObject[] fromJson(String entity, JsonArray array) {
        List<DynamicObject> records = new ArrayList<>();
        array.forEach(element -> records.add(fromJson(entity, element.getAsJsonObject())));
        return records.toArray(new DynamicObject[0]);
    }

    private static DynamicObject fromJson(String entity, JsonObject json) {
        DynamicObject record = new DynamicObject(entity);
        for (Map.Entry<String, JsonElement> field : json.entrySet()) {
            JsonElement v = field.getValue();
            Object value = null;
            if (v.isJsonArray()) {
                DynamicObjectCollection rows = new DynamicObjectCollection(field.getKey());
                rows.addAll(Arrays.asList(fromJson(field.getKey(), v.getAsJsonArray())));
                value = rows;
            } else if (v.isJsonObject()) {
                value = fromJson("", v.getAsJsonObject());
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                value = v.getAsBoolean();
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                BigDecimal number = v.getAsBigDecimal();
                value = number.scale() <= 0 ? (Object) number.longValueExact() : number;
            } else if (v.isJsonPrimitive()) {
                value = v.getAsString();
            }
            record.set(field.getKey(), value);
        }
        return record;
    }

    private static JsonObject toJson(DynamicObject record) {
        JsonObject json = new JsonObject();
        record.getValues().forEach((k, v) -> {
            if (v instanceof DynamicObjectCollection) {
                JsonArray rows = new JsonArray();
                ((DynamicObjectCollection) v).forEach(row -> rows.add(toJson(row)));
                json.add(k, rows);
            } else if (v instanceof Boolean) {
                json.addProperty(k, (Boolean) v);
            } else if (v instanceof Number) {
                json.add(k, new JsonPrimitive(v instanceof BigDecimal ? (Number) v : new BigDecimal(v.toString())));
            } else if (v instanceof Date) {
                json.addProperty(k, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) v));
            } else {
                json.add(k, v == null ? null : new JsonPrimitive(v.toString()));
            }
        });
        return json;
    }
}
