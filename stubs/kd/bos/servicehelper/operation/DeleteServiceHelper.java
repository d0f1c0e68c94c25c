// Host stand-in, delete service: removes the records a filter finds.
package kd.bos.servicehelper.operation;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.host.Store;
import kd.bos.orm.query.QFilter;

public class DeleteServiceHelper {
    public static int delete(String entity, QFilter[] filters) {
        Object[] ids = Arrays.stream(Store.find(entity, filters)).map(DynamicObject::getPkValue).toArray();
        Store.delete(entity, ids);
        return ids.length;
    }
}
