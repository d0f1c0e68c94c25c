/*
 * Computes each subject member's long number by appending its number to the parent's long number
 * read from fpm_member, with a dot between.
 */
package kd.tmc.fpm.business.opservice.dimension;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;

/**
 * 功能描述：科目成员保存服务，生成长编码
 */
public class SubjectMemberSaveService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        for (DynamicObject member : dataEntities) {
            DynamicObject parent = member.getDynamicObject("parent");
            // The parent is reloaded so the long number stored for it is used rather than the
            // value on the referenced object.
            DynamicObject parentFromDB = parent == null ? null : BusinessDataServiceHelper.loadSingle(parent.getPkValue(), "fpm_member");
            String number = member.getString("number");
            // Without a parent the long number is the number itself; e.g. parent long number
            // 1001.01 and number 03 give 1001.01.03.
            member.set("longnumber", parentFromDB == null ? number : parentFromDB.getString("longnumber") + "." + number);
        }
    }
}
