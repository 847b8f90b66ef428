/*
 * Runs the final registration step: the user enters a password twice, and after validation the
 * activity passes through two handler messages before posting the register request. A tap on
 * btn_finish records a timestamp, MSG_REQUEST_SECRET goes through proceedToRegister to
 * MSG_REGISTER, and doRegister then builds and sends the request. The secret and timestamp fields
 * are shared state: secret is filled through setSecret and, when present, is signed with the
 * timestamp taken at the tap. A parsed reply caches the login, opens RegisterPicActivity and
 * finishes this screen.
 */
package com.galredex.pbook.activity.login;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.pay.bean.Info4EventStatis;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import app.user.CryptoUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册设定新密码
 */
public class RegisterPwdSetActivity extends BaseActivity {

    /**
     * Message codes for initHandler; MSG_REQUEST_SECRET equals 1, the only step value
     * proceedToRegister acts on.
     */
    public static final int MSG_REGISTER = 0;
    public static final int MSG_REQUEST_SECRET = 1;
    public EditText pwd;
    public EditText pwd_again;
    public Button finish;
    /**
     * Replaced in initLayout by the "customer" extra, so it is null when that extra is absent.
     */
    public String customer_phone = "";

    /**
     * Set through setSecret; while it is null, doRegister sends no secret field.
     */
    public Secret secret;
    /**
     * Epoch seconds captured when the finish button passes validation, then reused as the signing
     * timestamp.
     */
    public long timestamp;
    public LoginBackVo loginResult;

    @Override
    public void initLayout() {
        setContentView(R.layout.register_setpwd);
        customer_phone = getIntent().getStringExtra("customer");
        initViews();
    }

    @Override
    public void bindClickView(int id) {

        switch (id) {
            case R.id.btn_finish:
                if (validateInput()) {

                    String newtime = getNewTime();
                    // getNewTime includes seconds, but systemTimes parses only up to minutes, so a
                    // tap at 10:15:42 yields the epoch second for 10:15:00.
                    timestamp = systemTimes(newtime);
                    // Registration is not run directly: this message goes through initHandler and
                    // proceedToRegister before MSG_REGISTER reaches doRegister.
                    sendMsg(MSG_REQUEST_SECRET);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initHandler(Message msg) {
        switch (msg.what) {
            case MSG_REGISTER:
                doRegister();
                break;
            case MSG_REQUEST_SECRET:
                proceedToRegister(MSG_REQUEST_SECRET);
                break;
        }
    }

    public static String getNewTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    @Override
    public void setHead_Name(String name) {
        TextView head_name = (TextView) findViewById(R.id.header_text);
        head_name.setText(name);
    }

    @Override
    public void setVisibility() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.header_left);
        ll.setVisibility(View.VISIBLE);
    }

    public final void initViews() {
        setHead_Name("欢迎注册绘分享");
        setVisibility();
        finish = (Button) findViewById(R.id.btn_finish);
        finish.setOnClickListener(this);
        pwd = (EditText) findViewById(R.id.edit_surepwd);
        pwd.setHint(R.string.forget_password_finishsure_tip);
        pwd_again = (EditText) findViewById(R.id.edit_surepwd_again);
        pwd_again.setHint(R.string.forget_password_finishsureagain_tip);
    }

    public final void doRegister() {
        try {

            JSONObject json = new JSONObject();
            // 秘钥
            if (secret != null) {
                // secretkey is hash(hash(seed) followed by the timestamp digits), so the receiver
                // can recompute it from the seed and timestamp sent beside it.
                String secretkey = CryptoUtil.hash(CryptoUtil.hash(secret.getSeed()) + timestamp);
                JSONObject s = new JSONObject();
                s.put("seed", secret.getSeed());
                s.put("timestamp", "" + timestamp);
                s.put("secretkey", secretkey);
                // The secret object is embedded as a string, with every "": sequence removed from
                // it first.
                json.put("secret", s.toString().replace("\"\":", ""));
            }

            json.put("is_encrypt", "1");
            json.put("customer_phone", customer_phone);
            // The trimmed confirmation field is hashed; validateInput has already required it to
            // equal the trimmed first field.
            json.put("customer_password", CryptoUtil.hash(pwd_again.getText().toString().trim()));
            json.put("version", AppConfig.getServerUrl());
            json.put("os_type", DeviceUtils.getDeviceType());

            // Turns the stringified secret into a nested object: "secret":"{\"seed\":...}" becomes
            // "secret":{"seed":...}. Every backslash in the whole body is removed, including any
            // in other values.
            String str = json.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            showProgressBar();
            HttpRequestHelper.sendEncryptedPost("user/register.json", str, new PostResultListener<Object>() {
                @Override
                public void onFailure(String arg0) {
                    hideProgressBar();
                }

                @Override
                public void postFileResult(Object arg0, String arg1, String arg2) {
                    try {
                        // handleResult decides whether the reply counts as success; on false, only
                        // the progress bar is hidden.
                        if (!HttpRequestHelper.handleResult(RegisterPwdSetActivity.this, arg0)) {
                            hideProgressBar();
                            return;
                        }
                        String res = ((JSONObject) arg0).getString("rlt_data");

                        RegisterPwdSetActivity.this.loginResult = (LoginBackVo) JsonUtil.fromJson(res, new TypeToken<LoginBackVo>(){}.getType());

                        // A missing gender defaults to "2" before the login info is cached.
                        if (getLoginResult() != null && getLoginResult().getCustomer_gender() == null) {
                            getLoginResult().setCustomer_gender("2");
                        }
                        if (getLoginResult() != null) {
                            // 缓存数据
                            GxtCacheHelper.saveLoginInfo(getLoginResult());
                            // This static flag on RegisterNextActivity is set only after a parsed
                            // login result has been cached.
                            RegisterNextActivity.shouldFinish = true;
                            if (GxtCacheHelper.getGxtDevice() != null)
                                GxtCacheHelper.getGxtDevice().userid = getLoginResult().getCustomer_phone();
                            // 跳转到下一步
                            Intent intent = new Intent(RegisterPwdSetActivity.this,
                                    RegisterPicActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(RegisterPwdSetActivity.this, "注册失败请重试！", Toast.LENGTH_SHORT).show();

                        }
                        hideProgressBar();
                        // The register event is sent whether or not a login result was parsed, but
                        // not when handleResult fails or rlt_data is missing.
                        Info4EventStatis info = new Info4EventStatis();
                        info.eventValue = 100;
                        info.eventId = "register";
                        AppConfig.sendEventStatis(RegisterPwdSetActivity.this, info);
                    } catch (JSONException e) {
                        hideProgressBar();
                    }
                    hideProgressBar();
                }
            }, null, 10000);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public boolean validateInput() {
        // Checks run in order and stop at the first failure, each with its own toast;
        // whitespace-only input counts as empty.
        if (pwd.getText() == null || pwd.getText().toString().trim().length() == 0) {
            Toast.makeText(RegisterPwdSetActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (pwd_again.getText() == null || pwd_again.getText().toString().trim().length() == 0) {
            Toast.makeText(RegisterPwdSetActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!pwd_again.getText().toString().trim().equals(pwd.getText().toString().trim())) {
            Toast.makeText(RegisterPwdSetActivity.this, "两次输入的密码不一致，请再次尝试", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Parses only the year-to-minute prefix of the string, ignores any trailing text, and returns
     * epoch seconds. On a parse failure it logs the error and returns 0.
     */
    @Override
    public long systemTimes(String data) {
        Date date = null;
        long times = 0;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // 格式转换
            date = sdf.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            times = cal.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return times;
    }

    public final void proceedToRegister(int step) {
        // Only step 1 is handled; any other value does nothing, so registration never starts.
        switch (step) {
            case 1:
                try {
                    sendMsg(MSG_REGISTER);
                } catch (Exception e) {
                    e.printStackTrace();

                }
        }
    }

    public LoginBackVo getLoginResult() {
        return loginResult;
    }

    /**
     * Returns the value just assigned; setSecret below does the same.
     */
    public LoginBackVo setLoginResult(final LoginBackVo loginResult) {
        return this.loginResult = loginResult;
    }

    public Secret setSecret(final Secret secret) {
        return this.secret = secret;
    }
}
