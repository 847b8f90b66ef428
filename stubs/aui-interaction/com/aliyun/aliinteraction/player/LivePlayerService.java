// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the live room's player; no live
// room can be joined, so none is ever handed out.
package com.aliyun.aliinteraction.player;

public interface LivePlayerService {

    void pausePlay();

    void refreshPlay();

    void destroy();
}
