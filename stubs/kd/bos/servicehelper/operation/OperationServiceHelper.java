// Host stand-in, operation service: runs one operation's plug-ins, validators and standard action.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.exception.KDBizException;
import kd.bos.host.Registry;
import kd.bos.host.Store;
import kd.bos.servicehelper.DBServiceHelper;

public class OperationServiceHelper {

    public static OperationResult executeOperate(String opKey, String formId, Object[] targets, OperateOption option) {
        OperationResult result = new OperationResult();
        // A copy of the in-memory store is put back on failure here, rather than rolling back a
        // database transaction as the host does.
        Map<String, Map<Long, DynamicObject>> snapshot = Store.snapshot();
        try {
            String line = Registry.get(formId + "." + opKey);
            if (line == null) {
                throw new KDBizException("no operation " + opKey + " on " + formId);
            }
            String type = line.substring(0, line.indexOf(':'));
            DynamicObject[] records = targets.length > 0 && targets[0] instanceof DynamicObject
                    ? Arrays.copyOf(targets, targets.length, DynamicObject[].class) : Store.load(formId, targets);
            for (DynamicObject record : records) {
                if (record.getPkValue() == null || "0".equals(record.getPkValue().toString())) {
                    record.set("id", DBServiceHelper.genGlobalLongId());
                }
            }
            List<AbstractOperationServicePlugIn> plugIns = new ArrayList<>();
            for (String name : line.substring(line.indexOf(':') + 1).split(",")) {
                if (!name.isBlank()) {
                    AbstractOperationServicePlugIn plugIn = (AbstractOperationServicePlugIn) Registry.create(name);
                    plugIn.initialize(option, result);
                    plugIns.add(plugIn);
                }
            }
            PreparePropertysEventArgs prepare = new PreparePropertysEventArgs();
            AddValidatorsEventArgs validators = new AddValidatorsEventArgs();
            plugIns.forEach(p -> p.onPreparePropertys(prepare));
            plugIns.forEach(p -> p.onAddValidators(validators));
            ExtendedDataEntity[] all = Arrays.stream(records).map(ExtendedDataEntity::new).toArray(ExtendedDataEntity[]::new);
            List<DynamicObject> valid = new ArrayList<>(Arrays.asList(records));
            for (AbstractValidator validator : validators.getValidators()) {
                validator.setDataEntities(all);
                validator.validate();
                validator.getErrors().forEach((entity, message) -> {
                    result.setSuccess(false);
                    result.getAllErrorInfo().add(message);
                    valid.remove(entity.getDataEntity());
                });
            }
            DynamicObject[] entities = valid.toArray(new DynamicObject[0]);
            if (entities.length > 0) {
                plugIns.forEach(p -> p.beginOperationTransaction(new BeginOperationTransactionArgs(entities)));
                String action = Map.of("submit", "status=B", "unsubmit", "status=A", "audit", "status=C", "unaudit", "status=A",
                        "enable", "enable=1", "disable", "enable=0").get(type);
                for (DynamicObject entity : entities) {
                    if (action != null) {
                        entity.set(action.substring(0, action.indexOf('=')), action.substring(action.indexOf('=') + 1));
                    }
                }
                plugIns.forEach(p -> p.endOperationTransaction(new EndOperationTransactionArgs(entities)));
                if ("delete".equals(type)) {
                    Store.delete(formId, Arrays.stream(entities).map(DynamicObject::getPkValue).toArray());
                } else if (!"donothing".equals(type)) {
                    Store.save(entities);
                }
                plugIns.forEach(p -> p.afterExecuteOperationTransaction(new AfterOperationArgs(entities)));
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            Store.restore(snapshot);
            result.setSuccess(false);
            result.setMessage(e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return result;
    }
}
