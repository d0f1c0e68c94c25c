/*
 * Operation tests for smart collection plans, the in/out collection bills gathered from pool rows,
 * approval dispose submits and cron plan template deletes. Errors are matched by bill number
 * prefixes in the joined text. show flattens chosen header fields and subject=amount entries into
 * one string, so a whole bill is checked at once.
 */
package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fpm.OpTest;

class SmartCollectTest extends OpTest {
    private static final String P = "fpm_smartcollectplan";
    private static final String C = "fpm_inoutcollect";

    /**
     * Returns its pairs as an array, so rows(o(...), o(...)) reads as one row per call.
     */
    private static Object[] o(Object... pairs) {
        return pairs;
    }

    private static String show(DynamicObject bill, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(bill.getString(key)).append(' ');
        }
        // Amounts print as whole numbers, so 15.00 shows as 15.
        bill.getDynamicObjectCollection("entryentity").forEach(r -> text.append(r.getLong("subject")).append('=').append(r.getBigDecimal("amount").intValue()).append(' '));
        return text.toString().trim();
    }

    @Test
    void planSaveStartsDisabledThenEnableGatherAndDisable() {
        // Pool rows are org 7 with subject 3 at 10 and 5 and subject 4 at 2, and org 6 with
        // subject 3 at 1.
        for (long[] pool : new long[][]{{7, 3, 10}, {7, 4, 2}, {7, 3, 5}, {6, 3, 1}}) {
            saved("fpm_inoutpool", "org", pool[0], "subject", pool[1], "amount", pool[2]);
        }
        // S2 has no org rows and is refused. S1 is saved even though it asks for enable 1.
        assertTrue(text(run(P, "save", rec(P, "number", "S1", "enable", "1", "bodysystem", 5L, "crontemplate", 9L,
                "orgentry", rows(o("org", 7L), o("org", 8L))), rec(P, "number", "S2"))).contains("S2：请至少添加"));
        long plan = find(P, "number", "S1")[0].getLong("id");
        // S1 still reads as not enabled, so it cannot gather before enable.
        assertTrue(text(run(P, "startgather", plan)).contains("S1：方案未启用"));
        run(P, "enable", plan);
        run(P, "save", load(P, plan));
        // Only org 7 has pool rows, so one bill is made and org 8 gets none.
        assertTrue(text(run(P, "startgather", plan)).contains("已生成1张"));
        // The bill starts at A with body system 5, cron template 9 and the plan id. Subject 3 sums
        // 10 + 5 = 15 and subject 4 is 2.
        assertEquals("A 5 9 " + plan + " 3=15 4=2", show(find(C, "org", 7L)[0], "status", "bodysystem", "crontemplateid", "smartcollectplan"));
        var option = OperateOption.create();
        // The schemeId option names another plan with only org 6. Gathering then fills org 6 with
        // 3=1 and adds no second bill for org 7.
        option.setVariableValue("schemeId", String.valueOf(saved(P, "orgentry", rows(o("org", 6L)))));
        run(P, "startgather", option, plan);
        assertEquals("3=1", show(find(C, "org", 6L)[0]));
        assertEquals(1, find(C, "org", 7L).length);
        run(P, "disable", plan);
        // Disable stores enable as "0".
        assertEquals("0", load(P, plan).getString("enable"));
    }

    @Test
    void collectBillSubmitAuditGenBillAndUnaudit() {
        long plan = saved(P, "number", "S1");
        // Bill C1 has subject 3 at amount 15 with forecast 20, and subject 4 at amount 2 with no
        // forecast.
        long bill = saved(C, "billno", "C1", "org", 7L, "bodysystem", 5L, "smartcollectplan", plan,
                "entryentity", rows(o("subject", 3L, "amount", 15, "forecastamt", 20), o("subject", 4L, "amount", 2)));
        // Audit, and genbill from the bill, both need a submitted bill.
        assertTrue(text(run(C, "audit", bill)).contains("C1：只有已提交"));
        assertFalse(run(C, "genbill", bill).isSuccess());
        run(C, "submit", bill);
        String none = "[S1：没有已审核且未生成报表的收支采集单。]";
        // A bill that is only submitted does not count, so the plan finds nothing to generate.
        assertEquals(none, run(P, "genbill", plan).getAllErrorInfo().toString());
        run(C, "syncupdate", bill);
        run(C, "audit", bill);
        assertTrue(run(P, "genbill", plan).isSuccess());
        run(C, "genbill", bill);
        // The report plan starts at A for org 7 and body system 5. Subject 3 carries the forecast
        // 20 rather than 15, and subject 4 keeps 2.
        assertEquals("A 7 5 3=20 4=2", show(load("fpm_reportplan", load(C, bill).getLong("reportplan")), "status", "org", "bodysystem"));
        // Once a report exists, unaudit is refused, the bill cannot generate again and the plan
        // again finds nothing.
        assertTrue(text(run(C, "unaudit", bill)).contains("C1：已生成报表"));
        assertFalse(run(C, "genbill", bill).isSuccess());
        assertEquals(none, run(P, "genbill", plan).getAllErrorInfo().toString());
    }

    @Test
    void approvalDisposeRejectionNeedsAnOpinion() {
        String d = "fpm_approvaldispose";
        // D1 has no result and D2 is a rejection (0) with no opinion, so both are refused. D3 and
        // D4 are submitted to status B.
        var result = run(d, "submit", rec(d, "billno", "D1"), rec(d, "billno", "D2", "approveresult", "0"),
                rec(d, "billno", "D3", "approveresult", "0", "approveopinion", "no"), rec(d, "billno", "D4", "approveresult", "1"));
        assertEquals("[D1：审批结果不能为空。, D2：审批不通过时审批意见不能为空。]", result.getAllErrorInfo().toString());
        assertEquals(2, find(d, "status", "B").length);
    }

    @Test
    void cronPlanTemplateDeleteTakesOnlyDisabledFreeTemplates() {
        long enabled = saved("fpm_cronplanmaintain", "number", "T1", "enable", "1");
        long linked = saved("fpm_cronplanmaintain", "number", "T2", "enable", "0");
        long free = saved("fpm_cronplanmaintain", "number", "T3", "enable", "0");
        saved(C, "crontemplateid", linked);
        // T1 is enabled and T2 is referenced by a collection bill, so both are refused. Only T3 is
        // deleted.
        var result = run("fpm_cronplanmaintain", "delete", enabled, linked, free);
        assertEquals("[【T1】：只能删除禁用的数据, 单据【T2】存在关联的收支采集单，不可删除]", result.getAllErrorInfo().toString());
        assertNull(load("fpm_cronplanmaintain", free));
        assertEquals("T2", load("fpm_cronplanmaintain", linked).getString("number"));
    }
}
