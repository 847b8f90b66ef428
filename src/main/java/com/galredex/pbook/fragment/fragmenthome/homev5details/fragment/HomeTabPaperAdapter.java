/*
 * Renders the course tab's mixed list of CourseListItem rows: type 1 rows are level headers that
 * show only the level picture, and type 2 rows are course cards filled by bindCourse. The
 * registered types must match the itemType values the fragment assigns. An exception while binding
 * is logged, and the row keeps whatever it showed before.
 */
package com.galredex.pbook.fragment.fragmenthome.homev5details.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.home.CourseBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import items.CourseListItem;

import app.util2.CommonUtils;

public class HomeTabPaperAdapter extends BaseMultiItemQuickAdapter<CourseListItem, BaseViewHolder> implements IGxtConstants {
    /**
     * Context for image loading; the fragment assigns it before attaching the adapter, and it must
     * be set before any row binds.
     */
    public Activity activity;
    public int spanIndex = 0;

    public HomeTabPaperAdapter(@Nullable List<CourseListItem> data) {
        super(data);
        addItemType(1, R.layout.item_home5paper_title);
        addItemType(2, R.layout.item_home5paper_context);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseListItem item) {
        try {
            int itemType = helper.getItemViewType();
            switch (itemType) {
                case 2:
                    bindCourse(helper, item);
                    break;
                case 1:
                    CommonUtils.loadImageWithSizes(activity, (ImageView) helper.getView(R.id.bg_img), item.levelPic);
                    break;
            }


        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    public final void bindCourse(BaseViewHolder helper, CourseListItem item) {
        CourseBean course = item.course;
        TextView txt_name = helper.getView(R.id.txt);
        TextView txt_desc = helper.getView(R.id.txt3);
        TextView txt_price = helper.getView(R.id.txt4);
        TextView bg_image = helper.getView(R.id.txt6);
        ImageView imageView = helper.getView(R.id.img);
        txt_name.setText(course.getCourse_name());
        txt_desc.setText(course.getCourse_desc());
        txt_price.setText(course.getCourse_price_desc());
        CommonUtils.loadImageWithSizes(activity, imageView, course.getCourse_square_pic());

        // The extra label is shown only for training order status "1"; an empty or null status
        // hides it.
        if (CommonUtils.isNotEmptyStr(course.getTraining_order_status()) && course.getTraining_order_status().equals("1")) {
            bg_image.setVisibility(View.VISIBLE);
        } else {
            bg_image.setVisibility(View.GONE);
        }

        TextView status_btn = helper.getView(R.id.studystatus);
        // Order status picks the badge. "1" or "3" means enrolled, with "完成学习" (finished) when the
        // course status is "1" and "正在学习" (in progress) otherwise. "0" means payment is pending
        // and "2" means expired, and any other value hides the badge. A null order or course
        // status throws here, and convert logs it.
        if (course.getCourse_order_status().equals("1") || course.getCourse_order_status().equals("3")) {
            status_btn.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
            helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);

            if (course.getCourse_status().equals("1")) {
                status_btn.setText("完成学习");
            } else {
                status_btn.setText("正在学习");
            }
        } else if (course.getCourse_order_status().equals("0")) {
                status_btn.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
                helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                status_btn.setText("待支付");
        } else if (course.getCourse_order_status().equals("2")) {
                status_btn.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
                helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                status_btn.setText("已过期");
        } else {
            // Rows are recycled, so the badge is hidden explicitly in case a previous course left
            // it visible.
            helper.getView(R.id.studystatus).setVisibility(View.GONE);
        }

    }
}
