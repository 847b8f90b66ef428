/*
 * A button that casts the current live stream to another screen. On click, the component posts the
 * broadcast id taken from the live context to the server. A StringResultBean reply carries the
 * stream URL, which goes to CastScreenActivity with a fixed title and the current orientation; any
 * other reply hides the button. The component also pauses the live player when the activity pauses
 * and refreshes it on resume, and as an inner class it can hide the outer view and read its
 * resources.
 */
package com.galredex.pbook.activity.homeactivity.live.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.aliyun.aliinteraction.player.LivePlayerService;
import com.aliyun.aliinteraction.uikit.core.BaseComponent;
import com.aliyun.aliinteraction.uikit.core.ComponentHolder;
import com.aliyun.aliinteraction.uikit.core.IComponent;
import com.aliyun.auipusher.LiveContext;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.castscreen.CastScreenActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.homepage.StringResultBean;
import com.galredex.pbook.bean.home.sesame.LiveUrlRequestBean;

import app.util2.CommonUtils;

// 自定义直播投屏UI
public class CustomLiveScreenView extends AppCompatImageView implements ComponentHolder {

    public final CastScreenComponent screenComponent = new CastScreenComponent();

    public CustomLiveScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_screen);
        setOnClickListener(v -> screenComponent.requestLiveUrl());
    }

    @Override
    public IComponent getComponent() {
        return screenComponent;
    }

    public class CastScreenComponent extends BaseComponent {
        public LivePlayerService playerService;
        public String broadcastId;

        @Override
        public void onInit(LiveContext liveContext) {
            super.onInit(liveContext);
            // Both values are captured once at init, so requestLiveUrl sends whatever broadcastId
            // held then, or null if it is called before onInit.
            playerService = liveContext.getLivePlayerService();
            broadcastId = liveContext.getUserExtension();
        }

        public void requestLiveUrl() {
            LiveUrlRequestBean requestBean = new LiveUrlRequestBean();
            requestBean.setBroadcast_id(broadcastId);
            // The shared helper posts the request bean as JSON and passes the reply to
            // onLiveUrlResult.
            CommonUtils.stringHelper.postJson(requestBean, (totalPath, response, netErrorBean, o) -> onLiveUrlResult(totalPath, response, netErrorBean, o));
        }

        private void onLiveUrlResult(String totalPath, Response response, NetErrorBean netErrorBean, Object o) {
            if (response instanceof StringResultBean) {
                StringResultBean bean = (StringResultBean) response;
                Intent intent = new Intent(liveContext.getActivity(), CastScreenActivity.class);
                intent.putExtra("videoUrl", bean.getRlt_data());
                intent.putExtra("videoName", "直播");
                // True when the view's resource configuration reports portrait at the moment the
                // reply arrives.
                intent.putExtra("orientation", isPortrait());
                liveContext.getActivity().startActivity(intent);
            } else {
                // Any reply that is not a StringResultBean, including a null one, hides the button
                // until something else makes it visible again.
                CustomLiveScreenView.this.setVisibility(GONE);
            }
        }

        @Override
        public void onActivityPause() {
            super.onActivityPause();
            // The null checks cover a pause or resume that arrives before onInit has set the
            // player service.
            if (playerService != null) playerService.pausePlay();
        }

        @Override
        public void onActivityResume() {
            super.onActivityResume();
            if (playerService != null) playerService.refreshPlay();
        }

        public final boolean isPortrait() {
            return CustomLiveScreenView.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }
    }
}
