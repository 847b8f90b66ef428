// Stand-in for Aliyun AUI live pusher kit (outside service, not served): what a live room hands its
// screen parts; no live room can be joined, so none is ever handed out.
package com.aliyun.auipusher;

import android.app.Activity;

import com.aliyun.aliinteraction.InteractionService;
import com.aliyun.aliinteraction.player.LivePlayerService;
import com.aliyun.aliinteraction.roompaas.message.AUIMessageService;

public interface LiveContext {

    Activity getActivity();

    String getGroupId();

    String getUserExtension();

    void setPushing(boolean pushing);

    LiveService getLiveService();

    InteractionService getInteractionService();

    LivePlayerService getLivePlayerService();

    AUIMessageService getMessageService();
}
