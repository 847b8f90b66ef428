/*
 * Binds each course row (picture, name, an on/off switch and three apple icons) from the row's
 * course3apple value, where "0" means off. Toggling the switch sends a ModifyLockStatusRequestBean
 * built with "0", carrying the row's order_id and the new state. The reply comes back through
 * onToggleResult, which flips the stored value only when rlt_code is "00" and shows a toast
 * otherwise. Either way the row is rebound, so the switch and icons always follow the stored value
 * rather than the user's last tap.
 */
package com.galredex.pbook.activity.myactivity.scoresettings;

import android.content.Context;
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

public class ScoreSettingsAdapter
        extends BaseQuickAdapter<SyviBexListBean.ListBean, BaseViewHolder> {
    public final Context context;

    public ScoreSettingsAdapter(Context context) {
        super(R.layout.item_score_settings);
        this.context = context;
    }

    /**
     * Runs when the post completes. The row index is read from the holder at that moment, not when
     * the switch was toggled.
     */
    private void onToggleResult(BaseViewHolder helper, String typeSign,
                                Response response,
                                NetErrorBean netError,
                                Object extraData) {
        boolean changeStatusOk = false;
        if (response != null) {
            String rltCode = response.getRlt_code();
            // Only "00" counts as success. The stored value is flipped rather than set from the
            // switch: "0" becomes "1", and any other value, including null, becomes "0".
            if ("00".equals(rltCode)) {
                String course3apple = mData.get(helper.getLayoutPosition()).getCourse3apple();
                changeStatusOk = true;

                if ("0".equals(course3apple)) {
                    mData.get(helper.getLayoutPosition()).setCourse3apple("1");
                } else {
                    mData.get(helper.getLayoutPosition()).setCourse3apple("0");
                }
            }
        }
        if (!changeStatusOk) {
            ToastUtil.show(context, "操作失败,请重试~");
        }
        // Rebinds even on failure. The stored value is then unchanged, so convert sets the switch
        // back to its previous state.
        notifyItemChanged(helper.getLayoutPosition());
    }

    private void onSwitchChanged(final BaseViewHolder helper,
                                 SwitchButton view, boolean isChecked) {
        // Looks up the row under this holder at toggle time to get its order_id.
        String order_id = mData.get(helper.getLayoutPosition()).getOrder_id();
        ModifyLockStatusRequestBean modifyLockStatusRequestBean = new ModifyLockStatusRequestBean("0");
        modifyLockStatusRequestBean.setOrder_id(order_id);
        // A checked switch sends "1", unchecked sends "0".
        String status = isChecked ? "1" : "0";
        modifyLockStatusRequestBean.setUnlock_status(status);
        CommonUtils.stringHelper.postJson(modifyLockStatusRequestBean, (typeSign, response, netError, extraData) ->
                onToggleResult(helper, typeSign, response, netError, extraData));
    }

    @Override
    public void convert(final BaseViewHolder helper, SyviBexListBean.ListBean orderBean) {
        // Marks the holder as not recyclable, so each holder keeps its row.
        helper.setIsRecyclable(false);
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageView ivApple1 = helper.getView(R.id.iv_apple1);
        ImageView ivApple2 = helper.getView(R.id.iv_apple2);
        ImageView ivApple3 = helper.getView(R.id.iv_apple3);
        TextView textView_name = helper.getView(R.id.tv_name);
        SwitchButton switchButton = helper.getView(R.id.sb);
        //配置
        switchButton.setShadowEffect(true);//阴影效果
        switchButton.setEnableEffect(true);
        // A null row returns after the switch is styled, leaving the picture, name, icons and
        // switch state as they are.
        if (null == orderBean) {
            return;
        }

        String coursePhotoUrl = orderBean.getCourse_square_pic();
        String name = orderBean.getCourse_name();
        String apple = orderBean.getCourse3apple();

        //2.1 照片
        CommonUtils.loadImageWithSizes(context, imageView, coursePhotoUrl, -1);
        //2.2 名字
        textView_name.setText(name);

        //2.3 开关按钮
        if ("0".equals(apple)) {//关闭
            switchButton.setChecked(false);
            ivApple1.setImageResource(R.drawable.icon_gray_apple);
            ivApple2.setImageResource(R.drawable.icon_gray_apple);
            ivApple3.setImageResource(R.drawable.icon_gray_apple);
        } else {//开启
            // Reached for "1", null, or any value other than "0", so all of these show the switch
            // on with coloured apples.
            switchButton.setChecked(true);
            ivApple1.setImageResource(R.drawable.qa_rlt_apple);
            ivApple2.setImageResource(R.drawable.qa_rlt_apple);
            ivApple3.setImageResource(R.drawable.qa_rlt_apple);
        }
        // The listener captures this holder, and onSwitchChanged reads the row's current position
        // from it when the user toggles.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> onSwitchChanged(helper, view, isChecked));
    }
}
