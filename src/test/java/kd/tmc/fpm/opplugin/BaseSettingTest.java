/*
 * Operation tests for the base settings forms. Each test stores fixtures through OpTest into a
 * store emptied before every test. It then runs save, enable, disable, delete or form-specific
 * operations and checks a fragment of the joined result text or the records left behind.
 */
package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fpm.OpTest;

class BaseSettingTest extends OpTest {
    /**
     * Passes when the joined message and error text contains the fragment, so each check pins only
     * part of a localized message. The full text is shown on failure.
     */
    private static void refused(OperationResult result, String message) {
        assertTrue(text(result).contains(message), text(result));
    }

    private static void ok(OperationResult result) {
        assertTrue(result.isSuccess(), text(result));
    }

    @Test
    void executeTimeSaveWritesControlTimes() {
        String t = "fpm_executetime";
        long body = saved("fpm_bodysystem");
        // A start time after the end time is refused. A valid save copies its endtime into the
        // linked body system's controlendtime.
        refused(run(t, "save", rec(t, "starttime", "2024-02-01", "endtime", "2024-01-01")), "开始时间须早于结束时间");
        ok(run(t, "save", rec(t, "bodysystem", body, "starttime", "2024-01-01", "endtime", "2024-02-01")));
        assertEquals("2024-02-01", load("fpm_bodysystem", body).getString("controlendtime"));
    }

    @Test
    void internalCancelRulesKeepTheirRules() {
        String r = "fpm_internalcancelrule";
        // A rule whose subject and opposite subject are the same is refused.
        refused(run(r, "save", rec(r, "subject", 3L, "oppsubject", 3L)), "不能相同");
        // saved writes straight to the store without running save. Rule a starts enabled and rule
        // b shares its subject pair while disabled, so enabling b clashes with a until a is
        // disabled.
        long a = saved(r, "bodysystem", 1L, "subject", 3L, "oppsubject", 4L, "enable", "1");
        long b = saved(r, "bodysystem", 1L, "subject", 3L, "oppsubject", 4L);
        refused(run(r, "enable", b), "已启用规则");
        refused(run(r, "disable", b), "数据未启用");
        refused(run(r, "delete", a), "数据已启用");
        ok(run(r, "disable", a));
        ok(run(r, "enable", b));
        ok(run(r, "delete", a));
        // Once a is deleted, only b is enabled, which gives exactly one match.
        assertEquals(1, find(r, "enable", "1").length);
    }

    @Test
    void matchRulesNeedRowsAndEnableOnce() {
        String r = "fpm_matchrule";
        // A rule with no entry rows is refused on save. One stored directly can still be enabled
        // once, and a second enable is refused.
        refused(run(r, "save", rec(r)), "至少录入一行");
        long rule = saved(r);
        ok(run(r, "enable", rule));
        refused(run(r, "enable", rule), "数据已启用");
    }

    @Test
    void orgReportTypesAreUniqueAndGuarded() {
        String r = "fpm_orgreporttype";
        // The same pairs build both the org report type and a preparation. The preparation
        // therefore shares org 7, report type M and body system 1 with the type, and is enabled.
        Object[] key = {"org", 7L, "reporttype", "M", "bodysystem", 1L, "enable", "1"};
        long type = saved(r, key);
        refused(run(r, "save", rec(r, key)), "相同的编报类型");
        saved("fpm_reportpreparation", key);
        // The enabled preparation that matches blocks disabling the type. Deleting the enabled
        // type is refused as well.
        refused(run(r, "disable", type), "已启用的编报方案");
        refused(run(r, "delete", type), "数据已启用");
    }

    @Test
    void reportPreparationGeneratesBillsOncePerOrg() {
        String r = "fpm_reportpreparation";
        // Org 7 has no number and org 8 has number O8, which later appears in the generated bill
        // number.
        saved("bos_org", "id", 7L);
        saved("bos_org", "id", 8L, "number", "O8");
        // A preparation that points at an unreleased template is refused.
        refused(run(r, "save", rec(r, "template", saved("fpm_template"))), "已发布的模板");
        ok(run(r, "save", rec(r, "id", 1L, "number", "P1", "template", saved("fpm_template", "isrelease", true),
                "orgentry", rows(new Object[]{"org", 7L}, new Object[]{"org", 8L}))));
        // Bills cannot be generated, and declare times cannot be changed, before the preparation
        // is enabled.
        refused(run(r, "genreport", 1L), "未启用");
        refused(run(r, "modifydeclaretime", 1L), "没有暂存");
        refused(run(r, "enable", saved(r)), "至少录入一个编报组织");
        ok(run(r, "enable", 1L));
        // The first run makes one bill for each of the two org rows. The second makes none,
        // because both orgs already have a bill.
        assertEquals("已生成2张编制单据。", run(r, "genreport", 1L).getMessage());
        assertEquals("已生成0张编制单据。", run(r, "genreport", 1L).getMessage());
        // The org 8 bill is numbered preparation number, dash, org number: P1-O8. Two process rows
        // point back at preparation 1.
        assertEquals("P1-O8 2", find("fpm_reportplan", "org", 8L)[0].getString("billno") + " " + find("fpm_reportprocess", "preparation", 1L).length);
        ok(run(r, "modifydeclaretime", 1L));
        // A preparation stored already enabled, with only org 8, gets exactly one plan from genmq.
        long queued = saved(r, "enable", "1", "orgentry", rows(new Object[]{"org", 8L}));
        ok(run(r, "genmq", queued));
        assertEquals(1, find("fpm_reportplan", "preparation", queued).length);
    }

    @Test
    void subjectFormulaAndCancelConfigConfirm() {
        String f = "fpm_subjectformula", c = "fpm_subjectcancelconfig";
        Object[] pair = {"subject", 3L, "oppsubject", 4L};
        saved("fpm_member", "number", "S1", "bodysystem", 1L, "dimtype", "Subject");
        saved("fpm_member", "number", "O1", "bodysystem", 1L, "dimtype", "Org");
        // Among the tokens S1, O1 and X, only S1 is a Subject member of body system 1. O1 has
        // dimtype Org and X does not exist, so both are named in formula order. The number 2.5 and
        // the operators are not read as codes.
        refused(run(f, "confirm", rec(f, "bodysystem", 1L, "formula", "(S1+O1)*2.5-X")), "未知的科目编码：O1、X");
        ok(run(f, "confirm", rec(f, "bodysystem", 1L, "formula", "S1 / 2")));
        // Two cancel config rows with the same subject pair are refused as duplicates.
        refused(run(c, "confirm", rec(c, "entryentity", rows(pair, pair))), "不能重复");
        ok(run(c, "confirm", rec(c, "entryentity", rows(pair))));
    }

    @Test
    void summaryConfigsSyncAuditedBillsOfChildOrgs() {
        String r = "fpm_summaryconfig";
        Object[] child = {"org", 2L, "parentorg", 1L};
        // Two rows for the same child org are refused on save.
        refused(run(r, "save", rec(r, "entryentity", rows(child, child))), "多个上级");
        // An enabled config for body system 1 already exists, so enabling a second config for that
        // body system is refused.
        saved(r, "bodysystem", 1L, "enable", "1");
        long config = saved(r, "bodysystem", 1L, "entryentity", rows(child, new Object[]{"org", 3L, "parentorg", 1L}));
        refused(run(r, "enable", config), "已有启用");
        refused(run(r, "disable", config), "数据未启用");
        // The loop runs for orgs 2, 3 and 4, but min caps the org at 3, giving plans for orgs 2, 3
        // and 3. The first two have status C and the last has status A, and each has amount 10.
        for (long org = 2; org <= 4; org++) {
            saved("fpm_reportplan", "org", Math.min(org, 3), "bodysystem", 1L, "status", org == 4 ? "A" : "C",
                    "entryentity", rows(new Object[]{"amount", 10}));
        }
        ok(run(r, "sync", config));
        ok(run(r, "sync", config));
        // Sync adds only the two C plans of child orgs 2 and 3: 10 + 10 = 20 with two source rows.
        // Running it twice still leaves one summary for parent org 1.
        DynamicObject[] sums = find("fpm_reportsumplan", "org", 1L);
        assertEquals("1 20 2", sums.length + " " + sums[0].getDynamicObjectCollection("entryentity").get(0).getBigDecimal("reportplanamt")
                + " " + sums[0].getDynamicObjectCollection("srcentry").size());
        ok(run(r, "delete", config));
    }
}
