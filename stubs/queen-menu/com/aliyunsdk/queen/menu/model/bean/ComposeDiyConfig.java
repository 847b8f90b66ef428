// Stand-in for Aliyun Queen beauty menu (outside service, not served): one part of a composed makeup:
// the item and the chosen sub item and sub config.
package com.aliyunsdk.queen.menu.model.bean;

public class ComposeDiyConfig {
    public int itemId;
    public int subItemInfoIndex;
    public int subItemConfigIndex;
}
