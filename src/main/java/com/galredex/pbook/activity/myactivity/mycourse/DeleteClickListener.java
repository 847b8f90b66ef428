/*
 * Handles a tap on a row's delete view. If the adapter has an entry at the holder's current
 * position, it posts a request with that course's id and study status "0", and passes the reply to
 * a DeleteResponseListener that reads the adapter and holder through this listener.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.bean.course.mycourselist2.HandleCourseRequestBean;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

/**
 * 删除课程点击监听
 */
public class DeleteClickListener extends SingleClickListener {
    public final NowStudyCourselistAdapter adapter;
    public final BaseViewHolder holder;

    public DeleteClickListener(NowStudyCourselistAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick() {
        if (NowStudyCourselistAdapter.getDataForCheck(adapter).get(holder.getAdapterPosition()) != null) {
            HandleCourseRequestBean dto = new HandleCourseRequestBean();
            dto.setCourse_id(NowStudyCourselistAdapter.getDataForCourseId(adapter).get(holder.getAdapterPosition()).getCourse_id());
            dto.setStudy_status("0");
            // The response listener is built here, during the click, so it captures the clicked
            // item before any later move or reload.
            CommonUtils.stringHelper.postJson(dto, new DeleteResponseListener(this));
        }
    }
}
