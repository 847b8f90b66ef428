// Stand-in for Alibaba DingPaaS (live room SDK, outside service, not served): the module description
// the modules name; no live room can be joined, so none is ever handed out.
package com.alibaba.dingpaas.base;

public final class DPSModuleInfo {
}
