/*
 * Handles the server reply that supplies a Secret to the password-change screen. When rlt_code is
 * exactly "00" and the request type is 1, rlt_data is parsed into a Secret with Gson and stored
 * through setSecret, and then MSG_SUBMIT is posted; the activity's initHandler routes that message
 * to changePassword. Any other code, or a JSON error such as a missing key, only hides the
 * progress bar, and onFailure does nothing.
 */
package com.galredex.pbook.activity.login.fastlogin.forgetpwd;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;
import app.user.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishSecretCallback implements PostResultListener<Object> {

    private final ForgetPasswdFinishActivity activity;
    private final int requestType;

    public FinishSecretCallback(ForgetPasswdFinishActivity act, int type) {
        this.activity = act;
        this.requestType = type;
    }

    @Override
    public void onFailure(String failure) {
    }

    @Override
    public void postFileResult(Object result, String url, String fileJsonStr) {
        try {
            String Rlt_C = ((JSONObject) result).getString("rlt_code");
            if (Rlt_C == null || !Rlt_C.equals("00")) {
                activity.hideProgressBar();
                return;
            }
            String rlt_data = ((JSONObject) result).getString("rlt_data");
            if (requestType == 1) {
                // The Secret is stored before MSG_SUBMIT is posted because changePassword adds the
                // secret block only when this field is non-null.
                ForgetPasswdFinishActivity.setSecret(activity, (Secret) JsonUtil.fromJson(rlt_data, new TypeToken<Secret>() {
                }.getType()));
                activity.sendMsg(ForgetPasswdFinishActivity.MSG_SUBMIT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideProgressBar();
        }
    }
}
