package com.galredex.pbook.activity.courseactivity;

import android.view.View;

import toast.ToastUtil;

/**
 * Comment button of the course detail. No course comment screen exists in the project, so the
 * user is told so.
 */
class CommentClickListener implements View.OnClickListener {
    private final CoursedetailsActivity activity;

    CommentClickListener(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(activity, "评论功能暂未开放");
    }
}
