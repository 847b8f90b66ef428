/*
 * Runs the phone-verification step of registration: the user enters an 11-digit number, requests a
 * code, then submits the code for checking. The code button starts CountdownTask, which locks the
 * button for a one-second-per-step countdown from 60 and sends MSG_PREPARE_SEND. dispatchMessage
 * turns that into MSG_SEND_CODE and sendCode. The next button records a timestamp and sends
 * MSG_FETCH_SECRET, which becomes MSG_CHECK_CODE and checkCode. Both requests are posted encrypted
 * and are signed when NextSecretCallback has stored a Secret. A voice-code resend from
 * VoiceCodeTimer takes the same path with smsType 1, and a passed check opens
 * RegisterPwdSetActivity with the phone number.
 */
package com.galredex.pbook.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.widget.WithClearEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import voice.VoiceCodeTimer;

import app.user.CryptoUtil;
import app.user.HttpRequestHelper;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import logging.ErrorLogger;

public class RegisterNextActivity extends BaseActivity implements VoiceCodeTimer.VoiceCodeListener {

    /**
     * Message codes for initHandler; the prepare and fetch codes are relays that dispatchMessage
     * converts into the send and check codes.
     */
    public static final int MSG_CHECK_CODE = 2;
    public static final int MSG_SEND_CODE = 1;
    public static final int MSG_PREPARE_SEND = 0;
    public static final int MSG_FETCH_SECRET = 3;
    public VoiceCodeTimer codeHelper;

    public WithClearEditText phone_input, check_input;
    public Button btn_next, btn_check;
    public TimerTask countdown_task;
    /**
     * Static, so another screen can set it; the next onResume clears it and closes this activity
     * once.
     */
    public static boolean shouldFinish = false;

    /**
     * Seconds left on the code button; reset to 60 each time a countdown starts and lowered once
     * per timer tick.
     */
    public int countdown = 60;
    /**
     * One Timer for the activity's whole life; every countdown is scheduled on it and onDestroy
     * cancels it.
     */
    public Timer timer = new Timer();

    /**
     * Secrets that sign the send and check requests; each stays null until NextSecretCallback sets
     * it, and its request then goes without a secret entry.
     */
    public Secret sendSecret, checkSecret;
    public long timestamp;
    /**
     * Formats the current time down to seconds in the default time zone.
     */
    public static String getNewTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return format.format(date);
    }
    @Override
    public long systemTimes(String time) {
        long timesTamp = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(df.parse(time));
            long d = rightNow.getTimeInMillis() / 1000;

            timesTamp = d;// 秒值

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timesTamp;
    }

    @Override
    public void initHandler(Message msg) {
        switch (msg.what) {
            case MSG_SEND_CODE:
                sendCode();
                break;

            case MSG_CHECK_CODE:
                checkCode();
                break;
            case MSG_PREPARE_SEND:
                dispatchMessage(MSG_PREPARE_SEND);
                break;
            case MSG_FETCH_SECRET:
                dispatchMessage(MSG_FETCH_SECRET);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindClickView(int id) {
        // Both buttons validate the phone first; only the code button starts a countdown, and only
        // the next button records a timestamp.
        switch (id) {
        case R.id.btn_check:
            if (validatePhone()) {
                showProgressBar();
                // smsType 0 marks a text-message request; onResendRequested sets 1 for the voice
                // path.
                smsType = 0;
                new CountdownTask().execute();
            }
            break;
        case R.id.btn_next:
            if (!validatePhone()) {
                break;
            }
            showProgressBar();
            timestamp = systemTimes(getNewTime());
            sendMsg(MSG_FETCH_SECRET);
            break;
        case R.id.register_plan:
            Intent taskIntent = new Intent(this, WebViewActivity.class);
            // Opens the user agreement page in WebViewActivity.
            taskIntent.putExtra("url", AppConfig.getMobileUrl() + "/mobile/userprotocol.do");
            taskIntent.putExtra("INTENT_SHARINGXIEYI", "INTENT_SHARINGXIEYI");
            startActivity(taskIntent);
            break;
        default:
            break;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.register_check);
        initViews();
    }

    /**
     * A blank entry gets a different message from one of the wrong length; both checks use trimmed
     * text, so a 10-digit entry fails the second check.
     */
    public boolean validatePhone() {
        if (phone_input.editText.getText() == null
                        || phone_input.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phone_input.editText.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "手机号必须为11位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before finishing so the close happens only once.
        if(shouldFinish) {
            shouldFinish = false;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any pending countdown ticks so they no longer touch the views once the activity is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Relay: MSG_PREPARE_SEND becomes MSG_SEND_CODE and MSG_FETCH_SECRET becomes MSG_CHECK_CODE;
     * other codes are ignored, and exceptions are printed.
     */
    public final void dispatchMessage(int code) {
        try {
            switch (code) {
                case MSG_PREPARE_SEND:
                    sendMsg(MSG_SEND_CODE);
                    break;

                case MSG_FETCH_SECRET:
                    sendMsg(MSG_CHECK_CODE);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 for the text-message button, 1 for a resend from VoiceCodeTimer. It decides sms_type in
     * sendCode, whether the success toast shows, and whether ticks are forwarded to codeHelper.
     */
    public int smsType = 0;

    /**
     * Called by VoiceCodeTimer; after the phone check it starts the same countdown as the code
     * button, but on the voice path.
     */
    @Override
    public void onResendRequested() {
        if (validatePhone()) {
            showProgressBar();
            smsType = 1;
            new CountdownTask().execute();
        }
    }

    /**
     * doInBackground does no work, so onPostExecute follows at once on the UI thread and starts
     * the countdown there.
     */
    public class CountdownTask extends AsyncTask<Integer, Integer, Integer> {

        public String lable;

        @SuppressWarnings("deprecation")
        @Override
        public void onPostExecute(Integer result) {
            btn_check.setEnabled(false);
            btn_check.setBackgroundResource(R.drawable.daojishi);
            // Each tick moves to the UI thread because TimerTask runs on the Timer's own thread,
            // while views must be changed on the UI thread.
            countdown_task = new TimerTask() {

                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Trace from 60: the first tick, at delay 0, shows "60秒后重试", then 59
                            // down to 1 one second apart. The tick that sees 0 restores the button
                            // and cancels the task, 60 seconds after the start.
                            if (countdown <= 0) {
                                btn_check.setEnabled(true);
                                btn_check.setBackgroundResource(R.drawable.btn_yangzhengma_selector);
                                btn_check.setTextColor(Color.parseColor("#454545"));
                                btn_check.setText("获取验证码");
                                countdown_task.cancel();
                            } else {
                                btn_check.setText(countdown + "秒后重试");
                                btn_check.setTextColor(Color.rgb(125, 125, 125));
                            }
                            if (smsType == 1) {
                                codeHelper.showCountdown(countdown);
                            }
                            // Runs after the check on every tick, so the value ends at -1 after
                            // the final tick.
                            countdown--;
                        }
                    });
                }
            };
            // Reset before scheduling, so a later countdown starts from 60 again.
            countdown = 60;
            timer.schedule(countdown_task, 0, 1000);

            // The code request is queued only after the countdown starts, so the button is locked
            // even if the request fails.
            sendMsg(MSG_PREPARE_SEND);
        }

        @Override
        public Integer doInBackground(Integer... params) {
            return 1;
        }
    }

    public final void initViews() {
        setHead_Name("欢迎注册绘分享");
        setVisibility();
        btn_check = (Button) findViewById(R.id.btn_check);
        btn_check.setOnClickListener(this);
        phone_input = (WithClearEditText) findViewById(R.id.edit_login_phone);
        phone_input.setHint(R.string.forget_phone_tip);
        phone_input.setPhoneMode();

        check_input = (WithClearEditText) findViewById(R.id.edit_login_check);
        check_input.setHint(R.string.forget_password_tip);
        check_input.setCodeMode();

        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);

        // 分享协议
        TextView registerPlan = (TextView) findViewById(R.id.register_plan);
        registerPlan.setOnClickListener(this);

        // VoiceCodeTimer gets this activity as its listener and reads countdown and canResend
        // through it.
        codeHelper = new VoiceCodeTimer(this);
        codeHelper.init();
    }

    public final void checkCode() {

        try {
            JSONObject result = new JSONObject();

            // Same key derivation as sendCode, hash(hash(seed) + timestamp), with the timestamp
            // taken when next was tapped.
            if (checkSecret != null) {
                String password =
                                CryptoUtil.hash(CryptoUtil.hash(checkSecret.getSeed())
                                                + timestamp);
                JSONObject secretJson = new JSONObject();
                secretJson.put("seed", checkSecret.getSeed());
                secretJson.put("timestamp", timestamp + "");
                secretJson.put("secretkey", password);

                result.put("secret", secretJson.toString().replace("\"\":", ""));
            }
            result.put("is_encrypt", "1");// 是否加密

            result.put("customer_phone", phone_input.editText.getText());// 用户手机号
            result.put("check_code", check_input.editText.getText());// 验证码

            result.put("version", AppConfig.getVersionName());
            result.put("os_type", DeviceUtils.getDeviceType());
            // Turns the quoted secret string back into a nested object and strips backslashes, so
            // "secret":"{\"seed\":...}" becomes "secret":{"seed":...}. The backslash removal
            // applies to the whole text, inputs included.
            String para =
                            result.toString().replace("\"{", "{").replace("}\"", "}")
                                            .replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendEncryptedPost("user/checkcode.json", para,
                            new PostResultListener<Object>() {

                                @Override
                                public void onFailure(String strMsg) {
                                    // A transport failure and a rejected code show the same toast.
                                    Toast.makeText(getApplicationContext(),
                                                    "验证码校验失败，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
                                    hideProgressBar();
                                }

                                @Override
                                public void postFileResult(Object t, String strContent,
                                                String strReturn) {
                                    try {

                                        String rlt_code = ((JSONObject) t).getString("rlt_code");
                                        // The code is trimmed before comparing, so " 00" also
                                        // counts as success.
                                        if (rlt_code == null || !rlt_code.trim().equals("00")) {
                                            Toast.makeText(getApplicationContext(),
                                                            "验证码校验失败，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
                                            hideProgressBar();
                                            return;
                                        }

                                        if (rlt_code.trim().equals("00")) {
                                            Intent shareSettingPwd =
                                                            new Intent(RegisterNextActivity.this,
                                                                            RegisterPwdSetActivity.class);
                                            // The phone text is passed on as "customer" for the
                                            // password step; this screen is not finished here.
                                            shareSettingPwd.putExtra("customer", phone_input.editText
                                                            .getText().toString());
                                            startActivity(shareSettingPwd);
                                        }
                                        hideProgressBar();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, null, 10000);

        } catch (Exception e) {
        }
    }

    public final void sendCode() {
        try {
            JSONObject result = new JSONObject();

            if (sendSecret != null) {
                String password =
                                CryptoUtil.hash(CryptoUtil.hash(sendSecret.getSeed())
                                                + timestamp);
                JSONObject secretJson = new JSONObject();
                secretJson.put("seed", sendSecret.getSeed());
                secretJson.put("timestamp", timestamp + "");
                secretJson.put("secretkey", password);

                result.put("secret", secretJson.toString().replace("\"\":", ""));
            }
            // A voice resend asks for sms_type "2"; a plain request sends no sms_type at all.
            if (smsType == 1) {
                result.put("sms_type", "2");
            }

            result.put("is_encrypt", "1");// 是否加密

            result.put("customer_phone", phone_input.editText.getText());// 用户手机号
            result.put("send_type", "1");

            result.put("version", AppConfig.getVersionName());
            result.put("os_type", DeviceUtils.getDeviceType());

            String para =
                            result.toString().replace("\"{", "{").replace("}\"", "}")
                                            .replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendEncryptedPost("user/sendcode.json", para,
                            new PostResultListener<Object>() {

                                @Override
                                public void onFailure(String strMsg) {
                                    hideProgressBar();
                                }

                                @Override
                                public void postFileResult(Object t, String strContent,
                                                String strReturn) {
                                    try {

                                        // getString throws when rlt_code is missing, which sends
                                        // control to the catch that logs and hides the bar.
                                        String rlt_code = ((JSONObject) t).getString("rlt_code");

                                        hideProgressBar();
                                        // HttpRequestHelper.handleResult decides whether the reply
                                        // counts as accepted; when it returns false nothing more
                                        // happens here.
                                        if (!HttpRequestHelper.handleResult(RegisterNextActivity.this, t)) return;
                                          // The voice path gets no toast; its feedback comes from
                                          // codeHelper's countdown.
                                          if (smsType != 1) {
                                            Toast.makeText(
                                                getApplicationContext(),
                                                "我们已发送一条验证短信到您的手机,请注意查收",
                                                Toast.LENGTH_SHORT).show();
                                          }
                                    } catch (JSONException e) {
                                        ErrorLogger.log(e);
                                        hideProgressBar();
                                    }
                                }
                            }, null, 10000);

        } catch (Exception e) {
            // Any failure while building the request hides the bar, since no callback will do it.
            hideProgressBar();
        }
    }

    @Override
    public void setHead_Name(String name) {
        TextView txt_header = (TextView) findViewById(R.id.header_text);
        txt_header.setText(name);
        txt_header.setClickable(true);
    }

    @Override
    public void setVisibility() {
        // Shows the header's left area.
        LinearLayout header_left = (LinearLayout) findViewById(R.id.header_left);
        header_left.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors expose the button, countdown, timer, phone field and secrets.
     * decrementCountdown returns the value before lowering it, so from 60 it returns 60 and leaves
     * 59.
     */
    public static Button getSendButton(RegisterNextActivity activity) {
        return activity.btn_check;
    }

    public static int getCountdown(RegisterNextActivity activity) {
        return activity.countdown;
    }

    public static int setCountdown(RegisterNextActivity activity, int countdown) {
        activity.countdown = countdown;
        return countdown;
    }

    public static int decrementCountdown(RegisterNextActivity activity) {
        return activity.countdown--;
    }

    public static Timer getTimer(RegisterNextActivity activity) {
        return activity.timer;
    }

    public static WithClearEditText getPhoneInput(RegisterNextActivity activity) {
        return activity.phone_input;
    }

    public static Secret setSendSecret(RegisterNextActivity activity, Secret secret) {
        activity.sendSecret = secret;
        return secret;
    }

    public static Secret setCheckSecret(RegisterNextActivity activity, Secret secret) {
        activity.checkSecret = secret;
        return secret;
    }

    /**
     * VoiceCodeListener callbacks: the timer reads the remaining seconds, and a resend is allowed
     * only when validatePhone passes, which also shows its toast on failure.
     */
    @Override public int getCountdownSeconds() {
        return countdown;
    }

    @Override public boolean canResend() {
        return validatePhone();
    }

    @Override public View onFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override public Activity onGetContext() {
        return this;
    }
}
