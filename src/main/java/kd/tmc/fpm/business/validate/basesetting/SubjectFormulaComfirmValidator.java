/*
 * Checks that every subject number used in a formula is the number of a subject-dimension member
 * of the formula's body system. Any unknown numbers are listed once each in a single error, joined
 * by 、.
 */
package kd.tmc.fpm.business.validate.basesetting;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fpm.common.enums.DimsionEnums;

/**
 * 科目公式确认校验
 */
public class SubjectFormulaComfirmValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(ExtendedDataEntity[] dataEntities) {
        for (ExtendedDataEntity entity : dataEntities) {
            DynamicObject formula = entity.getDataEntity();
            QFilter filter = new QFilter("bodysystem", "=", formula.getLong("bodysystem")).and("dimtype", "=", DimsionEnums.SUBJECT.getNumber());
            Set<String> numbers = QueryServiceHelper.query("fpm_member", "number", new QFilter[]{filter}).stream()
                    .map(m -> m.getString("number")).collect(Collectors.toSet());
            // Splits on runs of + - * / parentheses and whitespace. For 1001+(1002*2) the tokens
            // are 1001, 1002 and 2; the plain number 2 is dropped, and if 1002 is not a known
            // member the message lists 1002. A missing formula becomes the empty string and
            // passes.
            String unknown = Arrays.stream(Objects.toString(formula.get("formula"), "").split("[+\\-*/()\\s]+"))
                    .filter(t -> !t.isEmpty() && !t.matches("\\d+(\\.\\d+)?") && !numbers.contains(t))
                    .distinct().collect(Collectors.joining("、"));
            if (!unknown.isEmpty()) {
                this.addErrorMessage(entity, ResManager.loadKDString("公式中有未知的科目编码：%s", "SubjectFormulaComfirmValidator_0", "tmc-fpm-business", unknown));
            }
        }
    }
}
