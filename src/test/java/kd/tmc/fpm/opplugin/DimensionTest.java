/*
 * Operation tests for dimensions and their members. They cover custom dimension number rules,
 * moving and adding members in a tree, company, org and subject member saves, and the preset
 * metrics from MetricFieldHelper. They also cover member enable rules and syncing body systems and
 * members to an in-process OlapServer. Fixtures go straight to the store. Results are read from
 * the error list or from reloaded records.
 */
package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fpm.OpTest;
import kd.tmc.fpm.opplugin.helper.MetricFieldHelper;
import olapserver.OlapServer;

class DimensionTest extends OpTest {

    /**
     * A custom dimension in body system 1 in which only the number varies, used to probe the
     * number rules on save.
     */
    private static DynamicObject customDimension(String number) {
        return rec("fpm_dimension", "number", number, "basedata", "Custom", "memberfrom", "CUSTOM", "bodysystem", 1L);
    }

    /**
     * Stores a Subject member of dimension 5 in body system 1 with an explicit id, parent, level
     * and leaf flag, so the tree tests fix the hierarchy exactly.
     */
    private static long member(long id, String number, Object parent, int level, boolean isleaf) {
        return saved("fpm_member", "id", id, "number", number, "parent", parent, "level", level, "isleaf", isleaf,
                "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject");
    }

    @Test
    void dimensionSaveChecksEveryDimensionOfTheBatch() {
        saved("fpm_dimension", "id", 10L, "number", "ABC", "basedata", "Custom", "memberfrom", "CUSTOM", "bodysystem", 1L);
        saved("fpm_dimension", "id", 11L, "number", "ORG", "basedata", "bos_org", "bodysystem", 1L);
        // The batch holds five new dimensions and two unchanged resaves. 1AB starts with a digit.
        // ABCDEFGHIJK has 11 characters. ABC repeats dimension 10. ORG2 reuses bos_org, which
        // dimension 11 already uses. XYZ is valid. Reloaded dimensions 10 and 11 must not clash
        // with themselves.
        OperationResult result = run("fpm_dimension", "save", customDimension("1AB"), customDimension("ABCDEFGHIJK"),
                customDimension("ABC"), rec("fpm_dimension", "number", "ORG2", "basedata", "bos_org", "bodysystem", 1L),
                customDimension("XYZ"), load("fpm_dimension", 10L), load("fpm_dimension", 11L));
        // There are exactly four errors, in batch order, and the two resaves raise none.
        assertEquals("[保存失败，编码首位需为字母。, 编码长度限制10位以内，请确认。, 当前自定义维度编码已存在，请确认。, "
                + "基础资料已作为体系内的可选维度，不可再次选择作为新增维度]", result.getAllErrorInfo().toString());
        // Only XYZ is added to the two stored dimensions, so each error rejects only its own
        // record.
        assertEquals(3, find("fpm_dimension", "bodysystem", 1L).length);
        assertEquals(1, find("fpm_dimension", "number", "XYZ").length);
    }

    @Test
    void memberSaveMovesMemberAndRelevelsItsSubtree() {
        // The tree is A(100) > B(101) > C(102) and Q(104) > P(103). Moving B under leaf P is the
        // change under test.
        member(100L, "A", null, 1, false);
        member(104L, "Q", null, 1, false);
        member(103L, "P", 104L, 2, true);
        member(101L, "B", 100L, 2, false);
        member(102L, "C", 101L, 3, true);
        DynamicObject moved = load("fpm_member", 101L);
        moved.set("parent", 103L);
        OperationResult result = run("fpm_member", "save", moved, rec("fpm_member", "number", "D", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject"));
        assertTrue(result.isSuccess(), text(result));
        // A loses its only child and becomes a non-summing leaf. P gains B and becomes a summing
        // non-leaf.
        assertEquals("true false", load("fpm_member", 100L).getBoolean("isleaf") + " " + load("fpm_member", 100L).getBoolean("issum"));
        assertEquals("false true", load("fpm_member", 103L).getBoolean("isleaf") + " " + load("fpm_member", 103L).getBoolean("issum"));
        // B takes P's level 2 plus 1, which is 3. Its child C follows to level 4 and ends with
        // status B.
        assertEquals(3, load("fpm_member", 101L).getInt("level"));
        assertEquals("4 B", load("fpm_member", 102L).getInt("level") + " " + load("fpm_member", 102L).getString("status"));
        DynamicObject added = find("fpm_member", "number", "D")[0];
        // A new member with no parent defaults to sumtype +, level 1 and leaf.
        assertEquals("+ 1 true", added.getString("sumtype") + " " + added.getInt("level") + " " + added.getBoolean("isleaf"));
    }

    @Test
    void memberSaveRefusesCyclesAndDuplicateNumbers() {
        member(100L, "A", null, 1, false);
        member(101L, "B", 100L, 2, true);
        // A moved under its own child B, and B moved under itself, both form cycles. A third
        // record repeats number A in dimension 5. That gives three errors, with the duplicate
        // last.
        DynamicObject toChild = load("fpm_member", 100L);
        toChild.set("parent", 101L);
        DynamicObject toSelf = load("fpm_member", 101L);
        toSelf.set("parent", 101L);
        OperationResult result = run("fpm_member", "save", toChild, toSelf, rec("fpm_member", "number", "A", "dimension", 5L));
        assertEquals(3, result.getAllErrorInfo().size(), text(result));
        assertTrue(result.getAllErrorInfo().get(2).contains("同一维度下成员编码已存在"));
        // A's parent stays empty, so the refused move is not stored.
        assertNull(load("fpm_member", 100L).getDynamicObject("parent"));
    }

    @Test
    void companyMemberSaveNeedsLinksAndAFreeNumber() {
        // C01 already exists as a Company member of body system 1 linked to cap org 7.
        saved("fpm_member", "number", "C01", "dimtype", "Company", "bodysystem", 1L, "relcaporg", 7L);
        // C02 has no relcaporg link and C01 repeats an existing number. Only C03 is saved, leaving
        // two Company members.
        OperationResult result = run("fpm_companymember", "save",
                rec("fpm_companymember", "number", "C02", "dimtype", "Company", "bodysystem", 1L),
                rec("fpm_companymember", "number", "C01", "dimtype", "Company", "bodysystem", 1L, "relcaporg", 8L),
                rec("fpm_companymember", "number", "C03", "dimtype", "Company", "bodysystem", 1L, "relcaporg", 9L));
        assertTrue(text(result).contains("缺少必要关联关系") && text(result).contains("该数据在系统中已存在"), text(result));
        assertEquals(2, find("fpm_member", "dimtype", "Company").length);
    }

    @Test
    void presetMetricsAreTheElevenTemplateMetrics() {
        // The presets come back as eleven metrics in order, M001 to M011. The first is base, auth
        // and money with preset type planamt, and the sixth has use EXECUTE.
        List<DynamicObject> metrics = MetricFieldHelper.initMetricModels(rec("fpm_bodysystem", "id", 1L), rec("fpm_dimension", "id", 2L));
        assertEquals("M001,M002,M003,M004,M005,M006,M007,M008,M009,M010,M011",
                metrics.stream().map(m -> m.getString("number")).collect(Collectors.joining(",")));
        assertEquals("BASE AUTH MONEY planamt EXECUTE", metrics.get(0).getString("metrictype") + " " + metrics.get(0).getString("metricuse")
                + " " + metrics.get(0).getString("metricdatatype") + " " + metrics.get(0).getString("metricpresettype") + " " + metrics.get(5).getString("metricuse"));
        // The eleventh metric is an analysis percent with formula (planamt-actamt)/planamt, for
        // example (100-80)/100 = 0.2.
        DynamicObject deviation = metrics.get(10);
        assertEquals("ANALYSE SELECT PERCENT (planamt-actamt)/planamt", deviation.getString("metrictype") + " " + deviation.getString("metricuse")
                + " " + deviation.getString("metricdatatype") + " " + deviation.getString("computeformulavalue_tag"));
    }

    @Test
    void memberEnableNeedsAnEnabledParent() {
        saved("fpm_member", "id", 1L, "number", "P", "enable", "0");
        saved("fpm_member", "id", 2L, "number", "C", "parent", 1L, "enable", "0");
        // The child C cannot be enabled while its parent P is disabled. Once P is enabled,
        // enabling C succeeds.
        assertFalse(run("fpm_member", "enable", 2L).isSuccess());
        assertTrue(run("fpm_member", "enable", 1L).isSuccess());
        assertTrue(run("fpm_member", "enable", 2L).isSuccess());
        assertTrue(load("fpm_member", 2L).getBoolean("enable"));
    }

    @Test
    void orgMemberSaveTakesNumberAndNameFromItsOrg() {
        saved("bos_org", "id", 7L, "number", "ORG7", "name", "华东公司");
        // The member for org 7 takes number ORG7 and name from that org. The record without an org
        // is the one refused.
        OperationResult result = run("fpm_orgmember", "save", rec("fpm_orgmember", "org", 7L, "bodysystem", 1L),
                rec("fpm_orgmember", "number", "X", "bodysystem", 1L));
        assertTrue(result.getAllErrorInfo().get(0).contains("组织不能为空"), text(result));
        assertEquals("华东公司", find("fpm_member", "number", "ORG7")[0].getString("name"));
        // A second member for org 7 is refused.
        assertFalse(run("fpm_orgmember", "save", rec("fpm_orgmember", "org", 7L, "bodysystem", 1L)).isSuccess());
    }

    @Test
    void subjectMemberSaveChecksLinksAndBuildsLongNumber() {
        saved("fpm_member", "id", 1L, "number", "S1", "longnumber", "S1", "dimtype", "Subject", "bodysystem", 1L);
        // S2 lacks a body system link and S1 repeats an existing number. S11 saves under S1.
        OperationResult result = run("fpm_subjectmember", "save",
                rec("fpm_subjectmember", "number", "S2", "dimtype", "Subject"),
                rec("fpm_subjectmember", "number", "S1", "dimtype", "Subject", "bodysystem", 1L),
                rec("fpm_subjectmember", "number", "S11", "dimtype", "Subject", "bodysystem", 1L, "parent", 1L));
        assertTrue(result.getAllErrorInfo().get(0).contains("缺少必要关联关系"), text(result));
        assertTrue(result.getAllErrorInfo().get(1).contains("该数据在系统中已存在"), text(result));
        // The long number joins the parent's long number and the member's own number with a dot:
        // S1 + S11 gives S1.S11.
        assertEquals("S1.S11", find("fpm_member", "number", "S11")[0].getString("longnumber"));
        // S1 now has the child S11 and cannot be deleted, while the leaf S11 can.
        assertFalse(run("fpm_subjectmember", "delete", 1L).isSuccess());
        long leaf = (Long) find("fpm_member", "number", "S11")[0].getPkValue();
        assertTrue(run("fpm_subjectmember", "delete", leaf).isSuccess());
        assertEquals(0, find("fpm_member", "number", "S11").length);
    }

    @Test
    void connectionTestAndSyncFollowTheServer() throws Exception {
        // Port 1 on the local host is expected to refuse, so testconnect returns the
        // connect-failure message and the body system sync fails.
        saved("fpm_globalconfig", "id", 1L, "key", "shrekaddress", "value", "127.0.0.1:1");
        long bodySystem = saved("fpm_bodysystem", "number", "BS1");
        assertEquals("多维数据库连接失败，请检查数据源配置。", run("fpm_bodysystem", "testconnect", bodySystem).getMessage());
        assertFalse(run("fpm_bodysystem", "syncbodysys_mdd", bodySystem).isSuccess());

        // Rewrites config row 1 so the address uses the port that OlapServer.start returns.
        saved("fpm_globalconfig", "id", 1L, "key", "shrekaddress", "value", "127.0.0.1:" + OlapServer.start(0));
        OperationResult connect = run("fpm_bodysystem", "testconnect", bodySystem);
        assertTrue(connect.isSuccess() && "连接成功".equals(connect.getMessage()), text(connect));
        saved("fpm_dimension", "id", 20L, "number", "SUBJ", "bodysystem", bodySystem);
        assertTrue(run("fpm_bodysystem", "syncbodysys_mdd", bodySystem).isSuccess());
        saved("fpm_member", "id", 21L, "number", "S1", "dimension", 20L, "bodysystem", bodySystem, "level", 1);
        saved("fpm_member", "id", 22L, "number", "S11", "dimension", 20L, "bodysystem", bodySystem, "level", 2, "parent", 21L);
        // Child S11 alone fails to sync. It succeeds with its parent S1 in the same batch.
        assertFalse(run("fpm_member", "syncmember_mdd", 22L).isSuccess());
        assertTrue(run("fpm_member", "syncmember_mdd", 22L, 21L).isSuccess());

        // With startmutilsync set to 1, O1 is saved through the save operation. Its child O11 then
        // syncs alone, unlike S11 above.
        saved("fpm_globalconfig", "key", "startmutilsync", "value", "1");
        assertTrue(run("fpm_dimension", "save", rec("fpm_dimension", "id", 30L, "number", "ORG", "basedata", "bos_org", "bodysystem", bodySystem)).isSuccess());
        assertTrue(run("fpm_member", "save", rec("fpm_member", "id", 31L, "number", "O1", "dimension", 30L, "bodysystem", bodySystem, "dimtype", "Org")).isSuccess());
        saved("fpm_member", "id", 32L, "number", "O11", "dimension", 30L, "bodysystem", bodySystem, "level", 2, "parent", 31L);
        assertTrue(run("fpm_member", "syncmember_mdd", 32L).isSuccess());
    }
}
