/*
 * Second step: the user enters a new phone number and an SMS code, then submits them to replace
 * the bound number. The code button posts MSG_PREPARE_SMS, which forwardMessage turns into
 * MSG_SEND_CODE and requestSmsCode, and it starts a 60-second countdown. The countdown lives in
 * static fields, so it survives leaving and reopening the screen. The next button stamps
 * currentTimes and posts MSG_RESET_ACCOUNT; on success requestResetAccount saves the new number
 * into the cached login info and opens SuccessPhoneBinder. secret and secret2 go into the requests
 * only once SecretCallback has filled them through setSeedSecret and setResetSecret.
 */
package com.galredex.pbook.activity.myactivity.phonechange;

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
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.widget.WithClearEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.CryptoUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.DeviceUtils;

/**
 * 手机绑定第二步 发送验证短信
 */
public class PhoneBindSms extends BaseActivity {

    /**
     * MSG_PREPARE_SMS (0) and MSG_PREPARE_RESET (3) double as the step numbers that forwardMessage
     * and SecretCallback compare against.
     */
    public static final int MSG_PREPARE_SMS = 0;// 准备 验证短信
    public static final int MSG_SEND_CODE = 1;// 发送短信
    public static final int MSG_RESET_ACCOUNT = 2;// 重置账号
    public static final int MSG_PREPARE_RESET = 3;// 准备重置key
    public TextView text_phone;// 当前手机号
    public WithClearEditText edit_login_phone;// 手机输入框
    public WithClearEditText edit_login_check;// 验证码输入框
    public Button btn_next;// 完成按钮
    /**
     * secret feeds the sendcode request and secret2 the resetaccount request. Each stays null
     * until its static setter is called.
     */
    public Secret secret;
    public Secret secret2;
    /**
     * Epoch seconds to the minute, set only by a next press. The code request reuses whatever the
     * last next press left, which is 0 before any.
     */
    public long currentTimes;



    public CountdownTask countdown = new CountdownTask();// 验证码倒计时
    public static boolean timeStatus = false;
    // 验证码倒计时的设置(单位:秒)
    public static int time = 60;
    // 声明定时器
    public Timer timer = new Timer();
    // 定时器中的内部类
    public TimerTask timerTask;

    /**
     * Both buttons validate the number first. A failed check shows a toast and starts neither a
     * request nor a countdown.
     */
    @Override
    public void bindClickView(int resID) {
        if (resID == R.id.btn_check) {
            if (isPhoneValid()) {
                showProgressBar();
                // 执行倒计时
                sendMsg(MSG_PREPARE_SMS);
                // AsyncTask 实例只能执行一次
                countdown = new CountdownTask();
                countdown.execute();
            }
        } else if (resID == R.id.btn_next) {
            if (isPhoneValid()) {
                showProgressBar();
                String mNewTime=  getNewTime();
                currentTimes=systemTimes(mNewTime);
                sendMsg(MSG_RESET_ACCOUNT);
            }
        } else if (resID == R.id.register_plan) {
            // Opens the user protocol page in WebViewActivity, with an extra that tags the page.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", AppConfig.getMobileUrl()
                    + "/mobile/userprotocol.do");
            intent.putExtra("INTENT_SHARINGXIEYI", "INTENT_SHARINGXIEYI");
            startActivity(intent);
        }
    }

    @Override
    public void initHandler(Message msg) {
        // The prepare messages go through forwardMessage, which posts the matching request
        // message; the request messages call the builders directly.
        switch (msg.what) {
            case MSG_PREPARE_SMS:
                forwardMessage(MSG_PREPARE_SMS);
                break;
            case MSG_SEND_CODE:
                requestSmsCode();
                break;
            case MSG_PREPARE_RESET:
                forwardMessage(MSG_PREPARE_RESET);
                break;
            case MSG_RESET_ACCOUNT:
                requestResetAccount();
                break;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.phone_bind_sms);
        setupViews();
    }

    /**
     * 判断输入的手机号是否合法
     */
    public boolean isPhoneValid() {
        // Only the trimmed length is checked; it must be exactly 11, and digits are not tested. A
        // trimmed 10-character input gets the "must be 11 digits" toast and returns false. Null or
        // blank input gets the "enter phone" toast instead.
        if (edit_login_phone.editText.getText() != null && edit_login_phone.editText.getText().toString().trim().length() != 0) {
            if (edit_login_phone.editText.getText().toString().trim().length() != 11) {
                Toast.makeText(this, "手机号必须为11位", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SuccessPhoneBinder.bindSucceeded) {
            this.finish();
        }
    }

    /**
     * Cancelling the timer drops its scheduled tick, so nothing keeps painting this screen's
     * button. The static count keeps its value for the next screen.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 消息转发
     */
    public final void forwardMessage(final int step) {
        try {
            // Step 0 leads to the code request and step 3 to the reset request. Any other value
            // posts nothing.
            if (step == 0) {
                sendMsg(MSG_SEND_CODE);
            }
            if (step == 3) {
                sendMsg(MSG_RESET_ACCOUNT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    public final void setupViews() {
        setHead_Name("更换手机号");
        setVisibility();


        // checkButton is static, so each new screen overwrites it with its own button, and ticks
        // paint whichever screen bound it last.
        checkButton = (Button) findViewById(R.id.btn_check);
        checkButton.setOnClickListener(this);

        edit_login_phone = (WithClearEditText) findViewById(R.id.edit_login_phone);
        edit_login_phone.setHint(R.string.forget_new_phone_tip);
        edit_login_phone.setPhoneMode();

        edit_login_check = (WithClearEditText) findViewById(R.id.edit_login_check);
        edit_login_check.setHint(R.string.forget_password_tip);
        edit_login_check.setCodeMode();

        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);

        text_phone = (TextView) findViewById(R.id.text_phone);
        LoginBackVo logInfo = GxtCacheHelper.getLoginInfo();
        // The cached current number is shown unmasked.
        text_phone.setText("当前手机号:"+logInfo.getCustomer_phone());

        // time is static, so a countdown still running from an earlier visit (1 to 59) keeps its
        // background when the screen reopens, and the countdown continues on this screen.
        if(time <60 && time>0){
            checkButton.setBackgroundResource(R.drawable.daojishi);
            checkButton.setEnabled(false);
            countdown = new CountdownTask();
            countdown.execute();

        }

    }

    /**
     * 请求发送验证码
     */
    public final void requestSmsCode() {
        // -------------------------------------
        // 业务参数
        // -------------------------------------
        try {
            JSONObject jsonCenter = new JSONObject();
            // The secret block is added only after setSeedSecret has stored a seed.
            if (secret != null) {

                String secretkey = CryptoUtil.hash(CryptoUtil.hash(secret.getSeed()) + currentTimes);

                JSONObject json = new JSONObject();
                json.put("seed", secret.getSeed());
                json.put("timestamp", currentTimes+"");
                json.put("secretkey", secretkey);
                jsonCenter.put("secret", json.toString().replace("\"\":", ""));

            }

            jsonCenter.put("is_encrypt", "1");
            // This puts the trimmed input, matching the trimmed length that validity was
            // checked on.
            jsonCenter.put("customer_phone", edit_login_phone.editText.getText().toString().trim());// 手机号码
            jsonCenter.put("send_type", "3");
            jsonCenter.put("version", AppConfig.getServerUrl());
            jsonCenter.put("os_type", DeviceUtils.getDeviceType());

            // Same unquoting chain as in the other requests: the nested secret string becomes a
            // JSON object and all backslashes are dropped.
            String outPutEncryptData = jsonCenter.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");

            HttpRequestHelper.sendEncryptedPost("user/sendcode.json", outPutEncryptData, new PostResultListener<Object>() {

                @Override
                public void postFileResult(Object obj, String fileToken, String filePath) {
                    try {
                        // The progress bar is hidden before the result is checked, so it
                        // disappears on both outcomes.
                        hideProgressBar();
                        JSONObject json = (JSONObject) obj;
                        String result_code = json.getString("rlt_code");
                        if (!HttpRequestHelper.handleResult(PhoneBindSms.this, obj)) {
                            hideProgressBar();
                            return;
                        }
                        // The success toast appears only after handleResult accepts the reply.
                        Toast.makeText(getApplicationContext(), "我们已发送一条验证短信到您的手机,请注意查收", Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String s) {

                }
            }, null, 10000);
        } catch (Exception e) {

        }

    }

    /**
     * 请求更换手机号
     */
    public final void requestResetAccount() {

        try {
            JSONObject jsonCenter = new JSONObject();
            if (secret2 != null) {


                String secretkey = CryptoUtil.hash(CryptoUtil.hash(secret2.getSeed()) + currentTimes);

                JSONObject json = new JSONObject();
                json.put("seed", secret2.getSeed());
                json.put("timestamp", currentTimes+"");
                json.put("secretkey", secretkey);
                jsonCenter.put("secret", json.toString().replace("\"\":", ""));
            }

            jsonCenter.put("is_encrypt", "1");
            // The account is identified by the cached phone and id. new_account is the trimmed
            // input, matching the trimmed length isPhoneValid checked.
            jsonCenter.put("customer_phone", GxtCacheHelper.getLoginInfo().getCustomer_phone());
            jsonCenter.put("customer_id", GxtCacheHelper.getLoginInfo().getCustomer_id());
            jsonCenter.put("new_account", edit_login_phone.editText.getText().toString().trim());
            jsonCenter.put("check_code", edit_login_check.editText.getText());
            jsonCenter.put("version", AppConfig.getServerUrl());
            jsonCenter.put("os_type", DeviceUtils.getDeviceType());

            String outPutEncryptData = jsonCenter.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");

            HttpRequestHelper.sendEncryptedPost("/user/resetaccount.json",
                    outPutEncryptData, new PostResultListener<Object>() {

                        @Override
                        public void postFileResult(Object obj, String fileToken, String filePath) {
                            try {
                                hideProgressBar();
                                if (!HttpRequestHelper.handleResult(PhoneBindSms.this, obj)) {
                                    hideProgressBar();
                                    return;
                                }

                                JSONObject json = (JSONObject) obj;
                                String result_code = json.getString("rlt_msg");
                                toast(result_code);

                                LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
                                // The cache is updated before SuccessPhoneBinder opens, because
                                // that screen reads the cached phone to show the new number.
                                loginBackVo.setCustomer_phone(edit_login_phone.editText.getText().toString().trim());
                                GxtCacheHelper.saveLoginInfo(loginBackVo);

                                to(PhoneBindSms.this, SuccessPhoneBinder.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(String arg0) {
                            hideProgressBar();
                        }
                    }, null, 10000);

        } catch (Exception e) {
        }
    }

    /**
     * Sets the header title and makes the header text clickable.
     */
    @Override
    public void setHead_Name(String head_text) {
        TextView tv_header_txt = (TextView) findViewById(R.id.header_text);
        tv_header_txt.setText(head_text);
        tv_header_txt.setClickable(true);
    }

    @Override
    public void setVisibility() {
        LinearLayout header_left = (LinearLayout) findViewById(R.id.header_left);
        header_left.setVisibility(View.VISIBLE);
    }

    /**
     * The seconds in this string are dropped again by systemTimes.
     */
    public static String getNewTime() {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 小写的mm表示的是分钟
        return sd.format(new java.util.Date());
    }

    /**
     * 验证码倒计时
     *
     */
    public class CountdownTask extends AsyncTask<Integer, Integer, Integer> {
        public String tag;

        /**
         * Does no work. The task exists only so onPostExecute runs on the UI thread and starts the
         * countdown.
         */
        @Override
        public Integer doInBackground(Integer... params) {
            return 1;
        }

        @Override
        public void onPostExecute(Integer result) {
            checkButton.setEnabled(false);
            checkButton.setBackgroundResource(R.drawable.daojishi);
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Trace from 60: the first tick shows "60秒后重试" and drops the count to
                            // 59. The tick at 1 shows "1秒后重试" and drops it to 0. The next tick
                            // finds 0, re-enables the button and cancels the task, and the
                            // decrement still runs, leaving -1.
                            if (getCountdown() <= 0) {
                                checkButton.setEnabled(true);
                                checkButton.setBackgroundResource(R.drawable.btn_yangzhengma_selector);
                                checkButton.setTextColor(Color.parseColor("#454545"));
                                checkButton.setText("获取验证码");
                                timerTask.cancel();
                            } else {
                                checkButton.setEnabled(false);
                                checkButton.setText(getCountdown() + "秒后重试");
                                checkButton.setTextColor(Color.rgb(125, 125, 125));
                            }
                            decrementCountdown();
                        }
                    });
                }
            };
            // Only a finished count, 0 or below, restarts at 60. A value from 1 to 59 carried over
            // when setupViews resumes a countdown continues from where it was.
            if (getCountdown() <= 0) {
                setCountdown(60);
            }
            // The first tick runs at once, then one per second on this screen's own timer.
            // runOnUiThread moves the view changes to the main thread.
            getTimer(PhoneBindSms.this).schedule(timerTask, 0, 1000);// 1000是时间间隔毫秒数
        }
    }

    // 获取验证码按钮
    public static Button getCheckButton() {
        return checkButton;
    }

    // 获取倒计时
    public static int getCountdown() {
        // time is static and shared by every instance, so a countdown started on one screen keeps
        // counting on the next one.
        return time;
    }

    // 设置倒计时数字
    public static int setCountdown(int count) {
        time = count;
        return count;
    }

    // 倒计时减一
    public static int decrementCountdown() {
        // Post-decrement: returns the value from before the step down.
        return time--;
    }

    // 获取定时器
    public static Timer getTimer(PhoneBindSms pmdDialog) {
        // Each screen owns its timer; getTimer exposes it so CountdownTask schedules ticks on the
        // screen that started them.
        return pmdDialog.timer;
    }
    // 获取验证码的button
    public static Button checkButton;
    // 获取手机号
    public static WithClearEditText getPhoneInput(PhoneBindSms pmdDialog) {
        return pmdDialog.edit_login_phone;
    }

    /**
     * setSeedSecret stores into secret and setResetSecret into secret2; each returns what it
     * stored.
     */
    public static Secret setSeedSecret(PhoneBindSms sms, Secret secret){

        sms.secret = secret;

        return  sms.secret;
    }

    public static Secret setResetSecret(PhoneBindSms sms, Secret secret){

        sms.secret2 = secret;
        return  sms.secret2;
    }

    /**
     * Same minute-only parse as in PhoneBindPwd: trailing seconds are ignored, and a failure
     * returns 0.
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
