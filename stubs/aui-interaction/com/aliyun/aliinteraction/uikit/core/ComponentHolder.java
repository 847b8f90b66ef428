// Stand-in for Aliyun AUI live interaction kit (outside service, not served): a view that carries a live room
// component.
package com.aliyun.aliinteraction.uikit.core;

public interface ComponentHolder {
    IComponent getComponent();
}
