// Stand-in for Aliyun Queen beauty menu (outside service, not served): one tab of the beauty menu and its
// items.
package com.aliyunsdk.queen.menu.model.bean;

import java.util.ArrayList;
import java.util.List;

public class TabInfo {
    public int tabType;
    public int tabDefaultSelectedIndex;
    public List<TabItemInfo> tabItemInfoList = new ArrayList<>();
    public List<TabItemInfo> diyItemInfoList;
}
