/*
 * Unpublishing clears the release flag on each template and saves the templates. The report
 * preparation save check rejects templates that lack this flag.
 */
package kd.tmc.fpm.business.opservice.template;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 模板取消发布服务
 */
public class TemplateCancelReleaseService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject template : dataEntities) {
            template.set("isrelease", false);
        }
        SaveServiceHelper.save(dataEntities);
    }
}
