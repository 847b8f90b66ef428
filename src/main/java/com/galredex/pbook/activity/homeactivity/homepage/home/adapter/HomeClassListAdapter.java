/*
 * Binds each PlanInfo to a class card in a BaseQuickAdapter list: title, description, cover image,
 * a join button and an optional status badge, with the button and badge chosen from the item's
 * order status. Tapping the card opens SignUpActivity with the class id, name and classification
 * as extras. The adapter starts with no data, so the owner supplies items later.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.homepage.home.SignUpActivity;
import com.galredex.pbook.bean.home.homepage.PlanInfo;
import com.galredex.pbook.customer.RoundImageView;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class HomeClassListAdapter extends BaseQuickAdapter<PlanInfo, BaseViewHolder> {

    public final Context context;

    public HomeClassListAdapter(Context context) {
        // Passing null as data gives the adapter an empty list until the owner sets data through
        // the adapter's data methods.
        super(R.layout.item_class_home, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, PlanInfo item) {
        TextView tvClassName = holder.getView(R.id.tv_class_name);
        TextView tvClassDesc = holder.getView(R.id.tv_class_desc);
        TextView tvAddClass = holder.getView(R.id.tv_register_now);
        TextView tvStatus = holder.getView(R.id.tv_try_status);
        RoundImageView ivCoverImg = holder.getView(R.id.iv_home);
        RelativeLayout rl_root = holder.getView(R.id.rl_root);
        if (item == null) {
            return;
        }

        tvClassName.setText(item.getClass_name());
        tvClassName.setTypeface(Typeface.DEFAULT_BOLD);
        tvClassDesc.setText(item.getClass_desc());
        // A null or empty picture URL falls back to the bundled default drawable instead of
        // calling the image loader.
        if (!TextUtils.isEmpty(item.getClass_pic())) {
            CommonUtils.loadImageWithSizes(context, ivCoverImg, item.getClass_pic(), -1);
        } else {
            ivCoverImg.setImageResource(R.drawable.default_glide_load3);
        }
        // Status "0" and "4" both show the highlighted join button; any other value, including
        // null, shows the grey joined state.
        if ("0".equals(item.getOrder_status()) || "4".equals(item.getOrder_status())) {
            tvAddClass.setBackgroundResource(R.drawable.bg_btn_radius_100px_fd8a22);
            tvAddClass.setText("加入计划");
        } else {
            tvAddClass.setBackgroundResource(R.drawable.bg_btn_radius_100px_e5e5e5);
            tvAddClass.setText("已加入");
        }
        // Only status "4" shows the badge, and every other status hides it, so a recycled row
        // never keeps a badge from an earlier item.
        if ("4".equals(item.getOrder_status())) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("试用中");
            tvStatus.setTextColor(Color.parseColor("#FF3E80"));
            tvStatus.setBackgroundResource(R.drawable.bg_btn_radius_20px_fff1f5);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so it always captures the item this row
        // currently shows.
        rl_root.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent =new Intent(context, SignUpActivity.class);
                intent.putExtra("classId",item.getClass_id());
                intent.putExtra("className",item.getClass_name());
                intent.putExtra("classification",item.getClass_classification());
                context.startActivity(intent);
            }
        });
    }
}
