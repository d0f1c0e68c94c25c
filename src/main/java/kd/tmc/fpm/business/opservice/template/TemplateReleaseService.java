/*
 * Publishing sets the release flag on each template, stamps its release time with the current
 * server time, and then saves all the templates together.
 */
package kd.tmc.fpm.business.opservice.template;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 模板发布服务
 */
public class TemplateReleaseService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject template : dataEntities) {
            template.set("isrelease", true);
            template.set("releasetime", new Date());
        }
        SaveServiceHelper.save(dataEntities);
    }
}
