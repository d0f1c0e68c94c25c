/*
 * Clears the biasanalys link on the source bill of each deleted bias analysis, so that bill no
 * longer points at the removed analysis.
 */
package kd.tmc.fpm.business.opservice.execbiasanalys;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 偏差分析删除：取消来源单据上的关联
 */
public class ExecBiasAnalysDeleteService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject analysis : dataEntities) {
            // srcentity names the entity type to load srcbillid from; when it is null or the bill
            // does not load, nothing is changed.
            DynamicObject bill = analysis.get("srcentity") == null ? null
                    : BusinessDataServiceHelper.loadSingle(analysis.get("srcbillid"), analysis.getString("srcentity"));
            if (bill != null) {
                bill.set("biasanalys", null);
                SaveServiceHelper.save(new DynamicObject[]{bill});
            }
        }
    }
}
