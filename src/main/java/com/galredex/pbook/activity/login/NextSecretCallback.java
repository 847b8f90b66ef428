/*
 * Handles server replies for RegisterNextActivity's secret requests. A failed rlt_code or a JSON
 * error hides the progress bar; on success rlt_data is parsed into a Secret whose destination
 * depends on the code given at construction. Code 0 stores it as the send secret and triggers
 * MSG_SEND_CODE. Code 3 stores it as the check secret and triggers MSG_CHECK_CODE. Those are the
 * messages that run sendCode and checkCode.
 */
package com.galredex.pbook.activity.login;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;

public class NextSecretCallback implements PostResultListener<Object> {
    public final RegisterNextActivity activity;
    public final int code;
    public NextSecretCallback(RegisterNextActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }
    @Override
    public void onFailure(String strMsg) {

    }

    @Override
    public void postFileResult(Object t, String strContent, String strReturn) {
        try {
            String rlt_code = ((JSONObject) t).getString("rlt_code");
            if (rlt_code == null || !rlt_code.equals("00")) {
                activity.hideProgressBar();
                return;
            }
            String rlt_data = ((JSONObject) t).getString("rlt_data");
            // The codes 0 and 3 have the same values as MSG_PREPARE_SEND and MSG_FETCH_SECRET; any
            // other code parses nothing and sends no message.
            if (code == 0) {
                RegisterNextActivity.setSendSecret(activity, (Secret) JsonUtil.fromJson(rlt_data,
                        new TypeToken<Secret>() {
                        }.getType()));
                activity.sendMsg(RegisterNextActivity.MSG_SEND_CODE);
            }
            if (code == 3) {
                RegisterNextActivity.setCheckSecret(activity, (Secret) JsonUtil.fromJson(rlt_data,
                        new TypeToken<Secret>() {
                        }.getType()));
                activity.sendMsg(RegisterNextActivity.MSG_CHECK_CODE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideProgressBar();
        }

    }
}
