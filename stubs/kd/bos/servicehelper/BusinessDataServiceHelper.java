// Host stand-in, business data service: loads copies of stored records.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.host.Store;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    public static DynamicObject[] load(Object[] ids, MainEntityType type) {
        return Store.load(type.getName(), ids);
    }

    /**
     * Ignores fields and loads every stored field, while the host loads only those named.
     */
    public static DynamicObject[] load(String entity, String fields, QFilter[] filters) {
        return Store.find(entity, filters);
    }

    public static DynamicObject loadSingle(Object id, String entity) {
        DynamicObject[] rows = Store.load(entity, new Object[]{id});
        return rows.length == 0 ? null : rows[0];
    }

    public static DynamicObject newDynamicObject(String entity) {
        return new DynamicObject(entity);
    }
}
