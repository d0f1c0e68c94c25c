/*
 * Blocks release of a template whose templatetype is "ANALYSIS" while its metricentry collection
 * is empty; templates of any other type pass.
 */
package kd.tmc.fpm.business.validate.template;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/**
 * 分析模板发布校验：须有指标
 */
public class AnalysisTemplateReleaseValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject template = entity.getDataEntity();
            // Putting the constant first lets a null templatetype pass. The metric rows themselves
            // are not inspected; only whether any exist matters.
            if ("ANALYSIS".equals(template.getString("templatetype")) && template.getDynamicObjectCollection("metricentry").isEmpty()) {
                this.addErrorMessage(entity, ResManager.loadKDString("分析模板未设置指标，不能发布。", "AnalysisTemplateReleaseValidator_0", "tmc-fpm-business", new Object[0]));
            }
        }
    }
}
