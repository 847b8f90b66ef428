// Stand-in for Alibaba DingPaaS (live room SDK, outside service, not served): the answer to a group
// mute request; no live room can be joined, so none is ever filled.
package com.alibaba.dingpaas.interaction;

public final class ImCancelMuteAllRsp {
}
