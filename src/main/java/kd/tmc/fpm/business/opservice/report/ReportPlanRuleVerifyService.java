/*
 * Checks that every summary subject on a report plan equals the signed total of its direct child
 * subjects on the same plan. Amounts are first totaled per subject; each subject flagged issum is
 * then compared with the sum of its children from fpm_member, subtracting children whose sumtype
 * is the MINUS code and adding the rest. Mismatches from all bills are reported together as the
 * operation message, and nothing is saved or thrown.
 */
package kd.tmc.fpm.business.opservice.report;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fpm.common.enums.MemberSumEnum;

/**
 * 预算规则校验：汇总科目的金额须等于其下级科目按汇总方式合计的金额
 */
public class ReportPlanRuleVerifyService extends AbstractTmcBizOppService {

    @Override
    public void process(DynamicObject[] dataEntities) {
        List<String> breaks = new ArrayList<>();
        for (DynamicObject bill : dataEntities) {
            Map<Long, BigDecimal> amounts = new HashMap<>();
            for (DynamicObject row : bill.getDynamicObjectCollection("entryentity")) {
                // Duplicate rows for one subject are added together before comparing.
                amounts.merge(row.getLong("subject"), row.getBigDecimal("amount"), BigDecimal::add);
            }
            for (Map.Entry<Long, BigDecimal> entry : amounts.entrySet()) {
                DynamicObject subject = BusinessDataServiceHelper.loadSingle(entry.getKey(), "fpm_member");
                // Subjects that do not load or are not summary subjects are skipped, and a summary
                // subject with no row on the bill is not checked.
                if (subject == null || !subject.getBoolean("issum")) {
                    continue;
                }
                BigDecimal sum = BigDecimal.ZERO;
                for (DynamicObject child : BusinessDataServiceHelper.load("fpm_member", "id,sumtype", new QFilter[]{new QFilter("parent", "=", entry.getKey())})) {
                    // A child subject missing from the bill counts as zero.
                    BigDecimal amount = amounts.getOrDefault(child.getLong("id"), BigDecimal.ZERO);
                    // E.g. a parent of 100 with one child of 120 added and one of 20 with the
                    // MINUS sumtype gives 100 and passes.
                    sum = MemberSumEnum.MINUS.getCode().equals(child.getString("sumtype")) ? sum.subtract(amount) : sum.add(amount);
                }
                // compareTo ignores scale, so 100 and 100.00 count as equal.
                if (sum.compareTo(entry.getValue()) != 0) {
                    breaks.add(ResManager.loadKDString("%s：科目%s的金额%s不等于下级科目汇总金额%s。", "ReportPlanRuleVerifyService_0", "tmc-fpm-business",
                            bill.getString("billno"), subject.getString("number"), entry.getValue().toPlainString(), sum.toPlainString()));
                }
            }
        }
        // Mismatch messages are joined with spaces; an empty list gives the pass message.
        operationResult.setMessage(breaks.isEmpty()
                ? ResManager.loadKDString("预算规则校验通过。", "ReportPlanRuleVerifyService_1", "tmc-fpm-business", new Object[0])
                : String.join(" ", breaks));
    }
}
