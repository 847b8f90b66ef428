/*
 * First step of changing the bound phone: the user re-enters the current password before reaching
 * PhoneBindSms. Pressing finish stamps a minute-resolution timestamp. initHandler then fetches a
 * seed from security/getSeed.json and, once it is parsed into secret, posts an encrypted login
 * with the cached phone and a double-hashed password. A successful login opens PhoneBindSms. If
 * the cached has_pwd is "0", initLayout skips straight there, and the static
 * SuccessPhoneBinder.bindSucceeded flag closes this screen once binding completes.
 */
package com.galredex.pbook.activity.myactivity.phonechange;

import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.widget.WithClearEditText;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;
import app.user.CryptoUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 绑定手机第一步 输入当前密码
 */
public class PhoneBindPwd extends BaseActivity {

    public static final int MSG_LOGIN = 0;// 登录
    public static final int MSG_FETCH_SEED = 1;// 获取密钥
    public WithClearEditText edit_pwd;// 密码输入框
    public Button btn_finish;// 完成按钮
    /**
     * Seed parsed from the getSeed reply and read by the MSG_LOGIN step. If parsing throws it
     * stays as it was, and while null the login goes out without a secret block.
     */
    public Secret secret;
    /**
     * Epoch seconds rounded down to the minute, set on each finish press. Both the secretkey and
     * the password hash use it, so the two always share one timestamp.
     */
    public long currentTimes;

    @Override
    public void bindClickView(int resID) {
        super.bindClickView(resID);
        if (resID == R.id.btn_finish) {
            try {
                // The blank test uses the trimmed text, but the hash at MSG_LOGIN uses the text as
                // typed, spaces included.
                if (edit_pwd.editText.getText() == null || edit_pwd.editText.getText().toString().trim().length() == 0) {// 输入框为空质检验
                    Toast.makeText(this, "请输入当前密码", Toast.LENGTH_SHORT).show();
                } else {
                    // getNewTime includes seconds but systemTimes reads only up to the minutes. A
                    // press at 10:15:42 yields the epoch second of 10:15:00 in the device time
                    // zone.
                    String mNewTime=  getNewTime();
                    currentTimes=systemTimes(mNewTime);
                    sendMsg(MSG_FETCH_SEED);// 获取seed
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initHandler(Message msg) {
        // Two steps: MSG_FETCH_SEED gets a seed and, only on success, posts MSG_LOGIN. onFailure
        // hides the progress bar and shows a toast, so the user can tap finish again.
        switch (msg.what) {
            case MSG_FETCH_SEED://获取seed
                try {
                    HttpRequestHelper.sendEncryptedPost("security/getSeed.json", "", new PostResultListener<Object>() {

                        @Override
                        public void postFileResult(Object obj, String fileToken, String filePath) {

                            try {
                                JSONObject json = (JSONObject) obj;
                                String result_data = json.getString("rlt_data");

                                Type type = new TypeToken<Secret>() {
                                }.getType();
                                secret = (Secret) JsonUtil.fromJson(result_data , type);

                                // 获取seed成功后进行登录操作
                                sendMsg(MSG_LOGIN);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(String e) {
                            hideProgressBar();
                            Toast.makeText(PhoneBindPwd.this, "获取密钥失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }, null, 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case MSG_LOGIN://登录操作
                try {
                    // The cached login info supplies the login name; if it is null, the exception
                    // is caught below and no request is sent.
                    LoginBackVo infoBak = GxtCacheHelper.getLoginInfo();
                    JSONObject jsonCenter = new JSONObject();
                    if (secret != null) {


                        // The seed is hashed, the decimal timestamp is appended, and the result is
                        // hashed again.
                        String secretkey = CryptoUtil.hash(CryptoUtil.hash(secret.getSeed()) + currentTimes);

                        JSONObject json = new JSONObject();
                        json.put("seed", secret.getSeed());
                        json.put("timestamp", currentTimes+"");
                        json.put("secretkey", secretkey);
                        jsonCenter.put("secret", json.toString().replace("\"\":", ""));
                    }

                    // The password goes through the same hash, append timestamp, hash shape as
                    // secretkey, so only the digest is sent.
                    String newPwd = CryptoUtil.hash(CryptoUtil.hash(edit_pwd.editText.getText().toString()) + currentTimes);

                    jsonCenter.put("login_name", infoBak.getCustomer_phone());
                    jsonCenter.put("password", newPwd);
                    jsonCenter.put("timestamp", currentTimes+"");
                    jsonCenter.put("version", AppConfig.getServerUrl());
                    jsonCenter.put("os_type", DeviceUtils.getDeviceType());
                    jsonCenter.put("is_encrypt", "1");

                    // Put as a string, the secret would serialize as an escaped string; this chain
                    // unquotes it into a nested object. Example: {"secret":"{\"seed\":\"a\"}"}
                    // becomes {"secret":{"seed":"a"}}. Backslashes anywhere else in the payload
                    // are removed as well.
                    String outPutEncryptData = jsonCenter.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                            .replace("}\"", "}");

                    HttpRequestHelper.sendEncryptedPost("user/login.json",
                            outPutEncryptData, new PostResultListener<Object>() {

                                @Override
                                public void postFileResult(Object obj, String fileToken, String filePath) {
                                    try {
                                        // handleResult decides success; on false only the progress
                                        // bar is hidden here.
                                        if (!HttpRequestHelper.handleResult(PhoneBindPwd.this, obj)) {
                                            hideProgressBar();
                                            return;
                                        }

                                        JSONObject json = (JSONObject) obj;
                                        String msg = json.getString("rlt_msg");

                                        // Only a successful login reaches the SMS step. This
                                        // screen stays underneath and closes itself on resume once
                                        // bindSucceeded is set.
                                        to(PhoneBindPwd.this, PhoneBindSms.class);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailure(String arg0) {

                                    hideProgressBar();
                                }
                            }, null, 10000);
                    // Runs as soon as the request is handed off, before either callback fires.
                    hideProgressBar();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.change_phone_pwd);

        setHead_Name("更换手机号");
        setVisibility();
        edit_pwd = (WithClearEditText) findViewById(R.id.edit_pwd);
        btn_finish = (Button) findViewById(R.id.btn_finish);
        edit_pwd.setHint(R.string.change_pwd_oldpwd);
        edit_pwd.setPasswordMode();

        btn_finish.setOnClickListener(this);


        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        // When the cached has_pwd equals "0", the password step is skipped: PhoneBindSms opens and
        // this screen finishes before any input.
        if(loginBackVo !=null && CommonUtils.isNotEmptyStr(loginBackVo.getHas_pwd())&& loginBackVo.getHas_pwd().equals("0")) {

            to(this, PhoneBindSms.class);
            this.finish();
            return;
        }

    }

    public static String getNewTime() {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 小写的mm表示的是分钟
        return sd.format(new java.util.Date());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is only read here; PhoneBindShower is the screen that sets it back to false.
        if(SuccessPhoneBinder.bindSucceeded) {
            this.finish();
        }
    }

    /**
     * parse(String) need not consume the whole text, so the trailing ":ss" is ignored. A parse
     * failure returns 0.
     */
    @Override
    public  long  systemTimes(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long times = 0;
        try {
            Date date = sdr.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            times = cal.getTimeInMillis()/1000;
        }catch (ParseException e){
            e.printStackTrace();
        }
        return  times;
    }
}
