/*
 * Handles a server reply for RegisterBirthDayActivity. A reply whose rlt_code is not "00", or one
 * that fails JSON parsing, only hides the progress bar. A success with code 20 stores the Secret
 * parsed from rlt_data on the activity and sends message 2, its MSG_SUBMIT, so the submission runs
 * signed with that secret.
 */
package com.galredex.pbook.activity.login;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;

public class BirthDaySecretCallback implements PostResultListener<Object> {
    public final RegisterBirthDayActivity activity;
    public final int code;
    public BirthDaySecretCallback(RegisterBirthDayActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }
    @Override
    public void onFailure(String strMsg) {
        activity.hideProgressBar();
    }

    @Override
    public void postFileResult(Object t, String strContent, String strReturn) {
        try {
            String rlt_code = ((JSONObject) t).getString("rlt_code");
            // getString throws JSONException when rlt_code is absent, so that case ends in the
            // catch below rather than here.
            if (rlt_code == null || !rlt_code.equals("00")) {
                activity.hideProgressBar();
                return;
            }
            String rlt_data = ((JSONObject) t).getString("rlt_data");
            if (code == 20) {
                RegisterBirthDayActivity.setSecret(activity, (Secret) JsonUtil.fromJson(rlt_data, new TypeToken<Secret>() {
                }.getType()));
                activity.sendMsg(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideProgressBar();
        }
    }
}
