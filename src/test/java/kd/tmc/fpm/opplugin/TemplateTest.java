/*
 * Exercises the template entity's operations (save, release, cancel release, delete, disable,
 * enable, assign and the two confirm actions) through the OpTest helpers. Each test seeds records,
 * runs one or more operations on several targets at once, and checks the joined error lines in
 * target order. It then loads or finds records to check what the passing targets changed.
 */
package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fpm.OpTest;

class TemplateTest extends OpTest {

    private static final String T = "fpm_template";

    /**
     * Prepends the number pair to the extra key/value pairs, giving ("number", no, k1, v1, ...),
     * and returns the id that saved gives back.
     */
    private static long tp(String no, Object... pairs) {
        return saved(T, Stream.concat(Stream.of("number", no), Arrays.stream(pairs)).toArray());
    }

    /**
     * Joins every error line with "|", so one string comparison checks both which targets failed
     * and their order.
     */
    private static String errors(String op, Object... targets) {
        return String.join("|", run(T, op, targets).getAllErrorInfo());
    }

    /** A template whose dimension and account rows both take the given id/text pairs. */
    private static DynamicObject tpl(String no, Object... v) {
        DynamicObject t = rec(T, "number", no);
        // Reads v in pairs, and each pair fills one dimension row and one account row alike. An
        // odd-length v throws on v[i + 1].
        for (int i = 0; i < v.length; i += 2) {
            t.getDynamicObjectCollection("dimentry").add(rec("", "dimension", v[i], "position", v[i + 1]));
            t.getDynamicObjectCollection("accountentry").add(rec("", "subject", v[i], "prop", v[i + 1]));
        }
        return t;
    }

    @Test
    void save() {
        tp("T1", "bodysystem", 1L);
        String m = "fpm_member";
        // Only member 7 is both in body system 1 and of metric type ANALYSE. The assertion below
        // expects T2's metric rows to hold exactly that member.
        saved(m, "id", 7L, "bodysystem", 1L, "dimtype", "Metric", "metrictype", "ANALYSE");
        saved(m, "bodysystem", 1L, "dimtype", "Metric", "metrictype", "BASE");
        saved(m, "bodysystem", 2L, "dimtype", "Metric", "metrictype", "ANALYSE");
        assertEquals("T1：同一体系下模板编码已存在。", errors("save", rec(T, "number", "T1", "bodysystem", 1L),
                rec(T, "number", "T2", "bodysystem", 1L, "templatetype", "ANALYSIS")));
        assertEquals("[7]", find(T, "number", "T2")[0].getDynamicObjectCollection("metricentry").stream().map(r -> r.getLong("metric")).toList().toString());
    }

    @Test
    void releaseCancelAndDelete() {
        long a = tp("A", "isrelease", true);
        long b = tp("B", "templatetype", "ANALYSIS");
        long c = tp("C");
        saved("fpm_reportplan", "template", a);
        saved("fpm_templateassign", "template", c);
        // C passes because it is unreleased, not an analysis template and only used by an
        // assignment. A is already released and B is an analysis template without metrics.
        assertEquals("A：模板已发布。|B：分析模板未设置指标，不能发布。", errors("release", a, b, c));
        assertNotNull(load(T, c).getDate("releasetime"));
        // A fails because it is used by a report plan, and B fails because it was never released.
        // C, released just above, is the only target that cancels.
        assertEquals("A：模板已被计划编报单使用，不能取消发布。|B：模板未发布，不能取消发布。", errors("cancelrelease", a, b, c));
        assertFalse(load(T, c).getBoolean("isrelease"));
        assertEquals("A：已发布的模板不能删除。", errors("delete", a, c));
        assertNull(load(T, c));
        // After the delete, C's assignment record is expected to be gone along with the template.
        assertEquals(0, find("fpm_templateassign", "template", c).length);
    }

    @Test
    void disableEnableAndAssign() {
        long used = tp("A", "enable", "1");
        long idle = tp("B", "enable", "1", "isrelease", true);
        long ok = tp("C", "enable", "1", "isrelease", true);
        String p = "fpm_reportpreparation";
        saved(p, "template", used, "enable", "1");
        saved(p, "template", idle, "enable", "0");
        // B's only preparation is disabled, so B is the only target that disables.
        assertEquals("A：模板已被启用的编报准备使用，不能禁用。", errors("disable", used, idle));
        String e = "只能分配已发布且已启用的模板。";
        // A is unreleased and B was disabled just above, so only C is assignable.
        assertEquals("A：" + e + "|B：" + e, errors("assign", used, idle, ok));
        assertEquals("A：模板已启用。", errors("enable", used, idle));
        assertEquals("1", load(T, idle).getString("enable"));
    }

    @Test
    void dimLayoutAndAccountPropConfirm() {
        // A leaves the position of its second row empty, B repeats dimension 1, and C is valid.
        // The same arrays drive both confirm checks.
        DynamicObject[] t = {tpl("A", 1L, "row", 2L, ""), tpl("B", 1L, "row", 1L, "col"), tpl("C", 1L, "row", 2L, "col")};
        assertEquals("A：存在未设置位置的维度。|B：同一维度不能重复布局。", errors("dimlayoutconfirm", t));
        assertEquals("A：科目和属性不能为空。|B：科目不能重复设置属性。", errors("accountpropconfirm", t));
    }
}
