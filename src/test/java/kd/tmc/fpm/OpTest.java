package kd.tmc.fpm;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.host.Store;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;

/**
 * Shared base of the operation tests: an empty store per test, records built from key/value pairs, operations run as the host runs them.
 */
public abstract class OpTest {

    @BeforeEach
    void emptyStore() {
        Store.clear();
    }

    /** A record from key/value pairs; a DynamicObject[] value becomes entry rows. */
    protected static DynamicObject rec(String entity, Object... pairs) {
        DynamicObject record = new DynamicObject(entity);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof DynamicObject[]) {
                record.getDynamicObjectCollection((String) pairs[i]).addAll(Arrays.asList((DynamicObject[]) pairs[i + 1]));
            } else {
                record.set((String) pairs[i], pairs[i + 1]);
            }
        }
        return record;
    }

    /** Entry rows from key/value pair lists. */
    protected static DynamicObject[] rows(Object[]... rows) {
        return Arrays.stream(rows).map(pairs -> rec("", pairs)).toArray(DynamicObject[]::new);
    }

    /** A record saved to the store; returns its id. */
    protected static long saved(String entity, Object... pairs) {
        DynamicObject record = rec(entity, pairs);
        Store.save(new DynamicObject[]{record});
        return (Long) record.getPkValue();
    }

    protected static OperationResult run(String form, String opKey, Object... targets) {
        return run(form, opKey, OperateOption.create(), targets);
    }

    protected static OperationResult run(String form, String opKey, OperateOption option, Object... targets) {
        return OperationServiceHelper.executeOperate(opKey, form, targets, option);
    }

    protected static DynamicObject load(String entity, long id) {
        return BusinessDataServiceHelper.loadSingle(id, entity);
    }

    protected static DynamicObject[] find(String entity, String field, Object value) {
        return BusinessDataServiceHelper.load(entity, "id", new QFilter[]{new QFilter(field, "=", value)});
    }

    /** The result's message and errors, one text. */
    protected static String text(OperationResult result) {
        return result.getMessage() + " " + String.join(" ", result.getAllErrorInfo());
    }
}
