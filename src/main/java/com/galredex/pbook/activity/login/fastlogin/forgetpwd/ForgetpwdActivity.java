/*
 * First step of the password reset: the user enters an 11-digit phone number and an SMS code.
 * Clicks on lay or txt3 check the phone and run SendCodeTask, which starts a 60-second resend
 * countdown on txt3 and posts MSG_START. initHandler and onCodeAction chain MSG_START to
 * MSG_SEND_CODE and sendCode, which posts to user/sendcode.json. A loginit click stamps
 * requestTime and posts MSG_VERIFY_REQUEST, which leads the same way to verifyCode; that posts to
 * user/checkcode.json and on "00" opens ForgetPasswdFinishActivity with the phone. codeSecret and
 * verifySecret, set by ForgetpwdSecretCallback, add a seed/timestamp/secretkey block when present.
 */
package com.galredex.pbook.activity.login.fastlogin.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityPwdloginLayoutBinding;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.CryptoUtil;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;
public class ForgetpwdActivity extends BaseActivity implements WithClearEditTextwithnoborder.TextChangeListener {

    public static final int MSG_START = 0;
    public static final int MSG_SEND_CODE = 1;
    public static final int MSG_VERIFY_CODE = 2;
    public static final int MSG_VERIFY_REQUEST = 3;
    public ActivityPwdloginLayoutBinding binding;
    /**
     * Seconds left before txt3 is enabled again; each SendCodeTask resets it to 60, and each tick
     * decrements it once.
     */
    public int countdown = 60;
    public String phone;
    /**
     * The running countdown task; each SendCodeTask cancels the previous one and replaces it.
     */
    public TimerTask countdownTask;
    /**
     * A single Timer for the activity's lifetime, cancelled in onDestroy.
     */
    public Timer timer = new Timer();
    public Secret codeSecret;
    public Secret verifySecret;
    /**
     * 1 when the send came from lay, which adds sms_type "2" to the request; 0 when it came from
     * txt3.
     */
    public int smsMode = 0;
    /**
     * Epoch seconds floored to the minute, set only on a valid loginit tap. Both sendCode and
     * verifyCode fold it into the secretkey, so sendCode uses the last value stored, or 0 before
     * any tap.
     */
    public long requestTime;

    /**
     * Local time including seconds; systemTimes reads only the minute-level prefix, so 10:15:42
     * becomes 10:15.
     */
    public static String getNewTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * The phone extra is added only when it is non-empty; initLayout then pre-fills the phone and
     * moves focus to the code field.
     */
    public static void launch(Context act, String phone, Boolean addFlag) {
        Intent intent = new Intent(act, ForgetpwdActivity.class);
        if (CommonUtils.isNotEmptyStr(phone)) {
            intent.putExtra(IGxtConstants.IntentTypeName.phone.name(), phone);
        }
        act.startActivity(intent);
    }

    @Override
    public void onTextChange(String text) {
        // Both fields are tested untrimmed, so a field holding only spaces counts as filled for
        // the button style.
        if (StringUtil.isNotEmpty(binding.editLoginPwd.editText.getText().toString())
                && StringUtil.isNotEmpty(binding.editLoginPhone.editText.getText().toString())) {
            binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_sub_style_shape);
        } else {
            binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        }
    }

    @Override
    public void initHandler(Message msg) {
        // MSG_START and MSG_VERIFY_REQUEST pass through onCodeAction, which posts MSG_SEND_CODE or
        // MSG_VERIFY_CODE; only those two then make network calls.
        switch (msg.what) {
            case MSG_START:
                onCodeAction(0);
                break;
            case MSG_SEND_CODE:
                sendCode();
                break;

            case MSG_VERIFY_CODE:
                verifyCode();
                break;

            case MSG_VERIFY_REQUEST:
                onCodeAction(3);
                break;
        }
    }

    @Override
    public void initLayout() {
        try {
            binding = ActivityPwdloginLayoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The layout's lay2 and llAgree rows are hidden, and the header and button text are
            // replaced for this screen.
            binding.lay2.setVisibility(View.GONE);
            binding.llAgree.setVisibility(View.GONE);
            binding.headerText.setText("忘记密码");
            binding.txt6.setText("下一步");
            phone = getIntent().getStringExtra(IGxtConstants.IntentTypeName.phone.name());
            statusBarView(binding.avv);

            View pageScrollView = getWindow().getDecorView().findViewById(android.R.id.content);

            binding.editLoginPhone.setPhoneInput();
            binding.editLoginPhone.setHint("手机号(只支持大陆手机号码)");
            binding.editLoginPhone.setRootView(pageScrollView);
            binding.editLoginPhone.setListener(this);

            binding.editLoginPwd.setHint("输入验证码");
            binding.editLoginPwd.setCodeInput();
            binding.editLoginPwd.setListener(this);
            binding.editLoginPwd.setRootView(pageScrollView);

            if (CommonUtils.isNotEmptyStr(this.phone)) {
                binding.editLoginPhone.editText.setText(this.phone);
                binding.editLoginPwd.requestFocus();
            } else {
                binding.editLoginPhone.requestFocus();
            }

            binding.lay.setOnClickListener(this::onViewClicked);
            binding.lay2.setOnClickListener(this::onViewClicked);

            binding.txt3.setOnClickListener(this::onViewClicked);
            binding.loginit.setOnClickListener(this::onViewClicked);

            binding.headerLeft.setOnClickListener(this::onViewClicked);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    //校验手机号码
    public boolean checkPhone() {
        // editLoginPhone holds the phone on this screen. Only emptiness and a trimmed length of 11
        // are checked, and the first check that fails is shown as a toast.
        if ((binding.editLoginPhone.editText.getText() == null || binding.editLoginPhone.editText.getText().toString().trim().isEmpty())) {
            Toast.makeText(ForgetpwdActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (binding.editLoginPhone.editText.getText().toString().trim().length() != 11) {
            Toast.makeText(ForgetpwdActivity.this, "手机号必须为11位", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Action 0 posts MSG_SEND_CODE and action 3 posts MSG_VERIFY_CODE, matching the values of
     * MSG_START and MSG_VERIFY_REQUEST; any other value does nothing.
     */
    public final void onCodeAction(int action) {
        try {
            if (action == 0) {
                sendMsg(MSG_SEND_CODE);
            } else if (action == 3) {

                sendMsg(MSG_VERIFY_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ForgetPasswdFinishActivity sets returnFlag after a successful change, so coming back
        // here closes this screen as well.
        if (FastLoginActivity.finishOnResume || FastLoginActivity.returnFlag) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer drops the countdown task, so no tick updates the views after
        // destruction.
        timer.cancel();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;

            case R.id.lay://发送验证码
                // lay shows the progress bar and sets smsMode 1, while txt3 below sends without
                // the bar and with smsMode 0; in both cases sendCode's reply hides the bar.
                if (checkPhone()) {
                    showProgressBar();
                    smsMode = 1;
                    new SendCodeTask().execute();
                }
                break;

            case R.id.loginit://下一步
                if (checkPhone()) {
                    // requestTime is stamped before MSG_VERIFY_REQUEST is posted, so verifyCode's
                    // secretkey uses the minute of this tap.
                    requestTime = systemTimes(getNewTime());
                    showProgressBar();
                    sendMsg(MSG_VERIFY_REQUEST);
                }
                break;

            case R.id.txt3://发验证码
                if (checkPhone()) {
                    smsMode = 0;
                    new SendCodeTask().execute();
                }
                break;
        }
    }

    /**
     * doInBackground does no work, so everything the task does happens in onPostExecute on the UI
     * thread.
     */
    public class SendCodeTask extends AsyncTask<Integer, Integer, Integer> {

        public String text;

        @Override
        public Integer doInBackground(Integer... params) {
            return 1;
        }

        @Override
        public void onPostExecute(Integer result) {
            binding.txt3.setEnabled(false);
            // Cancelling the old task keeps two tasks from decrementing countdown at the same
            // time.
            if (countdownTask != null) {
                countdownTask.cancel();
            }
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer ticks run on the timer thread, so the view updates are moved to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Trace: ticks show 60 down to 1, one per second; the next tick sees
                            // 0, enables txt3, restores its text and cancels the task, leaving
                            // countdown at -1.
                            if (countdown <= 0) {
                                binding.txt3.setEnabled(true);
                                binding.txt3.setText("获取验证码");
                                countdownTask.cancel();
                            } else {
                                binding.txt3.setText("(" + countdown + "秒)重新发送");
                            }
                            countdown--;
                        }
                    });
                }
            };
            // countdown is reset after the task is built but before it is scheduled; the first
            // tick runs at once (delay 0), then one runs every 1000 ms.
            countdown = 60;
            timer.schedule(countdownTask, 0, 1000);

            // Starts the send chain from MSG_START to MSG_SEND_CODE and then sendCode.
            sendMsg(MSG_START);
        }
    }

    /**
     * 验证手机验证码是否正确的申请
     */
    public final void verifyCode() {
        try {
            JSONObject jobj = new JSONObject();

            if (verifySecret != null) {
                // secretkey = hash(hash(seed) + requestTime), with the long appended as decimal
                // text.
                String secretkey = CryptoUtil.hash(CryptoUtil.hash(verifySecret.getSeed()) + requestTime);

                JSONObject jobj2 = new JSONObject();
                jobj2.put("seed", verifySecret.getSeed());
                jobj2.put("timestamp", requestTime + "");
                jobj2.put("secretkey", secretkey);

                // Stored as a string; the replace chain below strips its quotes and backslashes so
                // that it reaches the server as a nested object.
                jobj.put("secret", jobj2.toString().replace("\"\":", ""));
            }
            jobj.put("is_encrypt", "1");
            jobj.put("customer_phone", binding.editLoginPhone.editText.getText().toString().trim());
            // The code is read from editLoginPwd, which initLayout sets up as the code input.
            jobj.put("check_code", binding.editLoginPwd.editText.getText().toString().trim());
            jobj.put("version", AppConfig.getServerUrl());
            jobj.put("os_type", DeviceUtils.getDeviceType());     //操作系统类型

            HttpRequestHelper.sendEncryptedPost("user/checkcode.json",
                    jobj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new PostResultListener<Object>() {
                        @Override
                        public void onFailure(String failure) {
                            hideProgressBar();
                            ToastUtil.show(getThis(), "验证码校验失败，请再次尝试下，亲~");
                        }

                        @Override
                        public void postFileResult(Object result, String url, String fileJsonStr) {
                            try {
                                String rlt_code = ((JSONObject) result).getString("rlt_code");
                                // Any code other than "00" after trimming shows the generic
                                // failure text and hides the progress bar.
                                if (rlt_code != null && rlt_code.trim().equals("00")) {
                                } else {
                                    Toast.makeText(getApplicationContext(), "验证码校验失败，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
                                    hideProgressBar();
                                    return;
                                }
                                hideProgressBar();
                                if (rlt_code.trim().equals("00")) {
                                    Intent intent = new Intent(getThis(), ForgetPasswdFinishActivity.class);
                                    // The phone passed on is read from the field when the reply
                                    // arrives, not from the launch extra.
                                    intent.putExtra(IGxtConstants.IntentTypeName.phone.name(), binding.editLoginPhone.editText.getText().toString().trim());
                                    startActivity(intent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * 发送验证码
     */
    public final void sendCode() {
        try {
            JSONObject jobj = new JSONObject();

            if (codeSecret != null) {
                String secretkey = CryptoUtil.hash(CryptoUtil.hash(codeSecret.getSeed()) + requestTime);

                JSONObject jobj2 = new JSONObject();
                jobj2.put("seed", codeSecret.getSeed());
                jobj2.put("timestamp", requestTime + "");
                jobj2.put("secretkey", secretkey);

                jobj.put("secret", jobj2.toString().replace("\"\":", ""));
            }

            jobj.put("customer_phone", binding.editLoginPhone.editText.getText().toString().trim());
            // send_type is always "2" here; sms_type is added only on the lay path (smsMode 1).
            jobj.put("send_type", "2");
            if (smsMode == 1) {
                jobj.put("sms_type", "2");
            }
            jobj.put("is_encrypt", "1");
            jobj.put("version", AppConfig.getServerUrl());   //版本
            jobj.put("os_type", DeviceUtils.getDeviceType());     //操作系统类型

            HttpRequestHelper.sendEncryptedPost("user/sendcode.json",
                    jobj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new PostResultListener<Object>() {
                        @Override
                        public void onFailure(String failure) {
                            ToastUtil.show(getThis(), "发送失败，请稍后尝试");
                            hideProgressBar();
                        }

                        @Override
                        public void postFileResult(Object result, String url, String fileJsonStr) {
                            try {
                                // The bar is hidden before parsing, so every reply that reaches
                                // this method clears it.
                                hideProgressBar();
                                String rlt_code = ((JSONObject) result).getString("rlt_code");
                                if (rlt_code == null) {
                                    Toast.makeText(getApplicationContext(), "验证码发送失败，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // On "00" nothing more is shown, because the countdown started by
                                // SendCodeTask is already running.
                                if (rlt_code.trim().equals("00")) {
                                    return;
                                }
                                // Only "01" has its own message. Every other failure code shows rlt_msg
                                // when it is present and non-empty, else the generic send-failure
                                // text.
                                if (rlt_code.trim().equals("01")) {
                                    Toast.makeText(getApplicationContext(), "没有该手机号的用户，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
                                } else {
                                    String msg = null;
                                    if (((JSONObject) result).has("rlt_msg")) {
                                        msg = ((JSONObject) result).getString("rlt_msg");
                                    }
                                    ToastUtil.show(getThis(), StringUtil.isNotEmpty(msg) ? msg.trim() : "发送失败，请稍后尝试");
                                }
                            } catch (JSONException e) {
                                ToastUtil.show(getThis(), "发送失败，请稍后尝试");
                                hideProgressBar();
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
            // Any failure while building or sending the request clears the progress bar without a
            // message.
            hideProgressBar();
        }
    }

    @Override
    public long systemTimes(String time) {
        // Epoch seconds from the minute-level prefix; a parse failure is logged and returns 0.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long timestamp = 0;
        try {
            Date d = format.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            timestamp = calendar.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return timestamp;
    }

    /**
     * Static setters used by ForgetpwdSecretCallback; each one stores its argument and returns it.
     */
    public static Secret setCodeSecret(ForgetpwdActivity activity, Secret secret) {
        activity.codeSecret = secret;
        return secret;
    }

    public static Secret setVerifySecret(ForgetpwdActivity activity, Secret secret) {
        activity.verifySecret = secret;
        return secret;
    }
}
