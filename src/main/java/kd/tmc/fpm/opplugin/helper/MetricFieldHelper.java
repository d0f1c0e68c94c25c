/*
 * Builds the preset metric members for a model. initMetricModels walks every TemplateMetricType
 * except CUSTOM in enum order and asks createMetricObject for a new fpm_member carrying the common
 * audit, tree and dimension fields plus a sequential number. setDefaultMetricType then classifies
 * the record and fills its name, formula and description from two static lookup maps. The maps are
 * filled once at class load and only read afterwards. The records are built in memory and
 * returned; nothing here persists them.
 */
package kd.tmc.fpm.opplugin.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.servicehelper.DBServiceHelper;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fpm.business.domain.enums.ReportValueFormulaTypeEnum;
import kd.tmc.fpm.business.domain.enums.TemplateMetricType;
import kd.tmc.fpm.common.enums.DimsionEnums;
import kd.tmc.fpm.common.enums.MemberSumEnum;
import kd.tmc.fpm.common.enums.MetricMemberDataTypeEnum;
import kd.tmc.fpm.common.enums.MetricMemberTypeEnum;
import kd.tmc.fpm.common.enums.MetricMemberUseTypeEnum;

import org.apache.commons.lang3.tuple.Pair;

public class MetricFieldHelper {

    /**
     * Holds only the five derived metric types. The left side is the expression written with
     * ReportValueFormulaTypeEnum values, and the right side is the same expression written with
     * their display names.
     */
    private static final Map<TemplateMetricType, Pair<String, String>> FORMULA_MAP = new HashMap<>(8);

    /**
     * Holds localized descriptions loaded through ResManager; a type not put here reads back as
     * null in setDefaultMetricType.
     */
    private static final Map<TemplateMetricType, String> DESC_MAP = new HashMap<>(16);


    static {

        // Both halves of each pair are built term by term in parallel, so the stored value tag and
        // the readable formula describe the same expression.
        FORMULA_MAP.put(TemplateMetricType.ADJUSTAMT, Pair.of(ReportValueFormulaTypeEnum.PLAN_QUOTA.getValue() + "-" + ReportValueFormulaTypeEnum.REPORT_QUOTA.getValue(),
                ReportValueFormulaTypeEnum.PLAN_QUOTA.getName() + "-" + ReportValueFormulaTypeEnum.REPORT_QUOTA.getName()));

        FORMULA_MAP.put(TemplateMetricType.AVAILABLEAMT, Pair.of(ReportValueFormulaTypeEnum.PLAN_QUOTA.getValue() + "-" + ReportValueFormulaTypeEnum.PRE_QUOTA.getValue() + "-" + ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getValue(),
                ReportValueFormulaTypeEnum.PLAN_QUOTA.getName() + "-" + ReportValueFormulaTypeEnum.PRE_QUOTA.getName() + "-" + ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getName()));

        FORMULA_MAP.put(TemplateMetricType.EXECUTEAMT, Pair.of(ReportValueFormulaTypeEnum.PLAN_QUOTA.getValue() + "-" + ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getValue(),
                ReportValueFormulaTypeEnum.PLAN_QUOTA.getName() + "-" + ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getName()));

        FORMULA_MAP.put(TemplateMetricType.EXECUTEPERCENT, Pair.of(ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getValue() + "/" + ReportValueFormulaTypeEnum.PLAN_QUOTA.getValue(),
                ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getName() + "/" + ReportValueFormulaTypeEnum.PLAN_QUOTA.getName()));

        // The parentheses make the subtraction run before the division: (plan - executed) / plan.
        FORMULA_MAP.put(TemplateMetricType.DEVIATIONPERCENT, Pair.of("(" + ReportValueFormulaTypeEnum.PLAN_QUOTA.getValue() + "-" + ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getValue() + ")" + "/" + ReportValueFormulaTypeEnum.PLAN_QUOTA.getValue(),
                "(" + ReportValueFormulaTypeEnum.PLAN_QUOTA.getName() + "-" + ReportValueFormulaTypeEnum.EXECUTED_QUOTA.getName() + ")" + "/" + ReportValueFormulaTypeEnum.PLAN_QUOTA.getName()));


        // The keys run from MetricFieldHelper_0 to MetricFieldHelper_10 in the tmc-fpm-opplugin
        // resource project, and the first argument is the default text.
        DESC_MAP.put(TemplateMetricType.PLANAMT, ResManager.loadKDString("最新生效的计划额度", "MetricFieldHelper_0", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.REPORTPLANAMT, ResManager.loadKDString("下级主体往上上报的额度", "MetricFieldHelper_1", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.ORIGINALPLANAMT, ResManager.loadKDString("审批核定后的额度", "MetricFieldHelper_2", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.PLANREFERENCEAMT, ResManager.loadKDString("从业务端智能抓取生成的额度", "MetricFieldHelper_3", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.LOCKAMT, ResManager.loadKDString("预占数", "MetricFieldHelper_4", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.ACTMAT, ResManager.loadKDString("实占数", "MetricFieldHelper_5", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.ADJUSTAMT, ResManager.loadKDString("本期调整的合计总额", "MetricFieldHelper_6", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.AVAILABLEAMT, ResManager.loadKDString("生效计划的剩余未使用额度", "MetricFieldHelper_7", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.EXECUTEAMT, ResManager.loadKDString("未实际执行的剩余额度", "MetricFieldHelper_8", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.EXECUTEPERCENT, ResManager.loadKDString("执行率", "MetricFieldHelper_9", "tmc-fpm-opplugin", new Object[0]));
        DESC_MAP.put(TemplateMetricType.DEVIATIONPERCENT, ResManager.loadKDString("偏差率", "MetricFieldHelper_10", "tmc-fpm-opplugin", new Object[0]));


    }



    /**
     * 初始化预设的全部指标
     */
    public static List<DynamicObject> initMetricModels(DynamicObject model, DynamicObject dimension){

        List<DynamicObject> metricList = new ArrayList<>(8);

        //预设全部指标
        final List<TemplateMetricType> allPreSetMetric = Arrays.stream(TemplateMetricType.values()).filter(item -> TemplateMetricType.CUSTOM != item).collect(Collectors.toList());

        // Numbering starts at 1 and follows enum declaration order, so inserting or reordering
        // TemplateMetricType constants shifts the numbers of the later presets.
        int index = 1;

        for (TemplateMetricType metricType : allPreSetMetric ) {
            DynamicObject metric = createMetricObject(model, dimension, index);

            setDefaultMetricType(metricType, metric);

            metricList.add(metric);
            index++;
        }


        return metricList;
    }

    /**
     * 初始化默认指标类型
     */
    private static void setDefaultMetricType(TemplateMetricType metricType, DynamicObject metric) {


        // These five types are exactly the keys of FORMULA_MAP, so ANALYSE metrics get a formula
        // and BASE metrics get empty formula strings.
        if(TemplateMetricType.ADJUSTAMT == metricType
                || TemplateMetricType.AVAILABLEAMT == metricType
                || TemplateMetricType.EXECUTEAMT == metricType
                || TemplateMetricType.EXECUTEPERCENT == metricType
                || TemplateMetricType.DEVIATIONPERCENT == metricType){
            metric.set("metrictype", MetricMemberTypeEnum.ANALYSE.getValue());
        } else {
            metric.set("metrictype", MetricMemberTypeEnum.BASE.getValue());
        }

        // Usage is a separate three-way split. The four plan amounts get AUTH, LOCKAMT and ACTMAT
        // get EXECUTE, and every other type, including all five analysis types, falls to SELECT.
        if(TemplateMetricType.PLANREFERENCEAMT == metricType
                || TemplateMetricType.PLANAMT == metricType
                || TemplateMetricType.REPORTPLANAMT == metricType
                || TemplateMetricType.ORIGINALPLANAMT == metricType){

            metric.set("metricuse", MetricMemberUseTypeEnum.AUTH.getValue());

        } else if(TemplateMetricType.LOCKAMT == metricType ||
                TemplateMetricType.ACTMAT == metricType){
            metric.set("metricuse", MetricMemberUseTypeEnum.EXECUTE.getValue());

        }else {
            metric.set("metricuse", MetricMemberUseTypeEnum.SELECT.getValue());
        }


        // Only the two ratio types are percentages; every other type, including the three derived
        // amounts, is stored as money.
        if(TemplateMetricType.EXECUTEPERCENT == metricType
                || TemplateMetricType.DEVIATIONPERCENT == metricType){
            metric.set("metricdatatype", MetricMemberDataTypeEnum.PERCENT.getValue());

        } else {
            metric.set("metricdatatype", MetricMemberDataTypeEnum.MONEY.getValue());
        }

        metric.set("name", metricType.getName());
        metric.set("fullname", metricType.getName());

        // A type with no pair gets empty strings rather than null in both formula fields. The
        // readable right half goes to computeformula and the value-based left half goes to
        // computeformulavalue_tag.
        final Pair<String, String> formulaPair = FORMULA_MAP.get(metricType);
        metric.set("computeformula" , Optional.ofNullable(formulaPair).map(content -> content.getRight()).orElse(""));
        metric.set("computeformulavalue_tag" , Optional.ofNullable(formulaPair).map(content -> content.getLeft()).orElse(""));
        // This is null for any type absent from DESC_MAP.
        metric.set("description" , DESC_MAP.get(metricType));
        // The enum code is stored here, which ties the record back to its TemplateMetricType.
        metric.set("metricpresettype" , metricType.getCode());

    }

    /**
     * Builds one fpm_member with the fields that every preset shares; index affects only number
     * and longnumber.
     */
    private static DynamicObject createMetricObject(DynamicObject model, DynamicObject dimension, int index) {

        String indexStr = String.valueOf(index);
        // The index is padded to at least two digits after "M0": index 3 gives M003, index 12
        // gives M012, and index 100 would give M0100.
        StringBuilder number = new StringBuilder("M0");
        if (indexStr.length() >= 2){
            number.append(indexStr);
        } else {
            number.append("0").append(indexStr);
        }

        DynamicObject dynamicObject = TmcDataServiceHelper.newDynamicObject("fpm_member");
        // The model is linked by its primary key, while dimension below stores the whole object.
        dynamicObject.set("bodysystem", model.getPkValue());
        dynamicObject.set("number", number.toString());
        dynamicObject.set("preset", Boolean.TRUE);
        dynamicObject.set("enable", "1");
        dynamicObject.set("creator", RequestContext.get().getCurrUserId());
        dynamicObject.set("createtime", new Date());
        dynamicObject.set("modifier", RequestContext.get().getCurrUserId());
        dynamicObject.set("modifytime", new Date());
        dynamicObject.set("sumtype", MemberSumEnum.PLUS.getCode());
        dynamicObject.set("dimension" , dimension);
        // Each preset is created enabled, flagged as preset and with status C, as a level 1 leaf
        // with parent 0, that is a top-level member.
        dynamicObject.set("status", "C");
        dynamicObject.set("level", 1);
        dynamicObject.set("isleaf", 1);
        dynamicObject.set("parent",0L);
        dynamicObject.set("dimtype", DimsionEnums.METRIC.getNumber());
        // With parent 0 there is no path to prefix, so longnumber is just the member's own number.
        dynamicObject.set("longnumber", number.toString());
        // The id is generated up front, so each returned object already carries its key before any
        // save.
        dynamicObject.set("id", DBServiceHelper.genGlobalLongId());
        // serial takes System.nanoTime at creation, so within one run the objects built later in
        // the loop get larger values.
        dynamicObject.set("serial", System.nanoTime());

        return dynamicObject;

    }

}
