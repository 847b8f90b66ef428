/*
 * Binds course rows for the video auto-play setting using the same item layout as the score
 * settings list, with its three apple icons hidden. Each switch shows on unless video_auto_play is
 * "0". Toggling posts a ModifyLockStatusRequestBean built with "2", the row's order_id and "1" or
 * "0". onToggleResult flips the stored video_auto_play only when rlt_code is "00", shows a toast
 * on any other outcome, and always rebinds the row so the switch matches the stored value.
 */
package com.galredex.pbook.activity.myactivity.videoautoplay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListBean;
import com.galredex.pbook.bean.activity.belnolin.ModifyLockStatusRequestBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.customer.SwitchButton;

import toast.ToastUtil;

import app.util2.CommonUtils;

public class VideoAutoPlaySettingsAdapter
        extends BaseQuickAdapter<SyviBexListBean.ListBean, BaseViewHolder> {
    public final Context context;

    public VideoAutoPlaySettingsAdapter(Context context) {
        super(R.layout.item_score_settings);
        this.context = context;
    }

    /**
     * Called from the post callback; the row index comes from the holder when the reply arrives.
     */
    private void onToggleResult(BaseViewHolder helper, String typeSign,
                                Response response,
                                NetErrorBean netError,
                                Object extraData) {
        boolean changeStatusOk = false;
        if (response != null) {
            String rltCode = response.getRlt_code();
            // Only "00" succeeds. The stored value is inverted instead of being taken from the
            // switch: "0" becomes "1", and anything else, including null, becomes "0".
            if ("00".equals(rltCode)) {
                String video_auto_play = mData.get(helper.getLayoutPosition()).getVideo_auto_play();
                changeStatusOk = true;

                if ("0".equals(video_auto_play)) {
                    mData.get(helper.getLayoutPosition()).setVideo_auto_play("1");
                } else {
                    mData.get(helper.getLayoutPosition()).setVideo_auto_play("0");
                }
            }
        }
        if (!changeStatusOk) {
            ToastUtil.show(context, "操作失败,请重试~");
        }
        // Rebinds on success and on failure. After a failure the stored value is unchanged, so the
        // switch returns to its earlier state.
        notifyItemChanged(helper.getLayoutPosition());
    }

    private void onSwitchChanged(final BaseViewHolder helper,
                                 SwitchButton view, boolean isChecked) {
        String order_id = mData.get(helper.getLayoutPosition()).getOrder_id();
        // Unlike the score settings adapter, which passes "0" here, this request is built with
        // "2".
        ModifyLockStatusRequestBean modifyLockStatusRequestBean = new ModifyLockStatusRequestBean("2");
        modifyLockStatusRequestBean.setOrder_id(order_id);
        // Checked sends "1", unchecked sends "0".
        String status = isChecked ? "1" : "0";
        modifyLockStatusRequestBean.setUnlock_status(status);
        CommonUtils.stringHelper.postJson(modifyLockStatusRequestBean, (typeSign, response, netError, extraData) ->
                onToggleResult(helper, typeSign, response, netError, extraData));
    }

    @Override
    public void convert(final BaseViewHolder helper, SyviBexListBean.ListBean orderBean) {
        // Keeps the holder from being recycled, so it stays bound to its row.
        helper.setIsRecyclable(false);
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageView ivApple1 = helper.getView(R.id.iv_apple1);
        // The shared row layout carries apple icons that this list does not use, so all three are
        // hidden.
        ivApple1.setVisibility(View.GONE);
        ImageView ivApple2 = helper.getView(R.id.iv_apple2);
        ivApple2.setVisibility(View.GONE);
        ImageView ivApple3 = helper.getView(R.id.iv_apple3);
        ivApple3.setVisibility(View.GONE);
        TextView textView_name = helper.getView(R.id.tv_name);
        SwitchButton switchButton = helper.getView(R.id.sb);
        //配置
        switchButton.setShadowEffect(true);//阴影效果
        switchButton.setEnableEffect(true);
        // A null row keeps the hidden icons and styled switch but sets no picture, name or checked
        // state.
        if (null == orderBean) {
            return;
        }

        String coursePhotoUrl = orderBean.getCourse_square_pic();
        String name = orderBean.getCourse_name();

        //2.1 照片
        CommonUtils.loadImageWithSizes(context, imageView, coursePhotoUrl, -1);
        //2.2 名字
        textView_name.setText(name);

        //2.3 开关按钮
        String video_auto_play = orderBean.getVideo_auto_play();
        // Null or any value other than "0" shows the switch as on.
        switchButton.setChecked(!"0".equals(video_auto_play));
        // Captures this holder; onSwitchChanged resolves the row position from it at toggle time.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> onSwitchChanged(helper, view, isChecked));
    }
}
