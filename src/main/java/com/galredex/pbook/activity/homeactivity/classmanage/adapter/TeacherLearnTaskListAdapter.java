/*
 * Lists a teacher's learn tasks in a RecyclerView. The filter string chooses the row behaviour.
 * When it is "1", rows show a drag handle and are reordered by hold-and-move through the injected
 * ItemTouchHelper. For any other value, rows show a review-status badge: tapping opens the task
 * through TaskRouter, the modify icon opens a publish screen chosen by task type, and the delete
 * icon confirms and then posts a delete request. The holder greys its card while it is selected by
 * the touch helper and turns it white again when cleared. The dataList, the filter and
 * lastTouchTime are shared by every row.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemTouchViewHolder;
import app.callback.ValueCallback;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.CourseTaskPublishActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.EvaluationTaskPublishActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.MusicTaskPublishActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskPublishEditActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.LearnTaskListResultInfo;
import com.galredex.pbook.bean.classmanage.TeacherDeleteTaskRequestBean;
import com.galredex.pbook.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.course.task.TaskRouter;

import app.util2.CommonUtils;

public class TeacherLearnTaskListAdapter extends RecyclerView.Adapter<TeacherLearnTaskListAdapter.TeacherLearnTaskViewHolder> implements ValueCallback {
    /**
     * Used for inflating rows, reading colours, starting edit screens and building TaskRouter.
     */
    public Activity activity;
    public List<LearnTaskListResultInfo.ListBean> dataList;
    /**
     * Only the value "1" is checked. Null or any other value gives the normal, non-sorting layout.
     */
    public String filter;
    public LayoutInflater inflater;
    public static final long DRAG_DELAY_MS = 100L;
    /**
     * One timestamp shared by all rows, set on ACTION_DOWN and reset to 0 on ACTION_UP or
     * ACTION_CANCEL.
     */
    public long lastTouchTime;
    public ItemTouchHelper itemTouchHelper;

    public TeacherLearnTaskListAdapter(Activity activity, ItemTouchHelper itemTouchHelper) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public TeacherLearnTaskViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        return new TeacherLearnTaskViewHolder(inflater.inflate(R.layout.item_learn_list, parent, false));
    }

    /**
     * Each branch sets or clears both the click and touch listeners, so a recycled holder never
     * keeps the other mode's handler.
     */
    @Override
    public void onBindViewHolder( TeacherLearnTaskViewHolder holder,  int position) {
        final LearnTaskListResultInfo.ListBean bean = dataList.get(position);
        if (bean == null) return;

        if ("1".equals(filter)) {
            holder.dragIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.modifyIcon.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.baseLayout.setOnClickListener(null);
            holder.baseLayout.setOnTouchListener((view, event) -> onTouchDrag(holder, view, event));
        } else {
            holder.dragIcon.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.modifyIcon.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.baseLayout.setOnClickListener(view -> onItemClick(bean, view));
            holder.baseLayout.setOnTouchListener(null);
        }
        holder.nameText.setText(bean.getTask_name());
        holder.contentText.setText(bean.getTask_desc());
        holder.headerText.setText(bean.getIndex());
        // The badge is chosen from publish_status. "1" gives the blue pass label and "2" gives the
        // red fail label. Any other value, including null, gives the orange under-review label.
        if ("1".equals(bean.getPublish_status())) {
            holder.statusText.setBackgroundResource(R.drawable.bg_btn_radius_10px_ceebff);
            holder.statusText.setText("通过");
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.pub_color_0c9eff));
        } else if ("2".equals(bean.getPublish_status())) {
            holder.statusText.setBackgroundResource(R.drawable.bg_btn_radius_10px_ffe6e3);
            holder.statusText.setText("未通过");
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.pub_color_e7572b));
        } else {
            holder.statusText.setBackgroundResource(R.drawable.bg_btn_radius_10px_ffface);
            holder.statusText.setText("审核中");
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.pub_color_f3a824));
        }

        // These listeners are also set in sort mode, where both icons are hidden.
        holder.modifyIcon.setOnClickListener(view -> onEditClick(bean, view));

        holder.deleteIcon.setOnClickListener(view -> showDeleteDialog(position, view));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Exchanges the two entries in dataList and lets RecyclerView animate the move. For example,
     * from 0 to 1 puts the first task second.
     */
    @Override
    public void onValueChanged(int fromPosition, int toPosition) {
        Collections.swap(dataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * A null list is replaced by an empty one so later get, remove and clear calls have a list to
     * use.
     */
    public void setTaskList(List<LearnTaskListResultInfo.ListBean> data) {
        this.dataList = data;
        if (dataList == null) this.dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the icons and listeners switch together between sorting and normal
     * mode.
     */
    public void setSortState(String filter) {
        this.filter = filter;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter edits, so after dragging its order matches the screen.
     */
    public List<LearnTaskListResultInfo.ListBean> getData() {
        return dataList;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class TeacherLearnTaskViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public LinearLayout baseLayout;
        public CardView cardView;
        public TextView headerText, nameText, contentText;
        public ImageView deleteIcon, modifyIcon, dragIcon;
        public TextView statusText;

        public TeacherLearnTaskViewHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(R.id.ll_base);
            cardView = itemView.findViewById(R.id.card_view);
            headerText = itemView.findViewById(R.id.tv_header);
            nameText = itemView.findViewById(R.id.tv_name);
            contentText = itemView.findViewById(R.id.tv_content);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            modifyIcon = itemView.findViewById(R.id.iv_modify);
            dragIcon = itemView.findViewById(R.id.iv_drag);
            statusText = itemView.findViewById(R.id.tv_status);
        }

        /**
         * Gives visual feedback while the row is the one picked up for dragging. onItemClear
         * restores white.
         */
        @Override
        public void onItemSelected() {
            cardView.setCardBackgroundColor(Color.parseColor("#E4E4E4"));
        }

        @Override
        public void onItemClear() {
            cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    // Starts dragging once the finger moves after being held down longer than DRAG_DELAY_MS
    private boolean onTouchDrag( TeacherLearnTaskViewHolder holder,  View v,  MotionEvent event) {
        // Example: a DOWN at 2000 ms followed by a MOVE at 2080 ms gives 80, which is not over
        // 100, so no drag starts. A MOVE at 2120 ms gives 120, so startDrag runs. Returning false
        // keeps the event unconsumed.
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchTime = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                lastTouchTime = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (System.currentTimeMillis() - lastTouchTime > DRAG_DELAY_MS) {
                    itemTouchHelper.startDrag(holder);
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Copies the task's fields into a new TaskRouter and calls dispatchByStepType last. The step
     * type comes from task_type, and the completed flag is always true here.
     */
    private void onItemClick( LearnTaskListResultInfo.ListBean bean,  View view) {
        TaskRouter router = new TaskRouter(activity);
        // Autoplay is on only when is_music equals "1"; null or any other value turns it off.
        router.setAutoPlay("1".equals(bean.getIs_music()));
        router.setClockInStatus(bean.getTask_sub_type());
        router.setCourseIds(bean.getTask_attrobj());
        router.setReportId(bean.getTask_attrsteps());
        router.setStudyDate(bean.getStudy_date());
        router.setStepType(bean.getTask_type());
        router.setTaskName(bean.getTask_name());
        router.setJsonData(bean.getTask_info());
        router.setClassId(bean.getClass_id());
        router.setTaskId(bean.getTask_id());
        router.setCompleted(true);
        router.dispatchByStepType();
    }

    /**
     * Picks the edit screen by task_type. For type "1", sub type "1" goes to the music screen and
     * any other sub type goes to the generic edit screen. Type "2" goes to the course screen and
     * type "3" to the evaluation screen. Any other type starts nothing.
     */
    private void onEditClick(final LearnTaskListResultInfo.ListBean bean, View view) {
        Intent intent = new Intent();
        if ("1".equals(bean.getTask_type())) {
            if ("1".equals(bean.getTask_sub_type())) {//音乐
                intent.setClass(activity, MusicTaskPublishActivity.class);
                intent.putExtra("classId", bean.getClass_id());
                intent.putExtra("leaderId", bean.getLeader_id());
                intent.putExtra("taskId", bean.getTask_id());
                intent.putExtra("taskName", bean.getTask_name());
                intent.putExtra("taskDesc", bean.getTask_desc());
                // isModify is sent as the string "1", not as a boolean.
                intent.putExtra("isModify", "1");
            } else {//其他
                // Unlike the other targets, this one receives only the class, leader and task ids,
                // without name or description.
                intent.setClass(activity, TaskPublishEditActivity.class);
                intent.putExtra("classId", bean.getClass_id());
                intent.putExtra("leaderId", bean.getLeader_id());
                intent.putExtra("taskId", bean.getTask_id());
                intent.putExtra("isModify", "1");
            }
            activity.startActivity(intent);
        } else if ("2".equals(bean.getTask_type())) {
            intent.setClass(activity, CourseTaskPublishActivity.class);
            intent.putExtra("classId", bean.getClass_id());
            intent.putExtra("leaderId", bean.getLeader_id());
            intent.putExtra("taskId", bean.getTask_id());
            intent.putExtra("taskName", bean.getTask_name());
            intent.putExtra("taskDesc", bean.getTask_desc());
            intent.putExtra("isModify", "1");
            activity.startActivity(intent);
        } else if ("3".equals(bean.getTask_type())) {
            intent.setClass(activity, EvaluationTaskPublishActivity.class);
            intent.putExtra("classId", bean.getClass_id());
            intent.putExtra("leaderId", bean.getLeader_id());
            intent.putExtra("taskId", bean.getTask_id());
            intent.putExtra("taskName", bean.getTask_name());
            intent.putExtra("taskDesc", bean.getTask_desc());
            intent.putExtra("isModify", "1");
            activity.startActivity(intent);
        }
    }

    private void showDeleteDialog(final int position,  View view) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(R.string.prompt);
        builder.setMessage("确定要删除吗？");
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> onDeleteConfirm(position, dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onDialogCancel(dialog, which));
        builder.create().show();
    }

    /**
     * Task id and leader id are both read from the item at the position captured when the row was
     * bound.
     */
    private void onDeleteConfirm(final int position,  DialogInterface dialog,  int which) {
        dialog.dismiss();
        TeacherDeleteTaskRequestBean bean = new TeacherDeleteTaskRequestBean();
        bean.setTask_id(dataList.get(position).getTask_id());
        bean.setLeader_id(dataList.get(position).getLeader_id());
        CommonUtils.stringHelper.postJson(bean, (message, response, errorBean, data) ->
                onDeleteSuccess(position, message, response, errorBean, data));
    }

    /**
     * The row is removed whenever this runs; the message, response, error and data arguments are
     * not checked.
     */
    private void onDeleteSuccess(int position, String message, Response response, NetErrorBean errorBean, Object data) {
        if (dataList.size() > 1) {
            dataList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed one onward so their delete lambdas get the
            // positions they have moved to. Example: deleting position 0 of four makes the old
            // item 1 rebind as 0.
            notifyItemRangeChanged(position, getItemCount());
        } else {
            // The last remaining item is cleared with a full refresh rather than a single removal.
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Cancelling only closes the dialog and leaves the list unchanged.
     */
    public static void onDialogCancel( DialogInterface dialog,  int which) {
        dialog.dismiss();
    }
}
