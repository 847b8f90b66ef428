// Stand-in for Aliyun AUI live interaction kit (outside service, not served): a part of the live room screen.
package com.aliyun.aliinteraction.uikit.core;

public interface IComponent {
}
