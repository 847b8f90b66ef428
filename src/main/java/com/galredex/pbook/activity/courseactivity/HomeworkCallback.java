package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/gethomework.json" after a repeat-read homework was handed in: the screen
 * shows the new state; a page keeps the recording handed in for its model (it can then be played).
 */
class HomeworkCallback extends AsyncHttpResponseHandler {
    private RepeatreadActivity activity;
    private RepeatreadFragment fragment;

    HomeworkCallback(RepeatreadActivity activity) {
        this.activity = activity;
    }

    HomeworkCallback(RepeatreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String content) {
        Ans4Gethomework answer = JsonManage.getResultFromJson(content, Ans4Gethomework.class);
        if (activity != null) {
            StoreRefreshListener.show(activity, answer);
            return;
        }
        if (answer == null || answer.getRlt_data() == null || answer.getRlt_data().getList() == null) {
            return;
        }
        fragment.answer = answer;
        for (Gethomeworkinfo info : answer.getRlt_data().getList()) {
            if (info.getModel_id() != null && info.getModel_id().equals(fragment.stepInfo.getModel_id())) {
                fragment.homeworkInfo = info;
                fragment.playButton.setImageResource(R.drawable.rpt_rec_play);
                break;
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
