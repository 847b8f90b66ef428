/*
 * Shows task groups in a RecyclerView, each row a header with the group name and, below it, a
 * nested list of the group's tasks. The adapter has two modes, switched by setEditMode. In edit
 * mode the headers are collapsed and holding then moving a row starts a drag through the injected
 * ItemTouchHelper; onValueChanged then swaps items in the list. In normal mode a header click
 * toggles the nested list, the edit icon opens AddTaskActivity, and the delete icon asks for
 * confirmation before posting a delete request and removing the row. The taskGroups list, the
 * editMode flag and lastTouchTime are shared by every row.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemTouchViewHolder;
import app.callback.ValueCallback;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.AddTaskActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.DeleteTaskGroupRequestBean;
import com.galredex.pbook.bean.classmanage.TaskGroupListInfoBean;
import com.galredex.pbook.widget.CustomDialog;
import com.galredex.pbook.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.Collections;

import app.util2.CommonUtils;

public class TaskGroupListAdapter extends RecyclerView.Adapter<TaskGroupListAdapter.TaskGroupViewHolder> implements ValueCallback {
    /**
     * Used both to inflate rows and to start AddTaskActivity, so it must be able to start
     * activities.
     */
    public Context context;
    /**
     * Null until setData runs, and getItemCount reports 0 while it is null, so no row is bound
     * before data arrives.
     */
    public ArrayList<TaskGroupListInfoBean> taskGroups;
    public final LayoutInflater inflater;
    public boolean editMode = false;
    /**
     * Supplied by the caller; this adapter only calls startDrag on it, from onTouchDrag.
     */
    public final ItemTouchHelper itemTouchHelper;
    public static final long DRAG_DELAY_MS = 100L;
    /**
     * One timestamp for the whole adapter, set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL of whichever row is touched.
     */
    public long lastTouchTime;

    public TaskGroupListAdapter(Context context, ItemTouchHelper itemTouchHelper) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public TaskGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskGroupViewHolder(inflater.inflate(R.layout.item_task_group, parent, false));
    }

    @Override
    public int getItemCount() {
        return taskGroups == null? 0 : taskGroups.size();
    }

    /**
     * Every branch sets or clears both listeners and all icon visibilities, because holders are
     * recycled; otherwise a row bound in one mode could keep the other mode's touch or click
     * handler.
     */
    @Override
    public void onBindViewHolder(@NonNull TaskGroupViewHolder holder, final int position) {
        final TaskGroupListInfoBean bean = taskGroups.get(position);
        if (bean == null) return;

        holder.groupNameText.setText(bean.getTask_group_name());

        if (editMode) {
            holder.headerBg.setBackgroundResource(R.drawable.bg_btn_radius_12px_fd8a20);
            holder.listView.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.GONE);
            holder.baseLayout.setOnClickListener(null);
            // A touch listener is used instead of a long press, so a drag can start after a short
            // hold.
            holder.baseLayout.setOnTouchListener((view, event) -> onTouchDrag(holder, view, event));
        }else {
            // A new nested adapter is built on every bind, so the shown tasks always match the
            // current bean's task list.
            TaskListAdapter taskListAdapter = new TaskListAdapter(context, bean.getOrgtasklist());
            holder.listView.setAdapter(taskListAdapter);

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.VISIBLE);

            // When isExpansion() is false the task list is shown and the down arrow is used. When
            // it is true the list is hidden.
            if (!bean.isExpansion()) {
                holder.listView.setVisibility(View.VISIBLE);
                holder.arrowIcon.setImageResource(R.drawable.icon_down_white_arrow);
                holder.headerBg.setBackgroundResource(R.drawable.bg_btn_t_radius_12px_fd8a20);
                // This replays the 800 ms fade each time a shown row is rebound, including after
                // notifyItemChanged or setEditMode.
                YoYo.with(new FadeInAnimator()).duration(800).playOn(holder.listView);
            } else {
                holder.listView.setVisibility(View.GONE);
                holder.arrowIcon.setImageResource(R.drawable.icon_top_white_arrow);
                holder.headerBg.setBackgroundResource(R.drawable.bg_btn_radius_12px_fd8a20);
            }

            holder.baseLayout.setOnClickListener(view -> onHeaderClick(bean, position, view));
            holder.baseLayout.setOnTouchListener(null);
        }

        // These listeners are also attached in edit mode, where both icons are hidden and cannot
        // be tapped.
        holder.editIcon.setOnClickListener(view -> onEditClick(bean, view));

        holder.deleteIcon.setOnClickListener(view -> showDeleteDialog(position, view));
    }

    /**
     * Only the two entries are swapped. For example, from 1 to 2 exchanges items 1 and 2, and
     * notifyItemMoved animates the move without rebinding the rows.
     */
    @Override
    public void onValueChanged(int fromPosition, int toPosition) {
        Collections.swap(taskGroups, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * A null argument becomes an empty list, so later size and remove calls always have a list to
     * work on.
     */
    public void setData(ArrayList<TaskGroupListInfoBean> taskGroups) {
        this.taskGroups = taskGroups;
        if (taskGroups == null) this.taskGroups = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so it reflects any order changed by dragging.
     */
    public ArrayList<TaskGroupListInfoBean> getData() {
        return taskGroups;
    }

    public static class TaskGroupViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public ConstraintLayout baseLayout;
        public View headerBg;
        public TextView groupNameText;
        public ImageView arrowIcon, deleteIcon, editIcon;
        public NoScrollListView listView;

        public TaskGroupViewHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(R.id.cl_base);
            headerBg = itemView.findViewById(R.id.v_header_bg);
            groupNameText = itemView.findViewById(R.id.tv_group_name);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            editIcon = itemView.findViewById(R.id.iv_edit);
            listView = itemView.findViewById(R.id.listview);
        }

        /**
         * Both drag callbacks are empty, so a row gets no highlight while it is dragged.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    // Starts dragging once the finger moves after being held down longer than DRAG_DELAY_MS
    private boolean onTouchDrag(TaskGroupViewHolder holder, View v, MotionEvent event) {
        // Example: a DOWN at 1000 ms followed by a MOVE at 1050 ms gives an elapsed time of 50, so
        // no drag starts. A MOVE at 1150 ms gives 150, which is over 100, so the drag starts.
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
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
     * Flips the flag and rebinds only this row, and onBindViewHolder then shows or hides the list.
     */
    private void onHeaderClick(TaskGroupListInfoBean bean, int position, View view) {
        bean.setExpansion(!bean.isExpansion());
        notifyItemChanged(position);
    }

    private void onEditClick(TaskGroupListInfoBean bean, View view) {
        Intent intent = new Intent();
        intent.setClass(context, AddTaskActivity.class);
        intent.putExtra("classId", bean.getClass_id());
        intent.putExtra("taskGroupId", bean.getTask_group_id());
        intent.putExtra("taskGroupName", bean.getTask_group_name());
        intent.putExtra("dataList", bean.getOrgtasklist());
        // Here isModify is a boolean extra, while the other adapter sends the string "1".
        intent.putExtra("isModify", true);
        context.startActivity(intent);
    }

    private void showDeleteDialog(final int position, View view) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage( "确定要解散该组吗？");
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> onDeleteConfirm(position, dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onDialogCancel(dialog, which));
        builder.create().show();
    }

    /**
     * The group id is read from the list when the user confirms, using the position captured when
     * the row was bound.
     */
    private void onDeleteConfirm(final int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        DeleteTaskGroupRequestBean bean = new DeleteTaskGroupRequestBean();
        bean.setTask_group_id(taskGroups.get(position).getTask_group_id());
        CommonUtils.stringHelper.postJson(bean, (message, response, errorBean, data) ->
                onDeleteSuccess(position, message, response, errorBean, data));
    }

    /**
     * The list changes whenever this is called; the message, response, error and data arguments
     * are not inspected.
     */
    private void onDeleteSuccess(int position, String message, Response response, NetErrorBean errorBean, Object data) {
        if (taskGroups.size() > 1) {
            taskGroups.remove(position);
            notifyItemRemoved(position);
            // Rebinding the rows from the removed position onward refreshes the positions captured
            // in their click lambdas. Example: with three groups, removing position 1 moves the
            // old item 2 to position 1, and its delete lambda now gets 1.
            notifyItemRangeChanged(position, getItemCount());
        } else {
            // When this was the last group, the list is cleared and the whole adapter refreshed.
            taskGroups.clear();
            notifyDataSetChanged();
        }
    }

    public static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
