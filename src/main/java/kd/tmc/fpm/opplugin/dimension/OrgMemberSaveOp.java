/*
 * Saves org members. All checks and processing are handed to OrgMemberSaveValidator and
 * OrgMemberSaveService.
 */
package kd.tmc.fpm.opplugin.dimension;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.dimension.OrgMemberSaveService;
import kd.tmc.fpm.business.validate.dimension.OrgMemberSaveValidator;

/**
 * 功能描述：责任中心成员保存操作插件
 *
 * 
 */
public class OrgMemberSaveOp extends TmcOperationServicePlugIn {

    @Override
    public ITmcBizOppService getBizOppService() {
        // A new service instance is returned on each call.
        return new OrgMemberSaveService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        // A new validator instance is returned on each call.
        return new OrgMemberSaveValidator();
    }

}
