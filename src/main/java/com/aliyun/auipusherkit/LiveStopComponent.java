/*
 * Shows a close icon whose click asks the hosting activity to go back. Its inner component ends
 * the live session when the back key reaches it: it destroys the player service, sends a
 * leave-group request for the live context's group, then finishes the activity. The view and its
 * one component instance stay paired through getComponent.
 */
package com.aliyun.auipusherkit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.dingpaas.interaction.ImLeaveGroupReq;
import com.aliyun.aliinteraction.enums.BroadcastType;
import com.aliyun.aliinteraction.uikit.core.BaseComponent;
import com.aliyun.aliinteraction.uikit.core.ComponentHolder;
import com.aliyun.aliinteraction.uikit.core.IComponent;
import com.aliyun.auipusher.LiveContext;

public class LiveStopComponent extends AppCompatImageView implements ComponentHolder {
    private static final String TAG = LiveStopComponent.class.getSimpleName();

    private static final int ORDER_STOP = 100;

    /**
     * Single component instance; both the click listener and getComponent use it, so the holder
     * and the click path act on the same state.
     */
    private final Component component = new Component();

    public LiveStopComponent(@NonNull Context context) {
        this(context, null);
    }

    public LiveStopComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LiveStopComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(com.aliyun.auipusherkit.R.drawable.ilr_icon_close);
        // The click does not finish directly; it calls onBackPressed so the exit goes through the
        // activity's back handling.
        setOnClickListener(v->{
            component.handleCloseClick();
        });
    }

    @Override
    public IComponent getComponent() {
        return component;
    }

    public class Component extends BaseComponent {

        private Component() {}

        private void finishLive() {
            // The player is destroyed before leaving the group and finishing; the leave request
            // passes a null callback, so its outcome is not observed.
            getPlayerService().destroy();
            ImLeaveGroupReq req = new ImLeaveGroupReq();
            req.groupId = liveContext.getGroupId();
            req.broadCastType = BroadcastType.NONE.getValue();
            interactionService.leaveGroup(req, null);
            activity.finish();
        }

        private void handleCloseClick() {
            activity.onBackPressed();
        }

        @Override
        public boolean interceptBackKey() {
            finishLive();
            // Returning true reports the back key as handled after the teardown has run.
            return true;
        }

        @Override
        public void onInit(LiveContext liveContext) {
            super.onInit(liveContext);
        }

    }
}
