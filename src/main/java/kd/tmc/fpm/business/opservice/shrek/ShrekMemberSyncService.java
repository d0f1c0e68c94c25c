/*
 * Sends each member to the multidimensional store as a MEMBER command with the numbers of its body
 * system, its dimension, itself and its parent. Members are sent in ascending level order, so a
 * parent in the same batch goes before its children.
 */
package kd.tmc.fpm.business.opservice.shrek;

import java.util.Arrays;
import java.util.Comparator;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fpm.olap.service.helper.ShrekConnectServiceHelper;

/**
 * 成员同步多维数据库：按层级把成员加到其维度的上级成员之下
 */
public class ShrekMemberSyncService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        // Sorts a copy so the caller's array keeps its order. Arrays.sort on objects is stable, so
        // members of equal level keep their input order.
        DynamicObject[] members = dataEntities.clone();
        Arrays.sort(members, Comparator.comparingInt(member -> member.getInt("level")));
        for (DynamicObject member : members) {
            DynamicObject bodySystem = BusinessDataServiceHelper.loadSingle(member.getDynamicObject("bodysystem").getPkValue(), "fpm_bodysystem");
            DynamicObject dimension = BusinessDataServiceHelper.loadSingle(member.getDynamicObject("dimension").getPkValue(), "fpm_dimension");
            DynamicObject parent = member.getDynamicObject("parent");
            DynamicObject parentFromDB = parent == null ? null : BusinessDataServiceHelper.loadSingle(parent.getPkValue(), "fpm_member");
            // A member with no parent is sent with - in the parent position.
            ShrekConnectServiceHelper.execute("MEMBER " + bodySystem.getString("number") + " " + dimension.getString("number") + " "
                    + member.getString("number") + " " + (parentFromDB == null ? "-" : parentFromDB.getString("number")));
        }
    }
}
