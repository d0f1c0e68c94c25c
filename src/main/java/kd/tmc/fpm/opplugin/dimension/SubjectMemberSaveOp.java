/*
 * Saves subject members. SubjectMemberSaveValidator does the checks and SubjectMemberSaveService
 * does the processing.
 */
package kd.tmc.fpm.opplugin.dimension;

import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.opservice.dimension.SubjectMemberSaveService;
import kd.tmc.fpm.business.validate.dimension.SubjectMemberSaveValidator;

/**
 * Each getter returns a new instance on every call.
 */
public class SubjectMemberSaveOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new SubjectMemberSaveService();
    }

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new SubjectMemberSaveValidator();
    }


}
