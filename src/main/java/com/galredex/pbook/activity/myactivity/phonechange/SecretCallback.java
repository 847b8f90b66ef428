/*
 * Response handler for a seed request made on behalf of PhoneBindSms. When rlt_code is "00", it
 * parses rlt_data into a Secret and stores it on the screen by step: 0 fills secret and 3 fills
 * secret2. It then posts the matching request message, MSG_SEND_CODE or MSG_RESET_ACCOUNT. Any
 * other code hides the progress bar and stops.
 */
package com.galredex.pbook.activity.myactivity.phonechange;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import java.lang.reflect.Type;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;

public class SecretCallback implements PostResultListener<Object> {
    public final PhoneBindSms sms;
    public final int step;

    public SecretCallback(PhoneBindSms phoneBindSms, int step) {
        sms = phoneBindSms;
        this.step = step;
    }

    @Override
    public void postFileResult(Object obj, String fileToken, String filePath) {
        try {

            JSONObject json = (JSONObject)obj;
            String result_code = json.getString("rlt_code");
            // Only the exact code "00" counts as success.
            if(result_code==null || !result_code.equals("00")){
                sms.hideProgressBar();
                return;
            }

            String result_data = json.getString("rlt_data");



            // The steps match MSG_PREPARE_SMS and MSG_PREPARE_RESET. Any other step parses nothing
            // and posts nothing.
            if(step ==0) {
                Type type = new TypeToken<Secret>() {
                }.getType();
                PhoneBindSms.setSeedSecret(sms, (Secret) JsonUtil.fromJson(result_data, type));
                // The secret is stored before the message is posted, so the request built from
                // that message already carries the new seed.
                sms.sendMsg(PhoneBindSms.MSG_SEND_CODE);
            }
            if(step ==3) {
                Type type = new TypeToken<Secret>() {
                }.getType();
                Secret secret=(Secret) JsonUtil.fromJson(result_data, type);
                PhoneBindSms.setResetSecret(sms,secret);
                sms.sendMsg(PhoneBindSms.MSG_RESET_ACCOUNT);
            }


        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onFailure(String e) {

    }
}
