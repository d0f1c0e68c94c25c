/*
 * Saves members (fpm_member) and keeps the tree fields level, isleaf and issum consistent for the
 * saved members, their current and former parents, and all their descendants. MemberSaveValidator
 * does the checks. process collects the parent ids from the batch and from the stored copies,
 * loads those parents, and loads every node in the batch's body systems and dimension types. It
 * then updates each member in turn. After the loop it saves the touched parents, then the
 * descendants, and runs submitop on the descendants. afterProcess may start a member sync
 * afterwards.
 */
package kd.tmc.fpm.opplugin.dimension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDException;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.orm.util.StringUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.tmc.fbp.business.opservice.AbstractTmcBizOppService;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fpm.business.validate.dimension.MemberSaveValidator;
import kd.tmc.fpm.common.enums.MemberSumEnum;
import kd.tmc.fpm.common.helper.FpmGlobalConfigHelper;

/**
 * 功能描述：公共成员保存操作插件
 *
 */
public class MemberSaveOp extends TmcOperationServicePlugIn {

    /**
     * 功能描述：公共成员保存校验器抽取
     *
     * 
     */
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        // A new validator instance is created for each request.
        return new MemberSaveValidator();
    }

    /**
     * 功能描述：公共成员保存服务抽取
     *
     * 
     */
    public ITmcBizOppService getBizOppService() {
        return new AbstractTmcBizOppService() {
            @Override
            public List<String> getSelector() {
                List<String> selector = super.getSelector();
                // sumtype is added because process reads it and fills in a default when it is
                // empty.
                selector.add("dimension");
                selector.add("sumtype");
                return selector;
            }

            @Override
            public void beforeCommit(DynamicObject[] dataEntities) throws KDException {
                // Only delegates to the base class; nothing is done before commit.
                super.beforeCommit(dataEntities);
            }

            @Override
            public void process(DynamicObject[] dataEntities) throws KDException {
                // An empty batch returns at once, before any loads or IN filters are built from
                // empty arrays.
                if (dataEntities.length == 0) {
                    return;
                }
                // These are the parents as submitted; members without a parent add nothing.
                // Duplicates are removed later by the set.
                List<Object> memberParentIdList = Arrays.stream(dataEntities).filter(v -> Objects.nonNull(v.getDynamicObject("parent"))).map(v -> v.getDynamicObject("parent").getPkValue()).collect(Collectors.toList());
                // 数据库中的当前成员
                DynamicObject[] membersFromDB = TmcDataServiceHelper
                        .load(Arrays.stream(dataEntities).map(DataEntityBase::getPkValue).toArray(), EntityMetadataCache.getDataEntityType("fpm_member"));
                // Stored copies are keyed by primary key; on a duplicate key the first copy is
                // kept. Members that are not stored yet have no entry, and that absence marks them
                // as new further down.
                HashMap<Object, DynamicObject> memberFromDBMap = Arrays.stream(membersFromDB).collect(Collectors.toMap(DataEntityBase::getPkValue, o -> o, (o1, o2) -> o1, HashMap::new));
                // 加入数据库中成员原有的上级
                memberParentIdList.addAll(Arrays.stream(membersFromDB).filter(v -> Objects.nonNull(v.getDynamicObject("parent"))).map(v -> v.getDynamicObject("parent").getPkValue()).collect(Collectors.toList()));
                memberParentIdList = memberParentIdList.stream().sorted().collect(Collectors.toList());
                // Besides removing duplicates, this set tells whether a member is itself a parent
                // of a batch or stored member; such a member is treated as a summary node.
                Set<Object> memberParentIds = new HashSet<>(memberParentIdList);
                // The loaded parents are the instances that get changed and saved, so the batch
                // entities never hold the parent updates.
                final DynamicObject[] memberParentsFromDB = BusinessDataServiceHelper.load(memberParentIds.toArray(), EntityMetadataCache.getDataEntityType("fpm_member"));
                // toMap has no merge function here; the keys come from loading a set of distinct
                // ids.
                final Map<Object, DynamicObject> memberParentFromDBMap = Arrays.stream(memberParentsFromDB).collect(Collectors.toMap(DataEntityBase::getPkValue, Function.identity()));
                // A parent new in the batch is used as it is.
                Arrays.stream(dataEntities).forEach(v -> memberParentFromDBMap.putIfAbsent(v.getPkValue(), v));

                // The trees of the batch's body systems and dimension types are loaded.
                final DynamicObject[] allNode = BusinessDataServiceHelper.load("fpm_member",
                        "id,number,name,parent.id,level,isleaf,issum",
                        new QFilter[]{
                                new QFilter("bodysystem", "in", Arrays.stream(dataEntities).map(v -> v.getDynamicObject("bodysystem").getPkValue()).toArray())
                                        .and("dimtype", "in", Arrays.stream(dataEntities).map(v -> v.getString("dimtype")).toArray())
                        });
                // saveList collects touched parents, saveChildList collects re-levelled
                // descendants, and submitIdList collects the descendants' ids for submitop.
                List<DynamicObject> saveList = new ArrayList<>(dataEntities.length);
                List<DynamicObject> saveChildList= new ArrayList<>();
                List<Long> submitIdList = new ArrayList<>();
                DynamicObject parent;
                for (DynamicObject member : dataEntities) {
                    // 填充默认的汇总方式：加
                    String sumType = member.getString("sumtype");
                    // A null or empty sum type gets the PLUS code.
                    if (StringUtils.isEmpty(sumType)) {
                        member.set("sumtype", MemberSumEnum.PLUS.getCode());
                    }
                    parent = member.getDynamicObject("parent");
                    Object parentId = null;
                    // 设置Member上级成员是否末级, 一个父成员可能对应多个子成员
                    // 1. 如果是新增的成员, parent可能为空, 也可能不为空
                    // 2. 如果是修改成员, parent可能是之前的上级也有可能变动为其他
                    if (parent != null && parent.getPkValue() != null) {
                        parentId = parent.getPkValue();
                        try {
                            // A parent neither stored nor in the batch is null here; the catch
                            // then sets only this member's leaf flags.
                            DynamicObject parentFromDB = memberParentFromDBMap.get(parent.getPkValue());
                            // The first child makes a leaf parent into a non-leaf summary node.
                            if (parentFromDB.getBoolean("isleaf")) {
                                parentFromDB.set("isleaf", false);
                                parentFromDB.set("issum", true);
                            }
                            Object parentLevel = parentFromDB.get("level");
                            // A parent without a level is treated as level 1.
                            if (parentLevel == null){
                                parentFromDB.set("level", 1);
                            }
                            // For example, a parent at level 2 gives this member level 3.
                            member.set("level", parentFromDB.getInt("level") +1);
                            // The parent is added once for each batch member that points to it, so
                            // a shared parent can appear several times in saveList.
                            saveList.add(parentFromDB);
                        } catch (Exception e) {
                            // This branch does not set the member's level.
                            if (memberParentIds.contains(member.getPkValue())) {
                                member.set("isleaf", false);
                                member.set("issum", true);
                            } else {
                                member.set("isleaf", true);
                                member.set("issum", false);
                            }
                        }
                    } else {
                        // A member without a parent is a root at level 1.
                        member.set("level", 1);
                    }
                    DynamicObject memberFromDB = memberFromDBMap.get(member.getPkValue());
                    if (EmptyUtil.isNoEmpty(memberFromDB)) {
                        parent = memberFromDB.getDynamicObject("parent");
                        // 上级变动且原上级已无其他下级时，原上级改为末级
                        if (parent != null && parent.getPkValue() != null && !parent.getPkValue().equals(parentId)) {
                            // The check reads stored records only and excludes this member, which
                            // is leaving the old parent.
                            if (!QueryServiceHelper.exists("fpm_member",
                                    new QFilter[]{
                                            new QFilter("parent", "=", parent.getPkValue()).and("id", "!=", member.getPkValue())
                                    })) {
                                // The former parent is in the map because the stored parents were
                                // added to memberParentIds before the load.
                                parent = memberParentFromDBMap.get(parent.getPkValue());
                                parent.set("isleaf", true);
                                parent.set("issum", false);
                                saveList.add(parent);
                            }
                        }
                    } else {
                        // A new member's leaf flags depend only on whether a batch member or
                        // stored copy names it as parent.
                        if (memberParentIds.contains(member.getPkValue())) {
                            member.set("isleaf", false);
                            member.set("issum", true);
                        } else {
                            member.set("isleaf", true);
                            member.set("issum", false);
                        }
                    }
                    // The descendants get levels that continue from the level just set on this
                    // member.
                    List<DynamicObject> tChildren = getAllChildNodes(allNode, member, member.getInt("level"));
                    if (!CollectionUtils.isEmpty(tChildren)) {
                        // Having any descendant forces the member to non-leaf, whatever the
                        // branches above set.
                        member.set("isleaf", false);
                        saveChildList.addAll(tChildren);
                        List<Long> childPkIds = tChildren.stream().map(c -> c.getLong("id")).collect(Collectors.toList());
                        submitIdList.addAll(childPkIds);
                    }
                }

                // Parents are written first, then descendants, then submitop runs on the
                // descendants. The batch members are in neither list, so they are not written
                // here.
                SaveServiceHelper.save(saveList.toArray(new DynamicObject[0]));
                SaveServiceHelper.save(saveChildList.toArray(new DynamicObject[0]));
                OperationServiceHelper.executeOperate("submitop", "fpm_member",submitIdList.toArray(),  OperateOption.create());
            }

            @Override
            public void afterProcess(DynamicObject[] dataEntities) throws KDException {
                super.afterProcess(dataEntities);
                // 同步成员
                if (FpmGlobalConfigHelper.getBooleanConfigByKey("startmutilsync")) {
                    // When startmutilsync is on, the whole saved batch goes to syncmember_mdd
                    // after processing.
                    OperationServiceHelper.executeOperate("syncmember_mdd", "fpm_member", dataEntities, OperateOption.create());
                }
            }
            /**
             * 获取成员的所有下级节点，并更新其层级与末级标识
             * @param col
             * @param member
             * @param tParentLevel
             * @return
             */
            private List<DynamicObject> getAllChildNodes(DynamicObject[] col, DynamicObject member, int tParentLevel){
                // The walk starts from the member's own id; the member itself is not in the
                // result.
                return getChildNodes(col, member.getLong("id"), tParentLevel);
            }
            // Depth-first walk over the preloaded nodes. Each call scans the whole array for nodes
            // whose parent.id equals parentId, so the cost grows with tree depth times array size.
            private List<DynamicObject> getChildNodes(DynamicObject[] col,  Long parentId, int tParentLevel){
                List<DynamicObject> childItems = new ArrayList<>(0);
                List<DynamicObject> tChildItems;
                // The increment changes only this call's copy, so all siblings get the same level.
                // From a member at level 2, children get 3 and grandchildren get 4.
                tParentLevel++;
                for (DynamicObject dynamicObject : col) {
                    if (parentId.compareTo(dynamicObject.getLong("parent.id")) == 0) {
                        dynamicObject.set("level", tParentLevel);
                        tChildItems = getChildNodes(col, dynamicObject.getLong("id"), tParentLevel);
                        // A node without children becomes a leaf and not a summary node. A node
                        // with children only loses its leaf flag, and its issum is left unchanged.
                        if (tChildItems.size() < 1) {
                            dynamicObject.set("isleaf", Boolean.TRUE);
                            dynamicObject.set("issum", Boolean.FALSE);
                        } else {
                            dynamicObject.set("isleaf", Boolean.FALSE);
                        }
                        childItems.add(dynamicObject);
                        // Each child is added before its own descendants, so the list is in
                        // pre-order.
                        childItems.addAll(tChildItems);
                    }
                }
                return childItems;
            }
        };
    }

}
