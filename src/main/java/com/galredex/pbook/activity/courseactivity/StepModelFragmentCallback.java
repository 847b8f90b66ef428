/*
 * Parses a step page's model reply with the shared Gson and stores it on the fragment only when
 * rlt_code is "00"; a null reply or any other code leaves the previous stepAnswer in place.
 */
package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import net.HttpClient;

import org.json.JSONObject;

/** Reply of a step page's model request: kept on the page. */
class StepModelFragmentCallback implements HttpClient.Callback {
    private final StepFragment fragment;

    StepModelFragmentCallback(StepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject reply) {
        if (reply == null) {
            return;
        }
        Ans4Stepmodel answer = JsonManage.getGson().fromJson(reply.toString(), Ans4Stepmodel.class);
        if (answer != null && "00".equals(answer.getRlt_code())) {
            fragment.stepAnswer = answer;
        }
    }
}
