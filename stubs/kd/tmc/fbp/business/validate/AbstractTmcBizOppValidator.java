// Framework stand-in, validator base: puts the bill number before each message.
package kd.tmc.fbp.business.validate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.exception.KDBizException;

public abstract class AbstractTmcBizOppValidator extends AbstractValidator {

    public List<String> getSelector() {
        return new ArrayList<>();
    }

    public abstract void validate(ExtendedDataEntity[] dataEntities) throws KDBizException;

    @Override
    public void validate() {
        validate(this.dataEntities);
    }

    public boolean isAddBillNoForContent() {
        return true;
    }

    @Override
    public void addErrorMessage(ExtendedDataEntity dataEntity, String message) {
        String billNo = dataEntity.getBillNo();
        super.addErrorMessage(dataEntity, isAddBillNoForContent() && billNo != null ? billNo + "：" + message : message);
    }
}
