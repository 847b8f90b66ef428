/*
 * One response handler serves three screens. The constructor used sets one activity field, and
 * onSuccess checks point-read, then the step page, then repeat-read to decide where the models go.
 * Only a parsed answer with the success code and non-null data is used; anything else, and any
 * transport failure, is dropped silently.
 */
package com.galredex.pbook.activity.courseactivity;

import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/stepmodel.json" for the legacy step screens: the point-read page groups the
 * models, the step page builds a view per model, the repeat-read page fills its pager (one dot a
 * page) and then asks for the step's homework.
 */
class StepModelCallback extends AsyncHttpResponseHandler {
    private EnglishPointReadActivity pointReadActivity;
    private StepageActivity stepageActivity;
    private RepeatreadActivity repeatreadActivity;
    /**
     * stepId and courseId are kept only for the repeat-read case, where they go to loadHomework
     * after the pager is filled.
     */
    private String stepId;
    private String courseId;

    StepModelCallback(EnglishPointReadActivity activity) {
        this.pointReadActivity = activity;
    }

    StepModelCallback(StepageActivity activity) {
        this.stepageActivity = activity;
    }

    StepModelCallback(RepeatreadActivity activity, String stepId, String courseId) {
        this.repeatreadActivity = activity;
        this.stepId = stepId;
        this.courseId = courseId;
    }

    @Override
    public void onSuccess(String content) {
        Ans4Stepmodel answer = JsonManage.getResultFromJson(content, Ans4Stepmodel.class);
        if (answer == null || !AppInfo.successCode.equals(answer.getRlt_code()) || answer.getRlt_data() == null) {
            return;
        }
        if (pointReadActivity != null) {
            pointReadActivity.stepModelResult = answer;
            pointReadActivity.groupStepModels();
        } else if (stepageActivity != null) {
            stepageActivity.stepModelAnswer = answer;
            stepageActivity.buildModelViews();
        } else if (repeatreadActivity != null) {
            repeatreadActivity.stepModelResult = answer;
            // The list is cleared and refilled in place rather than replaced, then the adapter is
            // told to redraw the pages.
            repeatreadActivity.stepModels.clear();
            repeatreadActivity.stepModels.addAll(answer.getRlt_data());
            repeatreadActivity.adapter.notifyDataSetChanged();
            // The dots are rebuilt from scratch so their count matches the new page count; for
            // example, 4 models with currentPage 1 give unselect, select, unselect, unselect.
            repeatreadActivity.dotLayout.removeAllViews();
            repeatreadActivity.dotImages.clear();
            for (int i = 0; i < answer.getRlt_data().size(); i++) {
                ImageView dot = new ImageView(repeatreadActivity);
                dot.setImageResource(i == repeatreadActivity.currentPage ? R.drawable.repeatread_select : R.drawable.repeatread_unselect);
                repeatreadActivity.dotImages.add(dot);
                repeatreadActivity.dotLayout.addView(dot);
            }
            // Homework is asked for only after the models are shown.
            repeatreadActivity.loadHomework(stepId, courseId);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
