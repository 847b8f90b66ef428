// Stand-in for Aliyun AUI live pusher kit (outside service, not served): the live room's streaming
// service; no live room can be joined, so none is ever handed out.
package com.aliyun.auipusher;

public interface LiveService {

    void addEventHandler(SimpleLiveEventHandler handler);

    LivePusherService getPusherService();
}
