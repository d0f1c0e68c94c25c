/*
 * Fills a blank number or name on each org member from the referenced bos_org record, leaving
 * values already entered untouched.
 */
package kd.tmc.fpm.business.opservice.dimension;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.util.StringUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 功能描述：责任中心成员保存服务，编码与名称为空时取自组织
 */
public class OrgMemberSaveService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject member : dataEntities) {
            DynamicObject org = BusinessDataServiceHelper.loadSingle(member.getDynamicObject("org").getPkValue(), "bos_org");
            // An org id that loads nothing skips the member, leaving number and name as entered.
            if (org == null) {
                continue;
            }
            // Each field is checked separately, so a member with a number but no name takes only
            // the name.
            if (StringUtils.isEmpty(member.getString("number"))) {
                member.set("number", org.getString("number"));
            }
            if (StringUtils.isEmpty(member.getString("name"))) {
                member.set("name", org.getString("name"));
            }
        }
    }
}
