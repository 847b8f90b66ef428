/*
 * Binds each course to a row with its picture, name and a lock switch, and sends a lock-status
 * change to the server when the switch is flipped. On a flip, the row's item is looked up by its
 * current position and a type "1" request is posted with the order id and "1" or "0". Only a reply
 * with code "00" updates the stored period_unlock. The row is redrawn either way, so after a
 * failure the switch returns to the stored state.
 */
package com.galredex.pbook.activity.myactivity.belnolin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.belnolin.ModifyLockStatusRequestBean;
import com.galredex.pbook.bean.activity.belnolin.SyviBexListBean;
import com.galredex.pbook.customer.SwitchButton;

import app.util2.CommonUtils;
import toast.ToastUtil;

/**
 * One row per course of the course lock: its picture, name and a switch, on when period_unlock
 * is not "0". A switch sends the new state (type "1" of ModifyLockStatusRequestBean); the row
 * keeps the stored state until the server answers "00".
 */
public class BelnoLinAdapter extends BaseQuickAdapter<SyviBexListBean.ListBean, BaseViewHolder> {
    public final Context context;

    public BelnoLinAdapter(Context context) {
        super(R.layout.item_score_settings);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, SyviBexListBean.ListBean bean) {
        // Keeps the holder out of the recycle pool, so a switch and the listener set on it are not
        // reused for another course.
        helper.setIsRecyclable(false);
        helper.getView(R.id.iv_apple1).setVisibility(View.GONE);
        helper.getView(R.id.iv_apple2).setVisibility(View.GONE);
        helper.getView(R.id.iv_apple3).setVisibility(View.GONE);
        SwitchButton switchButton = helper.getView(R.id.sb);
        CommonUtils.loadImageWithSizes(context, (ImageView) helper.getView(R.id.iv_icon), bean.getCourse_square_pic(), -1);
        helper.setText(R.id.tv_name, bean.getCourse_name());
        // Any value other than "0", null included, shows the switch as on.
        switchButton.setChecked(!"0".equals(bean.getPeriod_unlock()));
        switchButton.setOnCheckedChangeListener((view, isChecked) -> onSwitchChanged(helper, isChecked));
    }

    private void onSwitchChanged(final BaseViewHolder helper, final boolean isChecked) {
        // The position is read when the switch flips rather than captured in convert, so the item
        // matches where the row sits now.
        final SyviBexListBean.ListBean bean = mData.get(helper.getLayoutPosition());
        ModifyLockStatusRequestBean request = new ModifyLockStatusRequestBean("1");
        request.setOrder_id(bean.getOrder_id());
        request.setUnlock_status(isChecked ? "1" : "0");
        CommonUtils.stringHelper.postJson(request, (typeSign, response, netError, extraData) -> {
            if (response != null && "00".equals(response.getRlt_code())) {
                bean.setPeriod_unlock(isChecked ? "1" : "0");
            } else {
                ToastUtil.show(context, "操作失败,请重试~");
            }
            // Redrawing runs convert again, which sets the switch from period_unlock: after a
            // failure it goes back to its old state, after success it keeps the new one.
            notifyItemChanged(helper.getLayoutPosition());
        });
    }
}
