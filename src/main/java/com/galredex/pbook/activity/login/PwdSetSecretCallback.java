/*
 * Handles the server reply to a secret request made for RegisterPwdSetActivity. When rlt_code is
 * "00" and requestType is 1, rlt_data is parsed into a Secret, stored on the activity, and
 * MSG_REGISTER is posted so the activity's handler runs the register request next.
 */
package com.galredex.pbook.activity.login;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;

import app.user.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdSetSecretCallback implements PostResultListener<Object> {

    public final RegisterPwdSetActivity activity;
    public final int requestType;

    public PwdSetSecretCallback(RegisterPwdSetActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    /**
     * Transport failures do nothing here, so the progress bar is not hidden and nothing is
     * retried.
     */
    @Override
    public void onFailure(String s) {

    }

    @Override
    public void  postFileResult(Object  arg0, String arg1, String arg2) {
        try {

            String rlt_code = ((JSONObject)arg0).getString("rlt_code");
            // Any code other than "00" hides the progress bar and stops. A missing key makes
            // getString throw, which is logged and also hides the progress bar.
            if (rlt_code == null || !rlt_code.equals("00")) {

                activity.hideProgressBar();
                return;
            }

            String str = ((JSONObject)arg0).getString("rlt_data");
            // Other request types pass the "00" check and then take no action, leaving the
            // progress bar as it is.
            if (this.requestType == 1) {
                activity.setSecret((Secret) JsonUtil.fromJson(str, new TypeToken<Secret>(){}.getType()));
                activity.sendMsg(RegisterPwdSetActivity.MSG_REGISTER);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideProgressBar();
        }
    }

}
