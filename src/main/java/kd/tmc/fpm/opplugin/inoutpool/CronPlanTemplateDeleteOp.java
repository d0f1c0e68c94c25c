/*
 * Guards the deletion of cron plan templates. The validator rejects any template that is still
 * enabled, and any disabled one that collect bills in fpm_inoutcollect still reference through
 * crontemplateid. Both lookups run once for the whole batch before the per-bill loop, so the loop
 * only reads maps.
 */
package kd.tmc.fpm.opplugin.inoutpool;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 * @Description: 收支计划模板删除
 */
public class CronPlanTemplateDeleteOp extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        // Anonymous validator built on each call; no service is overridden, so this class adds
        // only these checks.
        return new AbstractTmcBizOppValidator() {
            @Override
            public void validate(ExtendedDataEntity[] dataEntity) throws KDBizException {
                // 校验是否已生成
                Set<Object> billIds = Arrays.stream(dataEntity).map(ExtendedDataEntity::getBillPkId).collect(Collectors.toSet());
                String selectFields = String.join(",", "id",
                                                       "crontemplateid");
                // One query fetches every collect bill that points at any selected template,
                // rather than one query per bill.
                DynamicObject[] load = TmcDataServiceHelper.load("fpm_inoutcollect", selectFields, new QFilter[]{new QFilter("crontemplateid", "in", billIds)});
                // Grouping by template id lets the loop test for links with a single lookup; for
                // example, two collect rows with crontemplateid 5 give key 5 a list of two.
                Map<Long, List<DynamicObject>> listMap = Arrays.stream(load).collect(Collectors.groupingBy(dynamicObject -> dynamicObject.getLong("crontemplateid")));
                // 校验是否禁用
                String cronSelectFields = String.join(",", "id", "enable");
                DynamicObject[] dynamicObjects = TmcDataServiceHelper.load("fpm_cronplanmaintain", cronSelectFields, new QFilter[]{new QFilter("id", "in", billIds)});
                // Maps each template's primary key to its row so the loop can read the enable flag
                // for each bill.
                Map<Object, DynamicObject> cronBillMap = Arrays.stream(dynamicObjects).collect(Collectors.toMap(DataEntityBase::getPkValue, Function.identity()));
                for (ExtendedDataEntity entity : dataEntity) {
                    DynamicObject dynamicObject = cronBillMap.get(entity.getBillPkId());
                    // An enabled template gets only this error; the link check below runs just for
                    // disabled ones.
                    if (dynamicObject.getBoolean("enable")) {
                        String errorMessage = ResManager.loadKDString("【%s】：只能删除禁用的数据", "CronPlanTemplateDeleteOp_0", "tmc-fpm-opplugin", entity.getBillNo());
                        this.addErrorMessage(entity, errorMessage);
                    } else {
                        List<DynamicObject> dynamicObjectList = listMap.get(entity.getBillPkId());
                        // A missing key or an empty list means nothing references the template, so
                        // it passes both checks.
                        if (!CollectionUtils.isEmpty(dynamicObjectList)) {
                            String errorMessage = ResManager.loadKDString("单据【%s】存在关联的收支采集单，不可删除", "CronPlanTemplateDeleteOp_1", "tmc-fpm-opplugin", entity.getBillNo());
                            this.addErrorMessage(entity, errorMessage);
                        }
                    }
                }
            }

            // The messages above already insert the bill number through their %s placeholder, and
            // this flag is turned off.
            @Override
            public boolean isAddBillNoForContent() {
                return false;
            }
        };
    }
}
