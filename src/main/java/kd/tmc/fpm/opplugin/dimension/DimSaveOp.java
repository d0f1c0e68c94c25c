/*
 * Saves dimensions (fpm_dimension). It loads extra fields, checks each dimension's code or base
 * data inside its body system, and may trigger a sync after the transaction. Base data of the
 * custom type with members from the custom source gets three code checks: the first character must
 * be a letter, the code may have at most 10 characters, and no other dimension in the body system
 * may use it. Any other base data type may back only one dimension per body system. After the
 * transaction, the syncdim_mdd operation runs when the startmutilsync setting is on.
 */
package kd.tmc.fpm.opplugin.dimension;

import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.tmc.fpm.common.enums.DimMemberFromEnum;
import kd.tmc.fpm.common.enums.DimsionEnums;
import kd.tmc.fpm.common.helper.FpmGlobalConfigHelper;

/**
 * 维度数据保存操作
 * 
 * 
 */
public class DimSaveOp extends AbstractOperationServicePlugIn{

	@Override
	public void onPreparePropertys(PreparePropertysEventArgs e) {
		super.onPreparePropertys(e);
		List<String> fieldKeys = e.getFieldKeys();
		// These fields are loaded so that the validator can read memberfrom, basedata and
		// bodysystem from each entity.
		fieldKeys.add("memberfrom");
		fieldKeys.add("basedata");
		fieldKeys.add("bodysystem");
	}

	@Override
	public void onAddValidators(AddValidatorsEventArgs e) {
		super.onAddValidators(e);
		e.getValidators().add(new AbstractValidator() {
			@Override
			public void validate() {
				for (ExtendedDataEntity dataEntity : this.dataEntities) {
					DynamicObject dim = dataEntity.getDataEntity();
					String baseDataType = dim.getString("basedata");
					// 判断自定义
					if (DimsionEnums.CUSTOM.getNumber().equals(baseDataType)) {
						// valueOf needs memberfrom to hold the exact name of a DimMemberFromEnum
						// constant; any other value throws.
						DimMemberFromEnum dimMemberFromEnum = DimMemberFromEnum.valueOf(dim.getString("memberfrom"));
						if (DimMemberFromEnum.CUSTOM == dimMemberFromEnum) {
							String customNumber = dim.getString("number");
							// Only the first character is tested: "A01" passes and "1AB" is
							// rejected.
							String prefix = customNumber.substring(0, 1);
							if(!prefix.matches("[a-zA-Z]")) {
								this.addErrorMessage(dataEntity, ResManager.loadKDString("保存失败，编码首位需为字母。", "DimSaveOpValidator_2", "tmc-fpm-opplugin", new Object[0]));
								// Each continue ends the checks for this entity, so a dimension
								// gets at most one of these errors.
								continue;
							}
							// For example, "ABCDEFGHIJKL" (12 characters) is cut to "ABCDEFGHIJ"
							// on the entity, and the save is still rejected with the length error.
							if (customNumber.length() > 10) {
								dim.set("number", customNumber.substring(0,10));
								this.addErrorMessage(dataEntity, ResManager.loadKDString("编码长度限制10位以内，请确认。", "DimSaveOpValidator_3", "tmc-fpm-opplugin", new Object[0]));
								continue;
							}
							// Codes must be unique only within one body system, and the
							// dimension's own id is excluded so that re-saving it is allowed. The
							// body system key is passed through toString and Long.valueOf, so it
							// must be a number.
							QFilter[] qFilters = new QFilter[] {new QFilter("number", "=", customNumber),
                                    new QFilter("bodysystem", "=",Long.valueOf(dim.getDynamicObject("bodysystem").getPkValue().toString())),
                                    new QFilter("id", "!=", dim.getPkValue())};
							DynamicObjectCollection dims = QueryServiceHelper.query("fpm_dimension", "id", qFilters);
							if (!CollectionUtils.isEmpty(dims)) {
								this.addErrorMessage(dataEntity, ResManager.loadKDString("当前自定义维度编码已存在，请确认。", "DimSaveOpValidator_4", "tmc-fpm-opplugin", new Object[0]));
								continue;
							}
						}
					} else {
						// For non-custom base data, the base data type is what must be unique
						// within the body system, not the code.
						QFilter[] tQFilter = new QFilter[] {
                                new QFilter("basedata", "=", baseDataType),
                                new QFilter("bodysystem", "=",Long.valueOf(dim.getDynamicObject("bodysystem").getPkValue().toString())),
                                new QFilter("id", "!=", dim.getPkValue())
                        };
						DynamicObjectCollection dims = QueryServiceHelper.query("fpm_dimension", "id,name,number",tQFilter);
						if (dims != null && dims.size() > 0) {
							this.addErrorMessage(dataEntity, ResManager.loadKDString("基础资料已作为体系内的可选维度，不可再次选择作为新增维度","DimSaveOpValidator_1", "tmc-fpm-opplugin", new Object[0]));
							continue;
						} 
					}
				}
					
			}
			
		});
	}

	@Override
	public void beginOperationTransaction(BeginOperationTransactionArgs e) {
		// Only delegates to the base class; nothing extra happens at the start of the transaction.
		super.beginOperationTransaction(e);
	}

	@Override
	public void afterExecuteOperationTransaction(AfterOperationArgs e) {
		super.afterExecuteOperationTransaction(e);
		// The sync runs only after the transaction and only when the global setting startmutilsync
		// is on.
		if (FpmGlobalConfigHelper.getBooleanConfigByKey("startmutilsync")) {
			// The just-saved dimensions are passed straight to syncdim_mdd on fpm_dimension with a
			// default OperateOption.
			OperationServiceHelper.executeOperate("syncdim_mdd", "fpm_dimension", e.getDataEntities(), OperateOption.create());
		}
	}
	
	
	

}
