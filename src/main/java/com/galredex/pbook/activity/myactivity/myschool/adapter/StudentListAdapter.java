/*
 * Binds one row per student, showing name, age and student number beside an avatar, and opens
 * StudyProgressActivity for the tapped student. BaseQuickAdapter calls convert for each row it
 * shows. The channelId given once to the constructor goes into every launch intent, together with
 * that row's customer_id.
 */
package com.galredex.pbook.activity.myactivity.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.myschool.StudyProgressActivity;
import com.galredex.pbook.bean.activity.myschool.MyStudentListBean;
import com.galredex.pbook.customer.RoundImageView;

import app.util2.CommonUtils;

public class StudentListAdapter extends BaseQuickAdapter<MyStudentListBean.ListBean, BaseViewHolder> {
    public Context context;
    public String channelId;

    public StudentListAdapter(Context context, String channelId) {
        // The null list leaves the adapter with no rows until data is handed to it through
        // BaseQuickAdapter.
        super(R.layout.item_my_student, null);
        this.context = context;
        this.channelId = channelId;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final MyStudentListBean.ListBean item) {
        LinearLayout base_item = (LinearLayout) baseViewHolder.getView(R.id.ll_base);
        RoundImageView imageView = (RoundImageView) baseViewHolder.getView(R.id.iv_avatar);
        TextView name = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView other = (TextView) baseViewHolder.getView(R.id.tv_other);

        if (item != null) {
            name.setText(item.getCustomer_name());
            other.setText(item.getCustomer_age() + "      " + item.getCustomer_stu_no());

            // Rows are reused, so both branches set the image. Without the default, a student with
            // no photo would show the avatar last bound to that row.
            if (!TextUtils.isEmpty(item.getCustomer_photo())) {
                CommonUtils.loadImageWithSizes(context, imageView, item.getCustomer_photo(), -1);
            } else {
                imageView.setImageResource(R.drawable.default_glide_circle);
            }


            // A new listener is set on every bind and holds this item, so a reused row opens the
            // student it now shows. A null item skips all binding.
            base_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StudyProgressActivity.class);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra("customer_id", item.getCustomer_id());
                    context.startActivity(intent);
                }
            });
        }

    }
}
