// Stand-in for Alibaba DingPaaS (live room SDK, outside service, not served): a record type the vendored classes name; no live room can be joined, so none is ever filled.
package com.alibaba.dingpaas.live;

public final class PlayUrl {
}
