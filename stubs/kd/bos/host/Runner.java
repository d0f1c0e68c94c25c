// Host stand-in, client: runs one operation on a JSON store file (the README shows how).
package kd.bos.host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.operation.OperationServiceHelper;

public class Runner {
    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("usage: STORE.json FORM OPKEY TARGET [name=value ...]  (TARGET: ids a,b or @records.json)");
            System.exit(2);
        }
        Path store = Path.of(args[0]);
        Store.read(store);
        Object[] targets;
        if (args[3].startsWith("@")) {
            targets = Store.fromJson(args[1], Files.readString(Path.of(args[3].substring(1)), StandardCharsets.UTF_8));
        } else {
            targets = Arrays.stream(args[3].split(",")).map(Long::valueOf).toArray();
        }
        OperateOption option = OperateOption.create();
        for (String pair : Arrays.copyOfRange(args, 4, args.length)) {
            option.setVariableValue(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        OperationResult result = OperationServiceHelper.executeOperate(args[2], args[1], targets, option);
        System.out.println(result.isSuccess() ? "success" : "failed");
        if (result.getMessage() != null) {
            System.out.println(result.getMessage());
        }
        result.getAllErrorInfo().forEach(System.out::println);
        Store.write(store);
    }
}
