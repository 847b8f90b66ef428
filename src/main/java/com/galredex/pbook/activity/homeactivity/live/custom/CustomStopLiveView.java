/*
 * Shows a white end-live text button only when DeviceUtils.hasCustomerLevel2() is true, and asks
 * for confirmation on click before stopping the broadcast. The nested component, exposed through
 * getComponent, reads the broadcast id from the live context's user extension in onInit and marks
 * the context as pushing once the pusher reports PUSH_STARTED. Stopping follows one path:
 * requestStop posts a StopLiveRequestBean, onStopResponse checks for result code "00", and only
 * then finishLive shuts down the pusher, messaging, player and group membership. broadcastId stays
 * null until onInit has run.
 */
package com.galredex.pbook.activity.homeactivity.live.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.dingpaas.interaction.ImLeaveGroupReq;
import com.aliyun.aliinteraction.enums.BroadcastType;
import com.aliyun.aliinteraction.uikit.core.BaseComponent;
import com.aliyun.aliinteraction.uikit.core.ComponentHolder;
import com.aliyun.aliinteraction.uikit.core.IComponent;
import com.aliyun.aliinteraction.uikit.uibase.util.DialogUtil;
import com.aliyun.auipusher.LiveContext;
import com.aliyun.auipusher.SimpleLiveEventHandler;
import com.aliyun.auipusher.config.LiveEvent;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.sesame.StopLiveRequestBean;

import java.util.Map;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import toast.ToastUtil;

public class CustomStopLiveView extends androidx.appcompat.widget.AppCompatTextView implements ComponentHolder {
    /**
     * Built together with the view. Both the click handler and stopLive2 route through this single
     * instance.
     */
    public final StopLiveComponent component = new StopLiveComponent();
    public CustomStopLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("结束直播");
        setTextColor(Color.WHITE);
        setTextSize(15);
        // Visibility is decided once, at construction, and is not checked again later.
        if (DeviceUtils.hasCustomerLevel2()) {
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
        setOnClickListener(view -> {
            onStopClicked(context,view);
        });
    }

    public class StopLiveComponent extends BaseComponent {
        public String broadcastId;
        @Override
        public int getOrder() {
            return 100;
        }
        @Override
        public void onInit(LiveContext context) {
            super.onInit(context);
            broadcastId = context.getUserExtension();
            // Only PUSH_STARTED is acted on. Other pusher events fall through to the
            // SimpleLiveEventHandler defaults.
            liveService.addEventHandler(new SimpleLiveEventHandler(){
                @Override
                public void onPusherEvent(LiveEvent event, @Nullable Map<String, Object> data) {
                    if (event == LiveEvent.PUSH_STARTED) {
                        context.setPushing(true);
                    }
                }
            });
        }

        void requestStop() {
           sendStopRequest();
        }
        public final void sendStopRequest() {
            StopLiveRequestBean itemInfo=new StopLiveRequestBean();
            itemInfo.setBroadcast_id(broadcastId);
            CommonUtils.stringHelper.postJson(itemInfo, this::onStopResponse);
        }

        /**
         * Success needs a non-null response whose result code is exactly "00". A null response or
         * any other code only shows a failure toast, and the live session keeps running.
         */
        private void onStopResponse(String tag, Response response, NetErrorBean errBean, Object object) {
            if (response != null && "00".equals(response.getRlt_code())) {
                finishLive();
            }else {
                ToastUtil.show(liveContext.getActivity(), "结束直播失败");
            }
        }
        public final void finishLive() {
            // Pusher and message service stop first. Then only one of pusher or player is
            // destroyed, depending on needPlayback. The IM group is left last, using the context's
            // group id.
            liveService.getPusherService().stopLive(null);
            getMessageService().stopLive(null);
            if(!needPlayback()) {
                liveService.getPusherService().destroy();
            } else {
                getPlayerService().destroy();
            }
            // 关闭互动消息服务
            ImLeaveGroupReq imLeaveGroupReq = new ImLeaveGroupReq();
            imLeaveGroupReq.groupId= liveContext.getGroupId();
            imLeaveGroupReq.broadCastType= BroadcastType.NONE.getValue();
            interactionService.leaveGroup(imLeaveGroupReq,null);
        }
    }

    @Override
    public IComponent getComponent() {
        return component;
    }

    private void onStopClicked(Context context,View anchor) {
        // The network stop request is sent only from the confirm action, never directly on click.
        DialogUtil.confirm(context,"是否结束直播？", component::requestStop,null);
    }
    /**
     * Sends the stop request directly and skips the confirmation dialog used by the button.
     */
    public static void stopLive2(CustomStopLiveView.StopLiveComponent component){
        component.requestStop();
    }
}
