/*
 * A toggle button that mutes or unmutes every member of the live room's group, shown only when
 * DeviceUtils.hasCustomerLevel2 holds. allMuted is the one state shared by the view and its inner
 * component. The component's event handler syncs it from group statistics, and the mute and unmute
 * callbacks set it on success. A click swaps the icon at once, and each callback then redraws it
 * from allMuted, so a failed request puts the icon back to match the unchanged state.
 */
package com.galredex.pbook.activity.homeactivity.live.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.dingpaas.interaction.ImCancelMuteAllReq;
import com.alibaba.dingpaas.interaction.ImCancelMuteAllRsp;
import com.alibaba.dingpaas.interaction.ImGetGroupStatisticsRsp;
import com.alibaba.dingpaas.interaction.ImMuteAllReq;
import com.alibaba.dingpaas.interaction.ImMuteAllRsp;
import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.enums.BroadcastType;
import com.aliyun.aliinteraction.uikit.core.BaseComponent;
import com.aliyun.aliinteraction.uikit.core.ComponentHolder;
import com.aliyun.aliinteraction.uikit.core.IComponent;
import com.galredex.pbook.R;

import app.util2.DeviceUtils;

// 自定义全体禁言UI
public class CustomLiveBanAllView extends AppCompatImageView implements ComponentHolder {

    /**
     * As an inner class, the component reads and writes the outer allMuted and redraws the outer
     * icon.
     */
    public final BanAllComponent banComponent = new BanAllComponent();
    /**
     * Starts false, so the icon offers muting until statistics or a successful call say otherwise.
     */
    public boolean allMuted = false;

    public CustomLiveBanAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (DeviceUtils.hasCustomerLevel2()) setVisibility(View.VISIBLE);
        else setVisibility(View.GONE);

        updateIcon();
        setOnClickListener(v -> {
            // The icon is swapped before the server answers; the callbacks below correct it if
            // needed.
            if (allMuted) {
                banComponent.cancelMuteAll();
                setImageResource(R.drawable.icon_ban_all);
            } else {
                banComponent.muteAll();
                setImageResource(R.drawable.icon_cancel_ban_all);
            }
        });
    }

    @Override
    public IComponent getComponent() {
        return banComponent;
    }

    public final void updateIcon() {
        if (allMuted) setImageResource(R.drawable.icon_cancel_ban_all);
        else setImageResource(R.drawable.icon_ban_all);
    }

    public class BanAllComponent extends BaseComponent {
        @Override
        public void onEvent(String event, Object... obj) {
            // 同步全员禁言状态
            if (!DeviceUtils.hasCustomerLevel2()) return;
            // Only a GetGroupStatisticsSuccess event whose first argument is an
            // ImGetGroupStatisticsRsp updates the state; other events and empty argument lists are
            // ignored.
            if ("GetGroupStatisticsSuccess".equals(event) && obj.length > 0) {
                if (obj[0] instanceof ImGetGroupStatisticsRsp) {
                    ImGetGroupStatisticsRsp rsp = (ImGetGroupStatisticsRsp) obj[0];
                    allMuted = rsp.isMuteAll;
                    updateIcon();
                }
            }
        }

        // 全体禁言
        public final void muteAll() {
            ImMuteAllReq request = new ImMuteAllReq();
            request.groupId = getGroupId();
            request.broadCastType = BroadcastType.ALL.getValue();
            interactionService.muteAll(request, new Callback<ImMuteAllRsp>() {
                @Override
                public void onSuccess(ImMuteAllRsp imMuteRsp) {
                    allMuted = true;
                    showToast("全部禁言成功");
                    updateIcon();
                }

                @Override
                public void onError(com.aliyun.aliinteraction.base.Error error) {
                    showToast("全员禁言失败, " + error.msg);
                    // allMuted is unchanged on failure, so this redraw reverses the icon the click
                    // set. For example, with allMuted false a click shows the cancel icon, the
                    // call fails, and the mute icon returns.
                    updateIcon();
                }
            });
        }

        // 取消全体禁言
        public final void cancelMuteAll() {
            ImCancelMuteAllReq request = new ImCancelMuteAllReq();
            request.groupId = getGroupId();
            request.broadCastType = BroadcastType.ALL.getValue();
            interactionService.cancelMuteAll(request, new Callback<ImCancelMuteAllRsp>() {
                @Override
                public void onSuccess(ImCancelMuteAllRsp imMuteRsp) {
                    allMuted = false;
                    showToast("取消全部禁言成功");
                    updateIcon();
                }

                @Override
                public void onError(com.aliyun.aliinteraction.base.Error error) {
                    showToast("取消全员禁言失败, " + error.msg);
                    // This is the same reversal for unmute: allMuted stays true, so the cancel
                    // icon comes back.
                    updateIcon();
                }
            });
        }
    }
}
