/*
 * Binds each course row of the add-course list and keeps the ids of the courses the user has
 * ticked. convert fills a row from its bean: the image, the name, a marker shown when
 * training_order_status is "1", a read-only progress bar and a start, continue or finished line.
 * Tapping a row toggles its id in selectedIds, redraws the row and hands the whole list to the
 * registered CourseSelectListener. setupTopButton shows a pin marker on the top item; every other
 * item gets a button that moves it to the top and sends a stick request.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.course.mycourselist2.Ask4StickorderBean;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.CommonUtils;

/**
 * 添加课程适配器
 */
public class AddCourseAdapter extends BaseQuickAdapter<Mycourselist2ItemBean, BaseViewHolder> implements IGxtConstants {
    public Context context;
    /**
     * Ids currently ticked. A duplicate is never added, because tapping a row whose id is already
     * present removes it.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    public CourseSelectListener listener;

    public AddCourseAdapter(Context context, List<Mycourselist2ItemBean> courses) {
        super(R.layout.item_add_course,courses);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Mycourselist2ItemBean data) {
        try {
            RelativeLayout unlear = holder.getView(R.id.unlearnlay);
            RelativeLayout learn = holder.getView(R.id.learnlay);
            // Every row uses the learning layout, and the other layout is always hidden.
            unlear.setVisibility(View.GONE);
            learn.setVisibility(View.VISIBLE);

           SeekBar seekProgress=holder.getView(R.id.seek_progroess);
           // The bar only displays progress, so dragging it is disabled.
           seekProgress.setEnabled(false);


            TextView txt5 = holder.getView(R.id.txt5);
            TextView txt7 = holder.getView(R.id.txt7);
            TextView txt = holder.getView(R.id.txt);
            ImageView img = holder.getView(R.id.img);

            ImageView ivSelect = holder.getView(R.id.iv_select);
            if (selectedIds.contains(data.getCourse_id())) {
                ivSelect.setImageResource(R.drawable.icon_selected);
            } else {
                ivSelect.setImageResource(R.drawable.icon_noselect);
            }
            // The click listener is rebound on each bind with the position and id of the row's
            // current data.
            bindSelectClick(holder.itemView,holder.getAdapterPosition(),data.getCourse_id());

            if (CommonUtils.isNotEmptyStr(data.getCourse_square_pic())) {
                CommonUtils.loadImageWithSizes(mContext, img, data.getCourse_square_pic());
            } else {
                img.setImageResource(R.drawable.default_glide_load_1);
            }

            if (CommonUtils.isNotEmptyStr(data.getCourse_name())) {
                txt.setText(data.getCourse_name());
            } else {
                txt.setText("");
            }

            if (CommonUtils.isNotEmptyStr(data.getTraining_order_status())) {
                if (data.getTraining_order_status().equals("1")) {

                    txt7.setVisibility(View.VISIBLE);
                } else {
                    txt7.setVisibility(View.GONE);
                }
            } else {
                txt7.setVisibility(View.GONE);
            }

            if (CommonUtils.isNotEmptyStr(data.getPercent())) {
               seekProgress.setVisibility(View.VISIBLE);
                seekProgress.setPadding(0,0,0,0);
                seekProgress.setMax(100);
                // The percent string has "%" stripped and is truncated, so "37.50%" becomes 37. A
                // value that does not parse throws, and the rest of this row's binding is skipped.
                seekProgress.setProgress(Double.valueOf(data.getPercent().replace("%","")).intValue());
                seekProgress.setSecondaryProgress(100);

                // Only the exact string "0.00%" counts as not started; "0%" would show the
                // continue text.
                if (data.getPercent().equals("0.00%")){
                    txt5.setText("开始学习:  "+data.getPeriod_name());
                }else{
                    txt5.setText("继续学习:  "+data.getPeriod_name());
                }

            } else {
               seekProgress.setVisibility(View.GONE);
                txt5.setText("");
            }

            // A course_status of "1" replaces the learning line with the completed message. A null
            // status throws and is logged by the catch below.
            if (data.getCourse_status().equals("1")) {
                txt5.setText("太棒啦，你已完成所有课程。");
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }



    //设置置顶按钮
    public final void setupTopButton(final BaseViewHolder holder, Mycourselist2ItemBean item) {
        try {
            //获取置顶按钮
            ImageView ivZd = holder.getView(R.id.zd_flag);
            View layZd = holder.getView(R.id.lay_zd);
            // The top item shows the pin marker and no button, so only other items can be moved
            // up.
            if (item.isTop()) {
                ivZd.setVisibility(View.VISIBLE);
                layZd.setVisibility(View.GONE);
            } else {
                ivZd.setVisibility(View.GONE);
                layZd.setVisibility(View.VISIBLE);
                layZd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            final int adapterPosition = holder.getAdapterPosition();
                            CommonUtils.logDebug("当前位置 " + adapterPosition);
                            Mycourselist2ItemBean mycourselist2ItemBean = mData.get(adapterPosition);
                            String course_id = mycourselist2ItemBean.getCourse_id();
                            // Repeated neighbour swaps carry the item to index 0 while every item
                            // above it shifts down one place. From position 3, for example, the
                            // swaps are 3-2, then 2-1, then 1-0.
                            for (int i = adapterPosition; i > 0; i--) {
                                Collections.swap(mData, i, i - 1);
                                notifyItemMoved(i, i - 1);
                                notifyItemRangeChanged(0, adapterPosition);
                            }
                            getRecyclerView().scrollToPosition(0);
                            // The moved item becomes top, and the previous top item, now at index
                            // 1, loses the flag.
                            mData.get(0).setTop(true);
                            notifyItemChanged(0);
                            mData.get(1).setTop(false);
                            notifyItemChanged(1);
                            //发起置顶请求
                            Ask4StickorderBean send = new Ask4StickorderBean();
                            send.setCourse_id(course_id);
                            // The reply to the stick request is ignored, because the list has
                            // already been reordered locally.
                            CommonUtils.stringHelper.postNoDialog(send, new INetinfoOnlySuccessListener() {
                                @Override
                                public void onAfterNet(Response response, Object obj) {

                                }
                            });
                        } catch (Exception e) {
                            CommonUtils.logException(e);
                        }
                    }
                });
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    public final void bindSelectClick(View itemView, int position, String courseId) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.contains(courseId)) {
                    selectedIds.remove(courseId);
                } else {
                    selectedIds.add(courseId);
                }
                // Without a listener the id set still changes, but the row is not redrawn and no
                // one is told.
                if(listener!=null){
                    notifyItemChanged(position);
                    // The adapter's own list is passed, not a copy, so the receiver also sees
                    // later toggles.
                    listener.onSelectionChanged(selectedIds);
                }

            }
        });
    }

    public void setListener(CourseSelectListener listener) {
        this.listener = listener;
    }

    public interface CourseSelectListener {
        /**
         * Receives the adapter's list of selected course ids after each toggle.
         */
        void onSelectionChanged(ArrayList selectedIds);
    }
}
