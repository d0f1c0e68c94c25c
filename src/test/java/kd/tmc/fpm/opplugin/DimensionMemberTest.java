package kd.tmc.fpm.opplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.entity.operate.result.OperationResult;
import kd.tmc.fpm.OpTest;
import olapserver.OlapServer;

class DimensionMemberTest extends OpTest {

    @Test
    void memberEnableNeedsAnEnabledParent() {
        saved("fpm_member", "id", 1L, "number", "P", "enable", "0");
        saved("fpm_member", "id", 2L, "number", "C", "parent", 1L, "enable", "0");
        assertFalse(run("fpm_member", "enable", 2L).isSuccess());
        assertTrue(run("fpm_member", "enable", 1L).isSuccess());
        assertTrue(run("fpm_member", "enable", 2L).isSuccess());
        assertTrue(load("fpm_member", 2L).getBoolean("enable"));
    }

    @Test
    void orgMemberSaveTakesNumberAndNameFromItsOrg() {
        saved("bos_org", "id", 7L, "number", "ORG7", "name", "华东公司");
        OperationResult result = run("fpm_orgmember", "save", rec("fpm_orgmember", "org", 7L, "bodysystem", 1L),
                rec("fpm_orgmember", "number", "X", "bodysystem", 1L));
        assertTrue(result.getAllErrorInfo().get(0).contains("组织不能为空"), text(result));
        assertEquals("华东公司", find("fpm_member", "number", "ORG7")[0].getString("name"));
        assertFalse(run("fpm_orgmember", "save", rec("fpm_orgmember", "org", 7L, "bodysystem", 1L)).isSuccess());
    }

    @Test
    void subjectMemberSaveChecksLinksAndBuildsLongNumber() {
        saved("fpm_member", "id", 1L, "number", "S1", "longnumber", "S1", "dimtype", "Subject", "bodysystem", 1L);
        OperationResult result = run("fpm_subjectmember", "save",
                rec("fpm_subjectmember", "number", "S2", "dimtype", "Subject"),
                rec("fpm_subjectmember", "number", "S1", "dimtype", "Subject", "bodysystem", 1L),
                rec("fpm_subjectmember", "number", "S11", "dimtype", "Subject", "bodysystem", 1L, "parent", 1L));
        assertTrue(result.getAllErrorInfo().get(0).contains("缺少必要关联关系"), text(result));
        assertTrue(result.getAllErrorInfo().get(1).contains("该数据在系统中已存在"), text(result));
        assertEquals("S1.S11", find("fpm_member", "number", "S11")[0].getString("longnumber"));
        assertFalse(run("fpm_subjectmember", "delete", 1L).isSuccess());
        long leaf = (Long) find("fpm_member", "number", "S11")[0].getPkValue();
        assertTrue(run("fpm_subjectmember", "delete", leaf).isSuccess());
        assertEquals(0, find("fpm_member", "number", "S11").length);
    }

    @Test
    void connectionTestAndSyncFollowTheServer() throws Exception {
        saved("fpm_globalconfig", "key", "shrekaddress", "value", "127.0.0.1:1");
        long bodySystem = saved("fpm_bodysystem", "number", "BS1");
        assertEquals("多维数据库连接失败，请检查数据源配置。", run("fpm_bodysystem", "testconnect", bodySystem).getMessage());
        assertFalse(run("fpm_bodysystem", "syncbodysys_mdd", bodySystem).isSuccess());

        saved("fpm_globalconfig", "id", find("fpm_globalconfig", "key", "shrekaddress")[0].getPkValue(),
                "key", "shrekaddress", "value", "127.0.0.1:" + OlapServer.start(0));
        OperationResult connect = run("fpm_bodysystem", "testconnect", bodySystem);
        assertTrue(connect.isSuccess());
        assertEquals("连接成功", connect.getMessage());
        saved("fpm_dimension", "id", 20L, "number", "SUBJ", "bodysystem", bodySystem);
        assertTrue(run("fpm_bodysystem", "syncbodysys_mdd", bodySystem).isSuccess());
        saved("fpm_member", "id", 21L, "number", "S1", "dimension", 20L, "bodysystem", bodySystem, "level", 1);
        saved("fpm_member", "id", 22L, "number", "S11", "dimension", 20L, "bodysystem", bodySystem, "level", 2, "parent", 21L);
        assertFalse(run("fpm_member", "syncmember_mdd", 22L).isSuccess());
        assertTrue(run("fpm_member", "syncmember_mdd", 22L, 21L).isSuccess());

        saved("fpm_globalconfig", "key", "startmutilsync", "value", "1");
        assertTrue(run("fpm_dimension", "save", rec("fpm_dimension", "id", 30L, "number", "ORG", "basedata", "bos_org", "bodysystem", bodySystem)).isSuccess());
        assertTrue(run("fpm_member", "save", rec("fpm_member", "id", 31L, "number", "O1", "dimension", 30L, "bodysystem", bodySystem, "dimtype", "Org")).isSuccess());
        saved("fpm_member", "id", 32L, "number", "O11", "dimension", 30L, "bodysystem", bodySystem, "level", 2, "parent", 31L);
        assertTrue(run("fpm_member", "syncmember_mdd", 32L).isSuccess());
    }
}
