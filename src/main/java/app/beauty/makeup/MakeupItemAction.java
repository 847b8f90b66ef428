/*
 * Turns makeup menu selections into the shared makeup state held by ComposerManager, and prepares
 * the item lists the menu shows. Selection flows through v: whole-look items (ids below 100) set
 * slot 0 or expand their compose configs, group items (100 to 199) and their sub configs (200 and
 * up) are remembered per group and combined into one material path per group slot. buildIconPath
 * and applyItemToSlot are shared by the static compose helpers and the callbacks. List preparation
 * sets parentTabInfo, parentId and subItemInfoConfig, which selection later reads, so it has to
 * run first.
 */
package app.beauty.makeup;

import com.aliyun.android.libqueen.QueenMaterial;
import com.aliyunsdk.queen.menu.action.IItemAction;
import com.aliyunsdk.queen.menu.model.bean.BeautyInfo;
import com.aliyunsdk.queen.menu.model.bean.ComposeDiyConfig;
import com.aliyunsdk.queen.menu.model.bean.TabInfo;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import composer.ComposerConfigs.MakeupConfig;
import composer.ComposerManager;
import data.BeautyInfoProvider;
import data.ResourceLocator;
import store.ItemIndexStore;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 美妆的数据处理
 */
public class MakeupItemAction extends IItemAction {

    /**
     * Marks names that must be stripped before they are used as path parts.
     */
    public static final String SPECIAL_PREFIX = "@";
    /**
     * Ids from 100 to 199 are group items and ids from 200 up are their sub configs; subtracting a
     * base gives the group slot, so item 103 and sub config 203 both land on slot 3.
     */
    public static final int FIRST_GROUP_BASE_ID = 100;
    public static final int SECOND_GROUP_BASE_ID = 200;
    public static final String MAKEUP_TYPE_NAME = "makeup";
    public static final String ICON_DIR_PREFIX = "icon/" + MAKEUP_TYPE_NAME + "/";

    /**
     * Both arrays are indexed by group slot, so group ids must stay within 0 to 10; a sub config
     * and its group item are paired by sharing an index.
     */
    public TabItemInfo[] selectedSubItems = new TabItemInfo[11]; //每组选中的子配置项
    public TabItemInfo[] selectedItems = new TabItemInfo[11]; //每组选中的子元素
    /**
     * Keys are the state's hashCode followed by an item id as text, so hash 777 and id 105 give
     * "777105".
     */
    public HashMap<String, Integer> selectedIndexCache = new HashMap<>(5);

    /**
     * Every callback reads and writes this one shared config rather than a copy held by this
     * class.
     */
    public static MakeupConfig getMakeupState() {
        return ComposerManager.getInstance().makeupConfig;
    }

    public static String buildIconPath(TabItemInfo info, TabItemInfo childItem) {
        String startPath = info.itemName.startsWith(SPECIAL_PREFIX) ? info.itemName.substring(1) : info.itemName;
        startPath = startPath.replaceAll("__", File.separator);

        StringBuilder iconPathBuilder = new StringBuilder();
        if (childItem != null) {
            iconPathBuilder.append(childItem.itemName.replace(SPECIAL_PREFIX, "")).append(File.separator);
        }

        String iconPath = ResourceLocator.resolvePath(iconPathBuilder
                .append(startPath)
                .append(".png")
                .toString());
        return iconPath;
    }

    public static void applyComposeConfigs(MakeupConfig slots, TabItemInfo info,
                                           List<TabItemInfo> tabItemInfoList) {
        // With no list passed and no parent tab there is nothing to look items up in, so the call
        // does nothing; otherwise the parent's diy list is the fallback.
        if (info.parentTabInfo != null || tabItemInfoList != null) {
            slots.composeItemId = info.itemId;
            if (tabItemInfoList == null) {
                tabItemInfoList = info.parentTabInfo.diyItemInfoList;
            }
            if (info.composeDiyConfig != null && !info.composeDiyConfig.isEmpty()) {
                TabItemInfo selectChild, selectChildSub;
                for (ComposeDiyConfig diyConfig : info.composeDiyConfig) {
                    for (TabItemInfo selectInfo : tabItemInfoList) {
                        // Only the first list entry with a matching id is used, and configs with
                        // no match are skipped.
                        if (selectInfo.itemId == diyConfig.itemId) {
                            selectChild = selectInfo;
                            selectChildSub = null;
                            // An out-of-range sub index keeps the group item itself as the child;
                            // the sub config is read only after a valid sub item is picked.
                            if (selectChild.subItemInfosList != null &&
                                    diyConfig.subItemInfoIndex < selectChild.subItemInfosList.size() &&
                                    diyConfig.subItemInfoIndex >= 0) {
                                selectChild = selectChild.subItemInfosList.get(diyConfig.subItemInfoIndex);
                                if (selectInfo.subItemInfoConfig != null &&
                                        diyConfig.subItemConfigIndex < selectInfo.subItemInfoConfig.size() &&
                                        diyConfig.subItemConfigIndex >= 0) {
                                    selectChildSub = selectInfo.subItemInfoConfig.get(diyConfig.subItemConfigIndex);
                                }
                            }
                            applyItemToSlot(slots, diyConfig.itemId - FIRST_GROUP_BASE_ID,
                                    selectChild, selectChildSub);

                            // The key is the chosen child's id plus 113000, so child 305 is saved
                            // under 113305.
                            ItemIndexStore.saveIndex(selectChild.itemId + 13000 + 100000, diyConfig.subItemInfoIndex);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when child or slots is null, which is the case in v when a sub config arrives
     * before any group item was chosen.
     */
    public static void applyItemToSlot(MakeupConfig slots, int index, TabItemInfo child, TabItemInfo childSub) {
        if (child != null && slots != null) {
            // 质量模式
            if (index == 5 && childSub != null) {
                // In slot 5 the sub config sets qualityMode instead of a path folder; names other
                // than these two leave the mode unchanged. It is then cleared so the path gets no
                // child folder.
                if ("@mode_baseline".equals(childSub.itemName)) {
                    slots.qualityMode = 21;
                } else if ("@mode_high".equals(childSub.itemName)) {
                    slots.qualityMode = 22;
                }
                childSub = null;
            }

            // 清空整妆素材，设置该组的素材路径
            slots.materialPaths[0] = null;
            String iconPath = MakeupItemAction.buildIconPath(child, childSub);
            slots.materialPaths[index] = iconPath;
        }
    }

    public static void applyTabItemAt(MakeupConfig layoutState, int position) {
        BeautyInfo beautyInfo = BeautyInfoProvider.getBeautyInfo();
        List<TabInfo> tabInfos =
                beautyInfo != null ? beautyInfo.tabInfoList : null;
        if (tabInfos != null && !tabInfos.isEmpty()) {
            for (TabInfo tabInfo : tabInfos) {
                // Only the first tab of type 13000 is used; an out-of-range position leaves the
                // state untouched but still ends the search.
                if (tabInfo.tabType == 13000) {
                    if (tabInfo.tabItemInfoList.size() > 0
                            && position >= 0
                            && position < tabInfo.tabItemInfoList.size()) {
                        applyComposeConfigs(layoutState, tabInfo.tabItemInfoList.get(position),
                                tabInfo.diyItemInfoList);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Edits the given list in place and returns it, so the caller's list must be mutable; null or
     * empty lists come back unchanged.
     */
    public final List<TabItemInfo> prepareItemList(List<TabItemInfo> list, boolean nullSlotOnHead) {
        if (list != null && list.size() != 0) {
            // Id -1 marks the empty entry, so a list that already starts with one does not get a
            // second on later calls.
            if (nullSlotOnHead && list.get(0).itemId != -1) {
                TabItemInfo emptyItem = c(list.get(0).itemType);
                list.add(0, emptyItem);
            }
            for (TabItemInfo itemInfo : list) {
                if (itemInfo.itemId == -1) {
                    continue;
                }
                // The prefix check makes this repeatable: "lip.png" becomes "icon/makeup/lip.png"
                // once and stays so.
                if (!itemInfo.itemIconNormal.startsWith(ICON_DIR_PREFIX)) {
                    itemInfo.itemIconNormal = ICON_DIR_PREFIX + itemInfo.itemIconNormal;
                }
                itemInfo.itemIconSelected = "@focus";
            }
        }
        return list;
    }
    ////////////////// 下面都是IItemAction 的方法 ///////////////// Start //////////////

    @Override
    public int i(TabInfo emptyTabInfo) {
        // Positions come from m, so they count the empty entry that m puts at the head; when
        // nothing matches, 0 is returned.
        if (getMakeupState().enabled) {
            String bagPath = getMakeupState().materialPaths[0];
            if (bagPath != null) {
                List<TabItemInfo> tabItemInfos = m(emptyTabInfo);
                for (int nPosition = 0; nPosition < tabItemInfos.size(); nPosition++) {
                    // The saved whole-look path is matched by rebuilding each item's path with the
                    // same buildIconPath rule used when it was stored.
                    if (bagPath.equals(buildIconPath(tabItemInfos.get(nPosition), null))) {
                        return nPosition;
                    }
                }
            } else if (getMakeupState().composeItemId != -1) {
                List<TabItemInfo> tabItemInfos = m(emptyTabInfo);
                for (int nPosition = 0; nPosition < tabItemInfos.size(); nPosition++) {
                    if (getMakeupState().composeItemId == tabItemInfos.get(nPosition).itemId) {
                        return nPosition;
                    }
                }
            }
            return 0;
        }
        return 0;
    }

    @Override
    public List<TabItemInfo> z(List<TabItemInfo> list) {
        return prepareItemList(list, true);
    }

    @Override
    public List<TabItemInfo> h(TabInfo emptyTabInfo) {
        return prepareItemList(emptyTabInfo.diyItemInfoList, false);
    }

    @Override
    public List<TabItemInfo> m(TabInfo tabInfo) {
        List<TabItemInfo> data = tabInfo.tabItemInfoList;
        if (data != null && !data.isEmpty()) {
            // z inserts the empty entry into tabInfo's own list, and every item, that entry
            // included, gets parentTabInfo so applyComposeConfigs can fall back to the tab's diy
            // list.
            data = z(tabInfo.tabItemInfoList);
            for (TabItemInfo itemInfo : data) {
                itemInfo.parentTabInfo = tabInfo;
            }
        }

        return data;
    }

    @Override
    public List<TabItemInfo> q(TabItemInfo itemInfo) {
        List<TabItemInfo> data = super.q(itemInfo);
        if (data != null && !data.isEmpty()) {
            data = prepareItemList(data, true);
            for (TabItemInfo childItem : data) {
                // The empty entry also gets the parent id, which v uses to clear only this group's
                // slot; sharing the parent's subItemInfoConfig lets v pick a default sub config.
                childItem.parentId = itemInfo.itemId;
                childItem.subItemInfoConfig = itemInfo.subItemInfoConfig;
            }
        }

        return data;
    }

    @Override
    public List<TabItemInfo> o(TabItemInfo itemInfo) {
        List<TabItemInfo> list = super.o(itemInfo);
        if (list != null && !list.isEmpty()) {
            for (TabItemInfo tabItem : list) {
                tabItem.parentId = itemInfo.itemId;
                // Both icons are prefixed only when the normal icon lacks the prefix, so "a.png"
                // and "a_sel.png" become "icon/makeup/a.png" and "icon/makeup/a_sel.png".
                if (!tabItem.itemIconNormal.startsWith(ICON_DIR_PREFIX)) {
                    String iconDirFormat = ICON_DIR_PREFIX + "%s"; //  icon/makeup/%s
                    tabItem.itemIconNormal = String.format(iconDirFormat, tabItem.itemIconNormal);
                    tabItem.itemIconSelected = String.format(iconDirFormat, tabItem.itemIconSelected);
                }
            }
        }
        return list;
    }

    @Override
    public int p(TabItemInfo itemInfo) {
        // Looks up with the item's own id, while v stores under a sub config's parentId; a missing
        // key gives 0.
        Integer selectedIndex = selectedIndexCache.get(String.valueOf(getMakeupState().hashCode()) + itemInfo.itemId);
        return selectedIndex != null ? selectedIndex : 0;
    }

    @Override
    public int r(TabItemInfo itemInfo) {
        int groupIndex = 0;
        // Ids of 100 or less map to strength slot 0, so item 100 and whole-look items share it;
        // item 104 reads strengths[4].
        if (itemInfo.itemId > FIRST_GROUP_BASE_ID) {
            groupIndex = itemInfo.itemId - FIRST_GROUP_BASE_ID;
        }
        return d(getMakeupState().strengths[groupIndex]);
    }

    @Override
    public QueenMaterial.MaterialType[] n() {
        QueenMaterial.MaterialType[] types = new QueenMaterial.MaterialType[1];
        types[0] = QueenMaterial.MaterialType.MAKEUP;
        return types;
    }

    @Override
    public void x(TabItemInfo itemInfo, int position) {
        int groupIndex = 0;
        // Uses the same id-to-slot mapping as r, so a value written here is read back there for
        // the same item.
        if (itemInfo.itemId > FIRST_GROUP_BASE_ID) {
            groupIndex = itemInfo.itemId - FIRST_GROUP_BASE_ID;
        }
        getMakeupState().strengths[groupIndex] = f(position);
    }

    @Override
    public void v(TabItemInfo itemInfo) {
        if (itemInfo.itemId == -1) {
            // A parent id of 0 means the top-level empty entry, which switches makeup off and
            // clears all eleven paths; any other parent clears slot 0 and that group's slot, for
            // example parent 102 clears slot 2.
            if (itemInfo.parentId == 0) {
                getMakeupState().enabled = false;
                getMakeupState().composeItemId = -1;
                for (int i = 0; i < 11; ++i) {
                    getMakeupState().materialPaths[i] = null;
                }
            } else {
                getMakeupState().materialPaths[0] = null;
                int groupIndex = itemInfo.parentId - FIRST_GROUP_BASE_ID;
                getMakeupState().materialPaths[groupIndex] = null;
            }
        } else {
            getMakeupState().enabled = true;
            if (itemInfo.itemId < FIRST_GROUP_BASE_ID) {
                if (itemInfo.composeDiyConfig != null && !itemInfo.composeDiyConfig.isEmpty()) {
                    // A null list makes applyComposeConfigs use the item's parent tab, set earlier
                    // by m.
                    applyComposeConfigs(getMakeupState(), itemInfo, null);
                } else {
                    String icon_path = buildIconPath(itemInfo, null);
                    getMakeupState().materialPaths[0] = icon_path;
                    getMakeupState().modes[0] = 31;
                }
            } else if (itemInfo.itemId < SECOND_GROUP_BASE_ID) {
                int groupId = itemInfo.itemId - FIRST_GROUP_BASE_ID;
                selectedItems[groupId] = itemInfo;
                TabItemInfo selectSub = selectedSubItems[groupId];
                // A sub config already chosen for this group wins; otherwise the group's first
                // config is used.
                if (selectSub == null && itemInfo.subItemInfoConfig != null
                        && itemInfo.subItemInfoConfig.size() > 0) {
                    selectSub = itemInfo.subItemInfoConfig.get(0);
                }
                applyItemToSlot(getMakeupState(), groupId,
                        selectedItems[groupId], selectSub);
            } else {
                int groupId = itemInfo.itemId - SECOND_GROUP_BASE_ID;
                selectedSubItems[groupId] = itemInfo;
                applyItemToSlot(getMakeupState(), groupId,
                        selectedItems[groupId], selectedSubItems[groupId]);

                //保存选择item的position
                String key = String.valueOf(getMakeupState().hashCode()) + itemInfo.parentId;
                // The position is stored under the group item's id, taken from parentId, so each
                // group keeps its own chosen sub config index.
                selectedIndexCache.put(key, d);
            }
        }
    }


}
