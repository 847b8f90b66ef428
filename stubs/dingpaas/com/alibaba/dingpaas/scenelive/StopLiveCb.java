// Stand-in for Alibaba DingPaaS (live room SDK, outside service, not served): a callback type the RPC interfaces name; no call is ever made, since no live room can be joined.
package com.alibaba.dingpaas.scenelive;

public abstract class StopLiveCb {
}
