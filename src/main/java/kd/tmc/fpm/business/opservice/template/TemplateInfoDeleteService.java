/*
 * Deleting templates also deletes every assignment record whose template reference is one of the
 * deleted templates' primary keys.
 */
package kd.tmc.fpm.business.opservice.template;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 模板删除服务：一并删除模板的分配记录
 */
public class TemplateInfoDeleteService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        Object[] ids = Arrays.stream(dataEntities).map(DynamicObject::getPkValue).toArray();
        DeleteServiceHelper.delete("fpm_templateassign", new QFilter[]{new QFilter("template", "in", ids)});
    }
}
