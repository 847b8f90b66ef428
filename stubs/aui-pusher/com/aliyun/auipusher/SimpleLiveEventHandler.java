// Stand-in for Aliyun AUI live pusher kit (outside service, not served): a listener of the pusher's
// events; no live room can be joined, so none arrives.
package com.aliyun.auipusher;

import com.aliyun.auipusher.config.LiveEvent;

import java.util.Map;

public class SimpleLiveEventHandler {

    public void onPusherEvent(LiveEvent event, Map<String, Object> extras) {
    }
}
