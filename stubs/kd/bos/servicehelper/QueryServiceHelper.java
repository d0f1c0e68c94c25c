// Host stand-in, query service, over the in-memory store; all fields come back.
package kd.bos.servicehelper;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.host.Store;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    /**
     * Ignores fields, so whole stored records come back, while the host returns only the named
     * fields.
     */
    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters) {
        DynamicObjectCollection rows = new DynamicObjectCollection(entity);
        rows.addAll(Arrays.asList(Store.find(entity, filters)));
        return rows;
    }

    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        DynamicObject[] rows = Store.find(entity, filters);
        return rows.length == 0 ? null : rows[0];
    }

    public static boolean exists(String entity, QFilter[] filters) {
        return Store.find(entity, filters).length > 0;
    }
}
