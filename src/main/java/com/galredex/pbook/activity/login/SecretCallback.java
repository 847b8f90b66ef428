/*
 * Handles the reply to a secret request: on rlt_code "00" in mode 0 it stores the parsed Secret on
 * the activity and sends message 1, which leads to submitProfileChange.
 */
package com.galredex.pbook.activity.login;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;
import app.user.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretCallback implements PostResultListener<Object> {
    @Override
    public void onFailure(String errorstr) {
    }

    @Override
    public void postFileResult(Object result, String callName, String isSuccess) {
        JSONObject json = (JSONObject) result;
        try {
            String rlt_code = json.getString("rlt_code");
            // Any other code, or a JSON error, hides the activity's progress bar; onFailure does
            // nothing at all.
            if (rlt_code == null || !rlt_code.equals("00")) {
                activity.hideProgressBar();
                return;
            }
            String rlt_data = json.getString("rlt_data");
            // Modes other than 0 read rlt_data but change nothing.
            if (mode == 0) {
                activity.secret = (Secret) JsonUtil.fromJson(rlt_data, new TypeToken<Secret>() {
                }.getType());
                activity.sendMsg(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideProgressBar();
        }
    }

    public final RegisterPicActivity activity;
    public final int mode;

    public SecretCallback(RegisterPicActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
