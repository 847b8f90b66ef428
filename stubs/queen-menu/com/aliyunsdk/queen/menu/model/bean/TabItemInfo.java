// Stand-in for Aliyun Queen beauty menu (outside service, not served): one item of a beauty menu tab.
package com.aliyunsdk.queen.menu.model.bean;

import java.util.List;

public class TabItemInfo {
    public int itemId;
    public int itemType;
    public int parentId;
    public String itemName;
    public String itemIconNormal;
    public String itemIconSelected;
    public int progressMax;
    public int progressMin;
    public boolean enableDoubleClick;
    public TabInfo parentTabInfo;
    public List<TabItemInfo> subItemInfosList;
    public List<TabItemInfo> subItemInfoConfig;
    public List<ComposeDiyConfig> composeDiyConfig;
}
