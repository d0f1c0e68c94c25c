/*
 * Operation tests for report plans and the bills around them. They cover the submit, audit and
 * change cycle with its process row, sum-rule checks, syncing amounts to OlapServer and bias
 * analysis. They also cover importing from other plans or a template, process row operations and
 * summary bills. The helpers build subject and amount rows and read header fields or entry amounts
 * as text for compact assertions.
 */
package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fpm.OpTest;
import kd.tmc.fpm.olap.service.helper.ShrekConnectServiceHelper;
import olapserver.OlapServer;

class ReportTest extends OpTest {
    private static final String P = "fpm_reportplan", PR = "fpm_reportprocess", CH = "fpm_reportchange", SUM = "fpm_reportsumplan", BIAS = "fpm_execbiasanalys", M = "fpm_member";

    /**
     * Entry pairs with subject and amount first, then any extra pairs. For example, r(31, 7) gives
     * subject 31 and amount 7.
     */
    private static Object[] r(long subject, int amount, Object... more) {
        return Stream.concat(Stream.of("subject", subject, "amount", amount), Stream.of(more)).toArray();
    }

    private static String amt(String entity, long id, int row, String field) {
        // Plain text keeps the amounts comparable as 7 or 0.2000, never in exponent form.
        return load(entity, id).getDynamicObjectCollection("entryentity").get(row).getBigDecimal(field).toPlainString();
    }

    private static String v(String entity, long id, String field) {
        return load(entity, id).getString(field);
    }

    private static void ok(OperationResult result) {
        assertTrue(result.isSuccess(), text(result));
    }

    private static void err(String expected, OperationResult result) {
        assertTrue(text(result).contains(expected), text(result));
    }

    @Test
    void planFlow() {
        // Process row 9 tracks plan 1, which has rows 7 and 3. Plan 2, R2, has no rows.
        saved(PR, "id", 9L, "reportplan", 1L);
        saved(P, "id", 1L, "entryentity", rows(r(31, 7), r(32, 3)));
        saved(P, "id", 2L, "billno", "R2");
        ok(run(P, "submitlist", 1L));
        // submitlist sums the rows into the header, 7 + 3 = 10, and moves both the plan and its
        // process row to B.
        assertEquals("10 B B", v(P, 1L, "amount") + " " + v(P, 1L, "status") + " " + v(PR, 9L, "reportstatus"));
        ok(run(P, "unsubmit", 1L));
        assertEquals("A", v(PR, 9L, "reportstatus"));
        err("只有已提交的单据才能退回", run(P, "repulse", 1L));
        err("只有已提交的单据才能审核", run(P, "audit", 1L));
        ok(run(P, "save", rec(P, "id", 1L, "entryentity", rows(r(31, 7), r(32, 5)))));
        // Resaving with rows 7 and 5 recomputes the header amount to 12.
        assertEquals("12", v(P, 1L, "amount"));
        // In this batch only R2 is refused for having no rows. Plan 1 is submitted, which is why
        // the repulse that follows succeeds.
        err("R2：单据没有预算数据", run(P, "submit", 1L, 2L));
        ok(run(P, "repulse", 1L));
        assertEquals("A", v(PR, 9L, "reportstatus"));
        ok(run(P, "submit", 1L));
        assertEquals("B", v(PR, 9L, "reportstatus"));
        ok(run(P, "audit", 1L));
        // Audit copies row amount 7 into both planamt and originalplanamt and sets the process row
        // to C.
        assertEquals("7 7 C", amt(P, 1L, 0, "planamt") + " " + amt(P, 1L, 0, "originalplanamt") + " " + v(PR, 9L, "reportstatus"));
        ok(run(P, "change", 1L));
        long change = (Long) find(CH, "reportplan", 1L)[0].getPkValue();
        // A change bill starts at status A. Its row 1 copies plan amount 5 into both amount and
        // oldamount.
        assertEquals("A 5 5", v(CH, change, "status") + " " + amt(CH, change, 1, "amount") + " " + amt(CH, change, 1, "oldamount"));
        // While that change is open, a second change and unaudit are refused. The untouched change
        // cannot be submitted or tracked.
        err("正在变更中", run(P, "change", 1L));
        err("正在变更，不能反审核", run(P, "unaudit", 1L));
        err("变更单没有变更任何金额", run(CH, "submit", change));
        err("没有可跟踪的审批记录", run(CH, "trackup", change));
        // Deleting the open change lets a new change be created.
        ok(run(CH, "delete", change));
        ok(run(P, "change", 1L));
        DynamicObject edit = find(CH, "reportplan", 1L)[0];
        edit.getDynamicObjectCollection("entryentity").get(0).set("amount", 9);
        ok(run(CH, "submit", edit));
        ok(run(CH, "trackup", edit));
        ok(run(CH, "audit", edit));
        // Auditing the change writes 9 into row 0's amount and planamt, and row 1 stays at 5.
        assertEquals("9 9 5", amt(P, 1L, 0, "amount") + " " + amt(P, 1L, 0, "planamt") + " " + amt(P, 1L, 1, "amount"));
        ok(run(P, "unaudit", 1L));
        // Unaudit clears planamt to 0 and returns both the plan and the process row to A.
        assertEquals("0 A A", amt(P, 1L, 0, "planamt") + " " + v(P, 1L, "status") + " " + v(PR, 9L, "reportstatus"));
    }

    @Test
    void ruleCheck() {
        // S0 sums S1 with + and S2 with -: 7 - 3 = 4. The plan's 10 for S0 fails the check, and
        // the change and summary bills with 4 pass.
        saved(M, "id", 30L, "number", "S0", "issum", true);
        saved(M, "id", 31L, "number", "S1", "parent", 30L, "sumtype", "+");
        saved(M, "id", 32L, "number", "S2", "parent", 30L, "sumtype", "-");
        saved(P, "id", 1L, "billno", "R1", "entryentity", rows(r(30, 10), r(31, 7), r(32, 3)));
        saved(CH, "id", 2L, "entryentity", rows(r(30, 4), r(31, 7), r(32, 3)));
        saved(SUM, "id", 3L, "entryentity", rows(r(30, 4), r(31, 7), r(32, 3)));
        err("R1：科目S0的金额10不等于下级科目汇总金额4", run(P, "rulecheck", 1L));
        err("预算规则校验通过", run(CH, "rulecheck", 2L));
        err("预算规则校验通过", run(SUM, "rulecheck", 3L));
    }

    @Test
    void syncToOlap() throws Exception {
        saved("fpm_globalconfig", "key", "shrekaddress", "value", "127.0.0.1:" + OlapServer.start(0));
        saved("fpm_bodysystem", "id", 5L, "number", "BS");
        saved("bos_org", "id", 6L, "number", "O1");
        saved(M, "id", 40L, "number", "P1");
        saved(M, "id", 31L, "number", "S1");
        saved(P, "id", 1L, "bodysystem", 5L, "org", 6L, "period", 40L, "entryentity", rows(r(31, 7)));
        // The cube BS is created directly before the sync.
        ShrekConnectServiceHelper.execute("CUBE BS");
        ok(run(P, "syncmdd", 1L));
        // The stored cell is keyed by the numbers of the body system, org, period member and
        // subject: BS, O1, P1 and S1.
        assertEquals("7", ShrekConnectServiceHelper.execute("GET BS O1 P1 S1"));
    }

    @Test
    void biasAnalysis() {
        // Plan 1 is audited with row 31 at plan 100 and actual 80, and row 32 with actual 5 but no
        // plan amount. Plan 2 is not audited.
        saved(P, "id", 1L, "status", "C", "biasexplain", "why", "entryentity", rows(r(31, 0, "planamt", 100, "actamt", 80), r(32, 0, "actamt", 5)));
        saved(P, "id", 2L);
        saved(SUM, "id", 3L, "status", "C", "biasexplain", "sum");
        // Only plan 2 is refused, so plan 1 gets an analysis and plan 2 has none to record.
        err("只有已审核的单据才能进行偏差分析", run(P, "execbiasanalys", 1L, 2L));
        err("尚未进行偏差分析", run(P, "execbiasrecord", 2L));
        long analysis = load(P, 1L).getLong("biasanalys");
        // Row 31 gives 100 - 80 = 20 and 20/100 = 0.2000. Row 32 has no plan amount and gets rate
        // 0.
        assertEquals("20 0.2000 0", amt(BIAS, analysis, 0, "biasamt") + " " + amt(BIAS, analysis, 0, "biasrate") + " " + amt(BIAS, analysis, 1, "biasrate"));
        ok(run(P, "execbiasrecord", 1L));
        // Recording copies the plan's biasexplain into the analysis explain.
        assertEquals("why", v(BIAS, analysis, "explain"));
        ok(run(P, "execbiasanalys", 1L));
        // Running the analysis again reuses the same analysis record.
        assertEquals(analysis, load(P, 1L).getLong("biasanalys"));
        ok(run(SUM, "execbiasanalys", 3L));
        ok(run(SUM, "execbiasrecord", 3L));
        // For a summary bill, the analysis names fpm_reportsumplan as its source entity.
        assertEquals(SUM + " sum", v(BIAS, load(SUM, 3L).getLong("biasanalys"), "srcentity") + " " + v(BIAS, load(SUM, 3L).getLong("biasanalys"), "explain"));
        // Deleting the plan's analysis, together with an unlinked one, clears the plan's
        // biasanalys link.
        ok(run(BIAS, "delete", analysis, saved(BIAS)));
        assertNull(load(P, 1L).getDynamicObject("biasanalys"));
    }

    @Test
    void importFormsAndTemplate() {
        // Template 8 is released with subjects 31 and 32. Audited plans 1 and 2 use it with
        // subject 31 amounts 1 and 7.
        saved("fpm_template", "id", 8L, "isrelease", true, "accountentry", rows(r(31, 0), r(32, 0)));
        saved(P, "id", 1L, "template", 8L, "status", "C", "entryentity", rows(r(31, 1)));
        saved(P, "id", 2L, "template", 8L, "status", "C", "entryentity", rows(r(31, 7)));
        saved(P, "id", 3L, "template", 8L, "status", "A");
        saved(P, "id", 4L, "template", 9L, "status", "A");
        ok(run(P, "importforms", 3L));
        // Plan 4 points at template 9, which is not a released template, so it is refused.
        err("模板未发布", run(P, "importtemplate", 3L, 4L));
        // Plan 3 ends with row 0 at 7, the amount of plan 2, and row 1 for subject 32 at 0.
        assertEquals("7 0 32", amt(P, 3L, 0, "amount") + " " + amt(P, 3L, 1, "amount") + " " + amt(P, 3L, 1, "subject"));
    }

    @Test
    void progressRows() {
        // Process row 9 belongs to plan 1 at status A, and process row 10 to plan 2 at status B.
        saved(PR, "id", 9L, "reportplan", 1L);
        saved(PR, "id", 10L, "reportplan", 2L, "reportstatus", "B");
        saved(P, "id", 1L, "status", "A");
        saved(P, "id", 2L, "status", "B");
        // Each batch refuses only one of the two rows. Delete removes plan 1, while submitted plan
        // 2 keeps status B.
        assertEquals(1, run(PR, "messageinform", 9L, 10L).getAllErrorInfo().size());
        assertEquals(1, run(PR, "delete", 9L, 10L).getAllErrorInfo().size());
        assertNull(load(P, 1L));
        assertEquals("B", v(P, 2L, "status"));
    }

    @Test
    void summaryBill() {
        saved(P, "id", 1L, "status", "C");
        saved(P, "id", 2L);
        // Summary 3 takes audited plan 1 and summary 4 takes unaudited plan 2, so only H4 is
        // refused on submit.
        ok(run(SUM, "save", rec(SUM, "id", 3L, "srcentry", rows(new Object[]{"reportplan", 1L}))));
        saved(SUM, "id", 4L, "billno", "H4", "srcentry", rows(new Object[]{"reportplan", 2L}));
        err("H4：汇总来源单据", run(SUM, "submit", 3L, 4L));
        // Submitting summary 3 marks plan 1 as summarized, which blocks its unaudit until unsubmit
        // clears the flag.
        assertEquals("true", v(P, 1L, "issummarized"));
        err("已被汇总", run(P, "unaudit", 1L));
        ok(run(SUM, "unsubmit", 3L));
        assertEquals("false", v(P, 1L, "issummarized"));
        run(SUM, "submit", 3L);
        // Unaudit needs an audited summary. After audit, unaudit and then delete succeed, and plan
        // 1 stays unmarked.
        err("只有已审核的汇总单才能反审核", run(SUM, "unaudit", 3L));
        ok(run(SUM, "audit", 3L));
        ok(run(SUM, "unaudit", 3L));
        ok(run(SUM, "delete", 3L));
        assertEquals("false", v(P, 1L, "issummarized"));
    }
}
