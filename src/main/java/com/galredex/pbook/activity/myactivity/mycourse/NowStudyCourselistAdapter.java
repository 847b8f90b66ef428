/*
 * Binds each in-progress course row and runs two row actions that edit the shared list in place.
 * Delete goes through DeleteClickListener and DeleteResponseListener, while pin-to-top is handled
 * here. Each row shows a cover, a name, an ongoing tag, a progress bar parsed from a percent
 * string and a status badge chosen from order and course status codes. The static getters hand the
 * live mData list, the empty listener and the RecyclerView to the listener classes. Every list
 * getter returns the same list, so a removal through one is seen by all of them.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.course.mycourselist2.Ask4StickorderBean;
import com.galredex.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.util.IGxtConstants;

import java.util.Collections;
import java.util.List;

import app.util2.CommonUtils;

/**
 * @Describe 正在学课程列表适配器
 */
public class NowStudyCourselistAdapter extends BaseQuickAdapter<Mycourselist2ItemBean, BaseViewHolder> implements IGxtConstants {
    public Context context;

    public void setEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Told by DeleteResponseListener when the last row is deleted. It may be null, and the caller
     * checks for that.
     */
    public OnEmptyListener emptyListener;

    public interface OnEmptyListener {
        void onEmptyData();
    }

    public NowStudyCourselistAdapter(Context context, List<Mycourselist2ItemBean> data) {
        // Every row uses item_nowstudy_course. A null data argument is replaced by an empty list
        // in the base adapter.
        super(R.layout.item_nowstudy_course, data);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder holder, Mycourselist2ItemBean bean) {
        // Any exception in binding, such as an unparsable percent or a null status, is logged. The
        // row's progress and status views are then cleared.
        try {
            ((RelativeLayout) holder.getView(R.id.unlearnlay)).setVisibility(View.GONE);
            ((RelativeLayout) holder.getView(R.id.learnlay)).setVisibility(View.VISIBLE);
            SeekBar seekProgress = (SeekBar) holder.getView(R.id.seek_progroess);
            seekProgress.setEnabled(false);
            TextView progress = (TextView) holder.getView(R.id.txt5);
            TextView ongoing = (TextView) holder.getView(R.id.txt7);
            TextView courseName = (TextView) holder.getView(R.id.txt);
            ImageView courseCover = (ImageView) holder.getView(R.id.img);
            View deleteView = holder.getView(R.id.tv_delete);
            // Holders are reused, so the delete listener is attached only once per view. It keeps
            // the holder and reads the holder's position at click time, so it follows later moves
            // and removals.
            if (!deleteView.hasOnClickListeners()) {
                deleteView.setOnClickListener(new DeleteClickListener(this, holder));
            }
            bindTopToggle(holder, bean);
            if (CommonUtils.isNotEmptyStr(bean.getCourse_square_pic())) {
                CommonUtils.loadImageWithSizes(mContext, courseCover, bean.getCourse_square_pic());
            } else {
                courseCover.setImageResource(R.drawable.default_glide_load_1);
            }
            if (CommonUtils.isNotEmptyStr(bean.getCourse_name())) {
                courseName.setText(bean.getCourse_name());
            } else {
                courseName.setText("");
            }
            // Only training_order_status "1" shows the ongoing tag.
            if (CommonUtils.isNotEmptyStr(bean.getTraining_order_status()) && bean.getTraining_order_status().equals("1")) {
                ongoing.setVisibility(View.VISIBLE);
            } else {
                ongoing.setVisibility(View.GONE);
            }
            if (CommonUtils.isNotEmptyStr(bean.getPercent())) {
                seekProgress.setVisibility(View.VISIBLE);
                seekProgress.setPadding(0, 0, 0, 0);
                seekProgress.setMax(100);
                // The "%" is dropped and the rest is parsed and truncated, so "37.80%" gives 37.
                // Text that cannot be parsed throws and reaches the catch below.
                int p = Double.valueOf(bean.getPercent().replace("%", "")).intValue();
                seekProgress.setProgress(p);
                seekProgress.setSecondaryProgress(100);
                // Only the exact text "0.00%" gives the start label. Any other percent gives the
                // continue label, followed by the period name.
                if (bean.getPercent().equals("0.00%")) {
                    progress.setText("开始学习:  " + bean.getPeriod_name());
                } else {
                    progress.setText("继续学习:  " + bean.getPeriod_name());
                }
            } else {
                seekProgress.setVisibility(View.GONE);
                progress.setText("");
            }
            TextView studyStatus = (TextView) holder.getView(R.id.studystatus);
            // Order status "1" or "3" shows a badge that reads finished, and also replaces the
            // progress text, when course_status is "1", and reads studying otherwise. "0" shows
            // awaiting payment, "2" shows expired, and any other value hides the badge and clears
            // the progress text. A null status throws here.
            if (bean.getCourse_order_status().equals("1") || bean.getCourse_order_status().equals("3")) {
                studyStatus.setVisibility(View.VISIBLE);
                studyStatus.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
                holder.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                if (bean.getCourse_status().equals("1")) {
                    studyStatus.setText("完成学习");
                    progress.setText("太棒啦，你已完成所有课程。");
                } else {
                    studyStatus.setText("正在学习");
                }
            } else if (bean.getCourse_order_status().equals("0")) {
                studyStatus.setVisibility(View.VISIBLE);
                studyStatus.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
                holder.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                studyStatus.setText("待支付");
            } else if (bean.getCourse_order_status().equals("2")) {
                studyStatus.setVisibility(View.VISIBLE);
                studyStatus.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
                holder.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                studyStatus.setText("已过期");
            } else {
                holder.getView(R.id.studystatus).setVisibility(View.GONE);
                progress.setText("");
            }
        } catch (Exception e) {
            // Logs the error and hides the progress bar, progress text and badge, so a recycled
            // row does not keep another course's values.
            CommonUtils.logException(e);
            holder.getView(R.id.seek_progroess).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.txt5)).setText("");
            holder.getView(R.id.studystatus).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pin marker for the pinned row and the pin button for every other row. Tapping the
     * button moves that course to index 0 locally, swaps the pinned flags and posts the new order
     * to the server.
     */
    public final void bindTopToggle(final BaseViewHolder holder, Mycourselist2ItemBean bean) {
        try {
            ImageView zdFlag = (ImageView) holder.getView(R.id.zd_flag);
            RelativeLayout layZd = (RelativeLayout) holder.getView(R.id.lay_zd);
            if (bean.isTop()) {
                zdFlag.setVisibility(View.VISIBLE);
                layZd.setVisibility(View.GONE);
            } else {
                zdFlag.setVisibility(View.GONE);
                layZd.setVisibility(View.VISIBLE);
                // An unpinned row gets a new listener on each bind, replacing the one before. The
                // listener captures the holder, not a position.
                layZd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The position is read at click time, so it reflects earlier moves and
                            // deletions.
                            int fromPos = holder.getAdapterPosition();
                            CommonUtils.logDebug("当前位置 " + fromPos);
                            String courseId = getDataForClickCourse(NowStudyCourselistAdapter.this).get(fromPos).getCourse_id();
                            // Swapping fromPos with each index from 0 to fromPos-1 in turn moves
                            // the clicked course to 0 and keeps the order of the rows before it.
                            // For example, [A,B,C,D] with fromPos 3 becomes [D,A,B,C].
                            for (int i = 0; i < fromPos; i++) {
                                Collections.swap(getDataForSwap(NowStudyCourselistAdapter.this), fromPos, i);
                            }
                            // One move notice matches that rotation. The range change then rebinds
                            // rows 0 to fromPos so each one reads its shifted bean and position.
                            NowStudyCourselistAdapter.this.notifyItemMoved(fromPos, 0);
                            NowStudyCourselistAdapter.this.notifyItemRangeChanged(0, fromPos + 1);
                            // Scrolls to the top so the newly pinned row is in view.
                            getRecyclerView(NowStudyCourselistAdapter.this).scrollToPosition(0);
                            // After the move, index 0 is the clicked course and index 1 is the
                            // former top row, so their flags flip. A single row has no row 1.
                            getDataForTopItem(NowStudyCourselistAdapter.this).get(0).setTop(true);
                            notifyItemChanged(0);
                            if (getDataForUntop(NowStudyCourselistAdapter.this).size() > 1) {
                                getDataForUntop(NowStudyCourselistAdapter.this).get(1).setTop(false);
                                notifyItemChanged(1);
                            }
                            // The order is posted without a dialog and the reply is ignored,
                            // because the list has already been changed locally.
                            Ask4StickorderBean dto = new Ask4StickorderBean();
                            dto.setCourse_id(courseId);
                            CommonUtils.stringHelper.postNoDialog(dto, new INetinfoOnlySuccessListener() {
                                @Override
                                public void onAfterNet(Response response, Object data) {
                                }
                            });
                        } catch (Exception ex) {
                            CommonUtils.logException(ex);
                        }
                    }
                });
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    // Accessors used by the row click listeners
    public static List<Mycourselist2ItemBean> getDataForCheck(NowStudyCourselistAdapter adapter) {
        // Returns the adapter's own list rather than a copy. Like every other list getter here,
        // changes made through the result update the displayed data, and the caller must then
        // notify the adapter.
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForCourseId(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForTopItem(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForUntop(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForSizeCheck(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForRemove(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForRefresh(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForClear(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static OnEmptyListener getEmptyListener(NowStudyCourselistAdapter adapter) {
        // May return null when no listener has been set.
        return adapter.emptyListener;
    }

    public static List<Mycourselist2ItemBean> getDataForClickCourse(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static List<Mycourselist2ItemBean> getDataForSwap(NowStudyCourselistAdapter adapter) {
        return adapter.mData;
    }

    public static RecyclerView getRecyclerView(NowStudyCourselistAdapter adapter) {
        // Used by the pin action to scroll back to the top.
        return adapter.getRecyclerView();
    }

}
