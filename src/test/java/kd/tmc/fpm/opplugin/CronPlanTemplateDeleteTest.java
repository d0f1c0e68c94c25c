package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fpm.OpTest;

class CronPlanTemplateDeleteTest extends OpTest {

    @Test
    void onlyDisabledFreeTemplatesAreDeleted() {
        long enabled = saved("fpm_cronplanmaintain", "number", "T1", "enable", "1");
        long linked = saved("fpm_cronplanmaintain", "number", "T2", "enable", "0");
        long free = saved("fpm_cronplanmaintain", "number", "T3", "enable", "0");
        saved("fpm_inoutcollect", "crontemplateid", linked);
        OperationResult result = run("fpm_cronplanmaintain", "delete", enabled, linked, free);
        assertFalse(result.isSuccess());
        assertEquals("【T1】：只能删除禁用的数据", result.getAllErrorInfo().get(0));
        assertEquals("单据【T2】存在关联的收支采集单，不可删除", result.getAllErrorInfo().get(1));
        assertNull(load("fpm_cronplanmaintain", free));
        assertTrue(load("fpm_cronplanmaintain", linked) != null);
    }
}
