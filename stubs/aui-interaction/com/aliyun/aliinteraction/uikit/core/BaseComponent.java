// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the base of the live room's
// screen parts; it is given the room by onInit, which no room ever calls, since none can be
// joined.
package com.aliyun.aliinteraction.uikit.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.widget.Toast;

import com.aliyun.aliinteraction.InteractionService;
import com.aliyun.aliinteraction.player.LivePlayerService;
import com.aliyun.aliinteraction.roompaas.message.AUIMessageService;
import com.aliyun.auipusher.LiveContext;
import com.aliyun.auipusher.LiveService;

public class BaseComponent implements IComponent {

    protected LiveContext liveContext;
    protected Activity activity;
    protected InteractionService interactionService;
    protected LiveService liveService;

    public void onInit(LiveContext liveContext) {
        this.liveContext = liveContext;
        activity = liveContext.getActivity();
        interactionService = liveContext.getInteractionService();
        liveService = liveContext.getLiveService();
    }

    public void onEvent(String event, Object... args) {
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
    }

    public boolean interceptBackKey() {
        return false;
    }

    public int getOrder() {
        return 0;
    }

    protected String getGroupId() {
        return liveContext.getGroupId();
    }

    protected LivePlayerService getPlayerService() {
        return liveContext.getLivePlayerService();
    }

    protected AUIMessageService getMessageService() {
        return liveContext.getMessageService();
    }

    protected boolean needPlayback() {
        return false;
    }

    protected boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected void setLandscape(boolean landscape) {
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
