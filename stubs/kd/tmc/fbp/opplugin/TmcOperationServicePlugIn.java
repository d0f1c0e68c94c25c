// Framework stand-in, plug-in base: joins a plug-in's validators and service to the host's hooks.
package kd.tmc.fbp.opplugin;

import java.util.Arrays;

import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

public abstract class TmcOperationServicePlugIn extends AbstractOperationServicePlugIn {
    private ITmcBizOppService service;
    private boolean serviceMade;

    public ITmcBizOppService getBizOppService() {
        return null;
    }

    public AbstractTmcBizOppValidator getBizOppValidator() {
        return null;
    }

    public AbstractTmcBizOppValidator[] getBizOppValidators() {
        AbstractTmcBizOppValidator validator = getBizOppValidator();
        return validator == null ? new AbstractTmcBizOppValidator[0] : new AbstractTmcBizOppValidator[]{validator};
    }

    private ITmcBizOppService service() {
        if (!serviceMade) {
            serviceMade = true;
            service = getBizOppService();
            if (service != null) {
                service.setOperationResult(operationResult);
            }
        }
        return service;
    }

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        if (service() != null) {
            e.getFieldKeys().addAll(service().getSelector());
        }
        Arrays.stream(getBizOppValidators()).forEach(v -> e.getFieldKeys().addAll(v.getSelector()));
    }

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.getValidators().addAll(Arrays.asList(getBizOppValidators()));
    }

    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        if (service() != null) {
            service().process(e.getDataEntities());
        }
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        if (service() != null) {
            service().beforeCommit(e.getDataEntities());
        }
    }

    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        if (service() != null) {
            service().afterProcess(e.getDataEntities());
        }
    }
}
