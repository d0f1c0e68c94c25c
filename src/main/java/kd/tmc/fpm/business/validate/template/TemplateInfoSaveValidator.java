/*
 * Requires a template's number to be unique within its bodysystem among stored fpm_template
 * records.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 模板保存校验：编码在同一体系内唯一
 */
public class TemplateInfoSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject template = entity.getDataEntity();
            // The template's own id is left out so re-saving keeps passing. For example, number
            // "T01" in bodysystem 3 fails only if a different template already holds "T01" there,
            // while "T01" in another bodysystem is allowed.
            QFilter filter = new QFilter("number", "=", template.getString("number"))
                    .and("bodysystem", "=", template.get("bodysystem")).and("id", "!=", template.getPkValue());
            if (QueryServiceHelper.exists("fpm_template", new QFilter[]{filter})) {
                this.addErrorMessage(entity, ResManager.loadKDString("同一体系下模板编码已存在。", "TemplateInfoSaveValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
