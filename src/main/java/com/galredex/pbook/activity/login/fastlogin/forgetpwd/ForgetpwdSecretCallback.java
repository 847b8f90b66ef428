/*
 * Handles the server reply that supplies a Secret to the phone-code screen. On rlt_code exactly
 * "00", rlt_data is parsed with Gson and, depending on the request type, stored as codeSecret
 * before MSG_SEND_CODE is posted, or as verifySecret before MSG_VERIFY_CODE is posted. Other codes
 * and JSON errors, such as a missing key, hide the progress bar, and onFailure does nothing.
 */
package com.galredex.pbook.activity.login.fastlogin.forgetpwd;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;
import app.user.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetpwdSecretCallback implements PostResultListener<Object> {

    private final ForgetpwdActivity activity;
    private final int requestType;

    public ForgetpwdSecretCallback(ForgetpwdActivity act, int type) {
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
            // The two checks are separate, but one requestType can match only one of them; any
            // other type reads rlt_data and stores nothing.
            if (requestType == ForgetpwdActivity.MSG_START) {
                ForgetpwdActivity.setCodeSecret(activity, (Secret) JsonUtil.fromJson(rlt_data, new TypeToken<Secret>() {
                }.getType()));
                activity.sendMsg(ForgetpwdActivity.MSG_SEND_CODE);
            }
            if (requestType == ForgetpwdActivity.MSG_VERIFY_REQUEST) {
                ForgetpwdActivity.setVerifySecret(activity, (Secret) JsonUtil.fromJson(rlt_data, new TypeToken<Secret>() {
                }.getType()));
                activity.sendMsg(ForgetpwdActivity.MSG_VERIFY_CODE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.hideProgressBar();
        }
    }
}
