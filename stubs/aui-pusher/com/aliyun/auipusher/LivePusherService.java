// Stand-in for Aliyun AUI live pusher kit (outside service, not served): the anchor's stream pusher; no
// live room can be joined, so none is ever handed out.
package com.aliyun.auipusher;

import com.aliyun.aliinteraction.base.Callback;

public interface LivePusherService {

    void stopLive(Callback<Void> callback);

    void destroy();
}
