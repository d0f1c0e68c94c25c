package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fpm.OpTest;

class TemplateTest extends OpTest {

    private static final String T = "fpm_template";

    private static long tp(String no, Object... pairs) {
        return saved(T, Stream.concat(Stream.of("number", no), Arrays.stream(pairs)).toArray());
    }

    private static String errors(String op, Object... targets) {
        return String.join("|", run(T, op, targets).getAllErrorInfo());
    }

    private static DynamicObject tpl(String no, String entry, String k1, String k2, Object... v) {
        DynamicObject t = rec(T, "number", no);
        for (int i = 0; i < v.length; i += 2) {
            t.getDynamicObjectCollection(entry).add(rec("", k1, v[i], k2, v[i + 1]));
        }
        return t;
    }

    @Test
    void save() {
        tp("T1", "bodysystem", 1L);
        String m = "fpm_member";
        saved(m, "id", 7L, "bodysystem", 1L, "dimtype", "Metric", "metrictype", "ANALYSE");
        saved(m, "bodysystem", 1L, "dimtype", "Metric", "metrictype", "BASE");
        saved(m, "bodysystem", 2L, "dimtype", "Metric", "metrictype", "ANALYSE");
        assertEquals("T1：同一体系下模板编码已存在。", errors("save", rec(T, "number", "T1", "bodysystem", 1L),
                rec(T, "number", "T2", "bodysystem", 1L, "templatetype", "ANALYSIS")));
        assertEquals("[7]", find(T, "number", "T2")[0].getDynamicObjectCollection("metricentry").stream().map(r -> r.getLong("metric")).toList().toString());
    }

    @Test
    void release() {
        long done = tp("A", "isrelease", true);
        long empty = tp("B", "templatetype", "ANALYSIS");
        long ok = tp("C");
        assertEquals("A：模板已发布。|B：分析模板未设置指标，不能发布。", errors("release", done, empty, ok));
        DynamicObject r = load(T, ok);
        assertTrue(r.getBoolean("isrelease") && r.getDate("releasetime") != null);
    }

    @Test
    void cancelRelease() {
        long draft = tp("A");
        long used = tp("B", "isrelease", true);
        long free = tp("C", "isrelease", true);
        saved("fpm_reportplan", "template", used);
        assertEquals("A：模板未发布，不能取消发布。|B：模板已被计划编报单使用，不能取消发布。", errors("cancelrelease", draft, used, free));
        assertFalse(load(T, free).getBoolean("isrelease"));
    }

    @Test
    void delete() {
        long rel = tp("A", "isrelease", true);
        long draft = tp("B");
        String a = "fpm_templateassign";
        saved(a, "template", rel);
        saved(a, "template", draft);
        assertEquals("A：已发布的模板不能删除。", errors("delete", rel, draft));
        assertNull(load(T, draft));
        assertEquals(0, find(a, "template", draft).length);
    }

    @Test
    void enable() {
        long on = tp("A", "enable", "1");
        long off = tp("B", "enable", "0");
        assertEquals("A：模板已启用。", errors("enable", on, off));
        assertEquals("1", load(T, off).getString("enable"));
    }

    @Test
    void disable() {
        long used = tp("A", "enable", "1");
        long idle = tp("B", "enable", "1");
        String p = "fpm_reportpreparation";
        saved(p, "template", used, "enable", "1");
        saved(p, "template", idle, "enable", "0");
        assertEquals("A：模板已被启用的编报准备使用，不能禁用。", errors("disable", used, idle));
        assertEquals("0", load(T, idle).getString("enable"));
    }

    @Test
    void assign() {
        long draft = tp("A", "enable", "1");
        long off = tp("B", "isrelease", true, "enable", "0");
        long ok = tp("C", "isrelease", true, "enable", "1");
        String e = "只能分配已发布且已启用的模板。";
        assertEquals("A：" + e + "|B：" + e, errors("assign", draft, off, ok));
    }

    @Test
    void dimLayoutConfirm() {
        String d = "dimentry", k = "dimension", p = "position";
        assertEquals("A：存在未设置位置的维度。|B：同一维度不能重复布局。", errors("dimlayoutconfirm", tpl("A", d, k, p, 1L, "row", 2L, ""),
                tpl("B", d, k, p, 1L, "row", 1L, "col"), tpl("C", d, k, p, 1L, "row", 2L, "col")));
    }

    @Test
    void accountPropConfirm() {
        String a = "accountentry", s = "subject";
        assertEquals("A：科目和属性不能为空。|B：科目不能重复设置属性。", errors("accountpropconfirm", tpl("A", a, s, "prop", 1L, ""),
                tpl("B", a, s, "prop", 1L, "1", 1L, "2"), tpl("C", a, s, "prop", 1L, "1", 2L, "2")));
    }
}
