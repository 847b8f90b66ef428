// Stand-in for Aliyun Queen beauty menu (outside service, not served): the tabs of the beauty menu.
package com.aliyunsdk.queen.menu.model.bean;

import java.util.List;

public class BeautyInfo {
    public List<TabInfo> tabInfoList;
}
