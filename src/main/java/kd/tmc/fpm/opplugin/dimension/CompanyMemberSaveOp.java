/*
 * Checks company members before they are saved and supplies no business service. For each entity
 * the validator needs a number, a dimension type, a body system and a relcaporg organisation, each
 * reference with a primary key. If any of these is missing, it adds a missing-relationship error.
 * Otherwise it looks in fpm_member for another record with the same number, dimension type and
 * body system, and adds a duplicate error if one exists.
 */
package kd.tmc.fpm.opplugin.dimension;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 * 功能描述：公司成员保存操作插件
 *
 */
public class CompanyMemberSaveOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        // Null means this save has no service step; all of its own logic is in the validator
        // below.
        return null;
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new AbstractTmcBizOppValidator() {
            @Override
            public List<String> getSelector() {
                return super.getSelector();
            }

            @Override
            public void validate(ExtendedDataEntity[] extendedDataEntities) throws KDBizException {
                // 校验的是校验器自身持有的数据包
                for (ExtendedDataEntity entity : this.dataEntities) {
                    DynamicObject companyMember = entity.getDataEntity();
                    String number = companyMember.getString("number");
                    DynamicObject bodysystem = companyMember.getDynamicObject("bodysystem");
                    String dimtype = companyMember.getString("dimtype");
                    DynamicObject orgfield = companyMember.getDynamicObject("relcaporg");
                    // A null reference and a reference without a primary key are treated the same
                    // way. The organisation is required here, but the duplicate query below does
                    // not use it.
                    if (number == null || dimtype == null ||bodysystem == null
                            || bodysystem.getPkValue() == null || orgfield == null || orgfield.getPkValue() == null) {
                        this.addErrorMessage(entity, ResManager.loadKDString("缺少必要关联关系，请核对体系和维度类型", "SubjectMemberSaveValidator_05", "tmc-fpm-opplugin", new Object[0]));
                    } else {
                        QFilter tQFilter = new QFilter("number", "=", number);
                        tQFilter.and(new QFilter("dimtype", "=", dimtype));
                        tQFilter.and(new QFilter("bodysystem.id", "=", bodysystem.getPkValue()));
                        // Excluding the entity's own id stops an existing member that is saved
                        // again from counting as its own duplicate.
                        tQFilter.and(new QFilter("id", "!=", companyMember.getPkValue()));
                        // Only whether a row exists matters, so the query selects only id.
                        DynamicObject referenceCompany = QueryServiceHelper.queryOne("fpm_member", "id", new QFilter[]{tQFilter});
                        if (referenceCompany != null ) {
                            this.addErrorMessage(entity, ResManager.loadKDString("该数据在系统中已存在，请重新填写", "SubjectMemberSaveValidator_06", "tmc-fpm-opplugin", new Object[0]));
                        }
                    }
                }
            }
        };
    }
}
