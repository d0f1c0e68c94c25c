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

class DimensionTest extends OpTest {

    @Test
    void dimensionSaveChecksEveryDimensionOfTheBatch() {
        saved("fpm_dimension", "id", 10L, "number", "ABC", "basedata", "Custom", "memberfrom", "CUSTOM", "bodysystem", 1L);
        saved("fpm_dimension", "id", 11L, "number", "ORG", "basedata", "bos_org", "bodysystem", 1L);
        OperationResult result = run("fpm_dimension", "save",
                rec("fpm_dimension", "number", "1AB", "basedata", "Custom", "memberfrom", "CUSTOM", "bodysystem", 1L),
                rec("fpm_dimension", "number", "ABCDEFGHIJK", "basedata", "Custom", "memberfrom", "CUSTOM", "bodysystem", 1L),
                rec("fpm_dimension", "number", "ABC", "basedata", "Custom", "memberfrom", "CUSTOM", "bodysystem", 1L),
                rec("fpm_dimension", "number", "ORG2", "basedata", "bos_org", "bodysystem", 1L),
                rec("fpm_dimension", "number", "XYZ", "basedata", "Custom", "memberfrom", "CUSTOM", "bodysystem", 1L),
                load("fpm_dimension", 10L), load("fpm_dimension", 11L));
        assertFalse(result.isSuccess());
        String errors = String.join("|", result.getAllErrorInfo());
        assertTrue(errors.contains("编码首位需为字母"), errors);
        assertTrue(errors.contains("编码长度限制10位以内"), errors);
        assertTrue(errors.contains("当前自定义维度编码已存在"), errors);
        assertTrue(errors.contains("基础资料已作为体系内的可选维度"), errors);
        assertEquals(4, result.getAllErrorInfo().size());
        assertEquals(3, result.getSuccessPkIds().size());
        assertEquals(1, find("fpm_dimension", "number", "XYZ").length);
        assertEquals(3, find("fpm_dimension", "bodysystem", 1L).length);
    }

    @Test
    void memberSaveMovesMemberAndRelevelsItsSubtree() {
        saved("fpm_member", "id", 100L, "number", "A", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject", "level", 1, "isleaf", false, "issum", true);
        saved("fpm_member", "id", 104L, "number", "Q", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject", "level", 1, "isleaf", false, "issum", true);
        saved("fpm_member", "id", 103L, "number", "P", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject", "level", 2, "parent", 104L, "isleaf", true, "issum", false);
        saved("fpm_member", "id", 101L, "number", "B", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject", "level", 2, "parent", 100L, "isleaf", false, "sumtype", "-");
        saved("fpm_member", "id", 102L, "number", "C", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject", "level", 3, "parent", 101L, "isleaf", true, "status", "A");
        DynamicObject moved = load("fpm_member", 101L);
        moved.set("parent", 103L);
        OperationResult result = run("fpm_member", "save", moved,
                rec("fpm_member", "number", "D", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject"));
        assertTrue(result.isSuccess(), text(result));
        assertTrue(load("fpm_member", 100L).getBoolean("isleaf"));
        assertFalse(load("fpm_member", 100L).getBoolean("issum"));
        assertFalse(load("fpm_member", 103L).getBoolean("isleaf"));
        assertTrue(load("fpm_member", 103L).getBoolean("issum"));
        assertEquals(3, load("fpm_member", 101L).getInt("level"));
        assertEquals("-", load("fpm_member", 101L).getString("sumtype"));
        assertEquals(4, load("fpm_member", 102L).getInt("level"));
        assertEquals("B", load("fpm_member", 102L).getString("status"));
        DynamicObject added = find("fpm_member", "number", "D")[0];
        assertEquals("+", added.getString("sumtype"));
        assertEquals(1, added.getInt("level"));
        assertTrue(added.getBoolean("isleaf"));
    }

    @Test
    void memberSaveRefusesCyclesAndDuplicateNumbers() {
        saved("fpm_member", "id", 100L, "number", "A", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject");
        saved("fpm_member", "id", 101L, "number", "B", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject", "parent", 100L);
        DynamicObject toChild = load("fpm_member", 100L);
        toChild.set("parent", 101L);
        DynamicObject toSelf = load("fpm_member", 101L);
        toSelf.set("parent", 101L);
        OperationResult result = run("fpm_member", "save", toChild, toSelf,
                rec("fpm_member", "number", "A", "dimension", 5L, "bodysystem", 1L, "dimtype", "Subject"));
        assertEquals(3, result.getAllErrorInfo().size(), text(result));
        assertTrue(result.getAllErrorInfo().get(2).contains("同一维度下成员编码已存在"));
        assertNull(load("fpm_member", 100L).getDynamicObject("parent"));
    }

    @Test
    void companyMemberSaveNeedsLinksAndAFreeNumber() {
        saved("fpm_member", "number", "C01", "dimtype", "Company", "bodysystem", 1L, "relcaporg", 7L);
        OperationResult result = run("fpm_companymember", "save",
                rec("fpm_companymember", "number", "C02", "dimtype", "Company", "bodysystem", 1L),
                rec("fpm_companymember", "number", "C01", "dimtype", "Company", "bodysystem", 1L, "relcaporg", 8L),
                rec("fpm_companymember", "number", "C03", "dimtype", "Company", "bodysystem", 1L, "relcaporg", 9L));
        assertTrue(result.getAllErrorInfo().get(0).contains("缺少必要关联关系"), text(result));
        assertTrue(result.getAllErrorInfo().get(1).contains("该数据在系统中已存在"), text(result));
        assertEquals(2, find("fpm_member", "dimtype", "Company").length);
    }

    @Test
    void presetMetricsAreTheElevenTemplateMetrics() {
        List<DynamicObject> metrics = MetricFieldHelper.initMetricModels(rec("fpm_bodysystem", "id", 1L), rec("fpm_dimension", "id", 2L));
        assertEquals("M001,M002,M003,M004,M005,M006,M007,M008,M009,M010,M011",
                metrics.stream().map(m -> m.getString("number")).collect(Collectors.joining(",")));
        DynamicObject plan = metrics.get(0);
        assertEquals("BASE AUTH MONEY planamt", plan.getString("metrictype") + " " + plan.getString("metricuse") + " "
                + plan.getString("metricdatatype") + " " + plan.getString("metricpresettype"));
        assertEquals("EXECUTE", metrics.get(5).getString("metricuse"));
        DynamicObject deviation = metrics.get(10);
        assertEquals("ANALYSE SELECT PERCENT", deviation.getString("metrictype") + " " + deviation.getString("metricuse") + " "
                + deviation.getString("metricdatatype"));
        assertEquals("(planamt-actamt)/planamt", deviation.getString("computeformulavalue_tag"));
        assertEquals("", metrics.get(3).getString("computeformula"));
    }
}
