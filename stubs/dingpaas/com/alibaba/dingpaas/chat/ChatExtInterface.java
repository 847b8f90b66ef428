// Stand-in for Alibaba DingPaaS (live room SDK, outside service, not served): an interface type the module names; no live room can be joined, so none is ever handed out.
package com.alibaba.dingpaas.chat;

public abstract class ChatExtInterface {
}
