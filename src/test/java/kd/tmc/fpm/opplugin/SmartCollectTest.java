package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fpm.OpTest;

class SmartCollectTest extends OpTest {
    private static final String P = "fpm_smartcollectplan";
    private static final String C = "fpm_inoutcollect";

    private static Object[] o(Object... pairs) {
        return pairs;
    }

    private static String show(DynamicObject bill, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(bill.getString(key)).append(' ');
        }
        bill.getDynamicObjectCollection("entryentity").forEach(r -> text.append(r.getLong("subject")).append('=').append(r.getBigDecimal("amount").intValue()).append(' '));
        return text.toString().trim();
    }

    @Test
    void planSaveStartsDisabledThenEnableAndDisable() {
        OperationResult result = run(P, "save", rec(P, "number", "S1", "enable", "1", "orgentry", rows(o("org", 7L))), rec(P, "number", "S2"));
        assertTrue(text(result).contains("S2：请至少添加"), text(result));
        long id = find(P, "number", "S1")[0].getLong("id");
        assertEquals("0", load(P, id).getString("enable"));
        run(P, "enable", id);
        run(P, "save", load(P, id));
        assertEquals("1", load(P, id).getString("enable"));
        run(P, "disable", id);
        assertEquals("0", load(P, id).getString("enable"));
    }

    @Test
    void startGatherSumsThePoolPerOrgAndSubject() {
        long plan = saved(P, "enable", "1", "bodysystem", 5L, "crontemplate", 9L, "orgentry", rows(o("org", 7L), o("org", 8L)));
        long off = saved(P, "number", "S2", "enable", "0", "orgentry", rows(o("org", 7L)));
        long other = saved(P, "orgentry", rows(o("org", 6L)));
        saved("fpm_inoutpool", "org", 7L, "subject", 3L, "amount", 10);
        saved("fpm_inoutpool", "org", 7L, "subject", 4L, "amount", 2);
        saved("fpm_inoutpool", "org", 7L, "subject", 3L, "amount", 5);
        saved("fpm_inoutpool", "org", 6L, "subject", 3L, "amount", 1);
        String message = text(run(P, "startgather", plan, off));
        assertTrue(message.contains("已生成1张") && message.contains("S2：方案未启用"), message);
        assertEquals("A 5 9 " + plan + " 3=15 4=2", show(find(C, "org", 7L)[0], "status", "bodysystem", "crontemplateid", "smartcollectplan"));
        OperateOption option = OperateOption.create();
        option.setVariableValue("schemeId", String.valueOf(other));
        assertTrue(run(P, "startgather", option, plan).isSuccess());
        assertEquals("3=1", show(find(C, "org", 6L)[0]));
        assertEquals(1, find(C, "org", 7L).length);
    }

    @Test
    void genBillCheckNeedsAnAuditedBillWithoutReport() {
        long ready = saved(P, "number", "S1");
        long done = saved(P, "number", "S2");
        saved(C, "smartcollectplan", ready, "status", "C");
        saved(C, "smartcollectplan", done, "status", "C", "reportplan", 4L);
        saved(C, "smartcollectplan", done, "status", "B");
        assertEquals("[S2：没有已审核且未生成报表的收支采集单。]", run(P, "genbill", ready, done).getAllErrorInfo().toString());
    }

    @Test
    void collectBillSubmitAuditGenBillAndUnaudit() {
        long bill = saved(C, "billno", "C1", "status", "A", "org", 7L, "bodysystem", 5L,
                "entryentity", rows(o("subject", 3L, "amount", 15, "forecastamt", 20), o("subject", 4L, "amount", 2)));
        assertTrue(text(run(C, "audit", bill)).contains("C1：只有已提交"));
        assertFalse(run(C, "genbill", bill).isSuccess());
        run(C, "submit", bill);
        run(C, "syncupdate", bill);
        run(C, "audit", bill);
        run(C, "genbill", bill);
        assertEquals("A 7 5 3=20 4=2", show(load("fpm_reportplan", load(C, bill).getLong("reportplan")), "status", "org", "bodysystem"));
        assertTrue(text(run(C, "unaudit", bill)).contains("C1：已生成报表"));
        assertFalse(run(C, "genbill", bill).isSuccess());
    }

    @Test
    void approvalDisposeRejectionNeedsAnOpinion() {
        String d = "fpm_approvaldispose";
        OperationResult result = run(d, "submit", rec(d, "billno", "D1"), rec(d, "billno", "D2", "approveresult", "0"),
                rec(d, "billno", "D3", "approveresult", "0", "approveopinion", "no"), rec(d, "billno", "D4", "approveresult", "1"));
        assertEquals("[D1：审批结果不能为空。, D2：审批不通过时审批意见不能为空。]", result.getAllErrorInfo().toString());
        assertEquals("B", find(d, "billno", "D4")[0].getString("status"));
        assertEquals(2, result.getSuccessPkIds().size());
    }
}
