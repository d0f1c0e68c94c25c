package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fpm.OpTest;

class BaseSettingTest extends OpTest {

    private static void refused(OperationResult result, String message) {
        assertFalse(result.isSuccess());
        assertTrue(text(result).contains(message), text(result));
    }

    private static void ok(OperationResult result) {
        assertTrue(result.isSuccess(), text(result));
    }

    @Test
    void executeTimeSaveWritesControlTimes() {
        long body = saved("fpm_bodysystem", "number", "B1");
        refused(run("fpm_executetime", "save", rec("fpm_executetime", "bodysystem", body, "starttime", "2024-02-01", "endtime", "2024-01-01")), "开始时间须早于结束时间");
        ok(run("fpm_executetime", "save", rec("fpm_executetime", "bodysystem", body, "starttime", "2024-01-01", "endtime", "2024-02-01")));
        assertEquals("2024-02-01", load("fpm_bodysystem", body).getString("controlendtime"));
    }

    @Test
    void internalCancelRulesKeepTheirRules() {
        String r = "fpm_internalcancelrule";
        refused(run(r, "save", rec(r, "subject", 3L, "oppsubject", 3L)), "不能相同");
        long a = saved(r, "bodysystem", 1L, "subject", 3L, "oppsubject", 4L, "enable", "1");
        long b = saved(r, "bodysystem", 1L, "subject", 3L, "oppsubject", 4L, "enable", "0");
        refused(run(r, "enable", b), "已启用规则");
        refused(run(r, "disable", b), "数据未启用");
        refused(run(r, "delete", a), "数据已启用");
        ok(run(r, "disable", a));
        ok(run(r, "enable", b));
        ok(run(r, "delete", a));
        assertEquals(1, find(r, "enable", "1").length);
    }

    @Test
    void matchRulesNeedRowsAndEnableOnce() {
        String r = "fpm_matchrule";
        refused(run(r, "save", rec(r, "number", "M1")), "至少录入一行");
        long rule = saved(r, "number", "M2", "enable", "0", "entryentity", rows(new Object[]{"field", "org"}));
        ok(run(r, "enable", rule));
        refused(run(r, "enable", rule), "数据已启用");
    }

    @Test
    void orgReportTypesAreUniqueAndGuarded() {
        String r = "fpm_orgreporttype";
        long type = saved(r, "org", 7L, "reporttype", "M", "bodysystem", 1L, "enable", "1");
        refused(run(r, "save", rec(r, "org", 7L, "reporttype", "M", "bodysystem", 1L)), "相同的编报类型");
        saved("fpm_reportpreparation", "reporttype", "M", "bodysystem", 1L, "enable", "1");
        refused(run(r, "disable", type), "已启用的编报方案");
        refused(run(r, "delete", type), "数据已启用");
    }

    @Test
    void reportPreparationGeneratesBillsOncePerOrg() {
        String r = "fpm_reportpreparation";
        long released = saved("fpm_template", "isrelease", true);
        saved("bos_org", "id", 7L, "number", "O7");
        saved("bos_org", "id", 8L, "number", "O8");
        refused(run(r, "save", rec(r, "template", saved("fpm_template"))), "已发布的模板");
        DynamicObject prep = rec(r, "number", "P1", "template", released, "period", 9L,
                "orgentry", rows(new Object[]{"org", 7L}, new Object[]{"org", 8L}));
        ok(run(r, "save", prep));
        long id = (Long) prep.getPkValue();
        refused(run(r, "genreport", id), "未启用");
        refused(run(r, "modifydeclaretime", id), "没有暂存");
        refused(run(r, "enable", saved(r)), "至少录入一个编报组织");
        ok(run(r, "enable", id));
        assertEquals("已生成2张编制单据。", run(r, "genreport", id).getMessage());
        assertEquals("已生成0张编制单据。", run(r, "genreport", id).getMessage());
        assertEquals("P1-O8", find("fpm_reportplan", "org", 8L)[0].getString("billno"));
        assertEquals(2, find("fpm_reportprocess", "preparation", id).length);
        ok(run(r, "modifydeclaretime", id));
    }

    @Test
    void reportPreparationGeneratesBillsThroughTheQueue() {
        String r = "fpm_reportpreparation";
        saved("bos_org", "id", 7L, "number", "O7");
        long id = saved(r, "number", "P1", "enable", "1", "orgentry", rows(new Object[]{"org", 7L}));
        ok(run(r, "genmq", id));
        ok(run(r, "genmq", id));
        assertEquals("P1-O7", find("fpm_reportplan", "preparation", id)[0].getString("billno"));
        assertEquals(1, find("fpm_reportplan", "preparation", id).length);
        assertEquals(1, find("fpm_reportprocess", "org", 7L).length);
    }

    @Test
    void subjectFormulaAndCancelConfigConfirm() {
        String f = "fpm_subjectformula";
        String c = "fpm_subjectcancelconfig";
        Object[] pair = {"subject", 3L, "oppsubject", 4L};
        saved("fpm_member", "number", "S1", "bodysystem", 1L, "dimtype", "Subject");
        saved("fpm_member", "number", "O1", "bodysystem", 1L, "dimtype", "Org");
        refused(run(f, "confirm", rec(f, "bodysystem", 1L, "formula", "(S1+O1)*2.5-X")), "未知的科目编码：O1、X");
        ok(run(f, "confirm", rec(f, "bodysystem", 1L, "formula", "S1 / 2")));
        refused(run(c, "confirm", rec(c, "entryentity", rows(pair, pair))), "不能重复");
        ok(run(c, "confirm", rec(c, "entryentity", rows(pair))));
    }

    @Test
    void summaryConfigsSyncAuditedBillsOfChildOrgs() {
        String r = "fpm_summaryconfig";
        refused(run(r, "save", rec(r, "entryentity",
                rows(new Object[]{"org", 2L, "parentorg", 1L}, new Object[]{"org", 2L, "parentorg", 3L}))), "多个上级");
        saved(r, "bodysystem", 1L, "enable", "1");
        long config = saved(r, "bodysystem", 1L, "enable", "0",
                "entryentity", rows(new Object[]{"org", 2L, "parentorg", 1L}, new Object[]{"org", 3L, "parentorg", 1L}));
        refused(run(r, "enable", config), "已有启用");
        refused(run(r, "disable", config), "数据未启用");
        for (long org = 2; org <= 4; org++) {
            saved("fpm_reportplan", "org", Math.min(org, 3), "bodysystem", 1L, "period", 9L, "status", org == 4 ? "A" : "C",
                    "entryentity", rows(new Object[]{"subject", 5L, "amount", new BigDecimal("10")}));
        }
        ok(run(r, "sync", config));
        ok(run(r, "sync", config));
        DynamicObject[] sums = find("fpm_reportsumplan", "org", 1L);
        assertEquals(1, sums.length);
        DynamicObject row = sums[0].getDynamicObjectCollection("entryentity").get(0);
        assertEquals(0, new BigDecimal("20").compareTo(row.getBigDecimal("reportplanamt")));
        assertEquals(2, sums[0].getDynamicObjectCollection("srcentry").size());
        ok(run(r, "delete", config));
    }
}
