// Framework stand-in, operation service base: empty hooks and the operation result.
package kd.tmc.fbp.business.opservice;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDException;

public abstract class AbstractTmcBizOppService implements ITmcBizOppService {
    protected OperationResult operationResult;

    @Override
    public List<String> getSelector() {
        return new ArrayList<>();
    }

    @Override
    public void setOperationResult(OperationResult operationResult) {
        this.operationResult = operationResult;
    }

    @Override
    public abstract void process(DynamicObject[] dataEntities) throws KDException;

    @Override
    public void beforeCommit(DynamicObject[] dataEntities) throws KDException {
    }

    @Override
    public void afterProcess(DynamicObject[] dataEntities) throws KDException {
    }
}
