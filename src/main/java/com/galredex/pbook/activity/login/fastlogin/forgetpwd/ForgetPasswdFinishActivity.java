/*
 * Second step of the password reset: the user types the new password twice and taps loginit.
 * onClick checks both entries, stamps timestamp, shows the progress bar and posts MSG_REQUEST,
 * which initHandler passes through requestSubmit(1) to MSG_SUBMIT and then to changePassword.
 * changePassword posts the phone received in the intent and the hashed password to
 * user/changepwd.json. It also adds a seed/timestamp/secretkey block when a Secret has been set
 * through setSecret. On "00" the screen finishes and sets FastLoginActivity.returnFlag, which
 * ForgetpwdActivity.onResume reads so that it closes as well.
 */
package com.galredex.pbook.activity.login.fastlogin.forgetpwd;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityForgetpwdfinish2LayoutBinding;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.util.IGxtConstants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.CryptoUtil;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswdFinishActivity extends BaseActivity implements TextWatcher {

    public static final int MSG_SUBMIT = 0;
    public static final int MSG_REQUEST = 1;

    public ActivityForgetpwdfinish2LayoutBinding binding;
    /**
     * Phone number from the intent's phone extra, read once in initLayout and sent as
     * customer_phone.
     */
    public String phone;
    /**
     * Epoch seconds floored to the minute, refreshed on each valid loginit tap; changePassword
     * mixes it into the secretkey and also sends it as the timestamp string.
     */
    public long timestamp;
    /**
     * Stays null until setSecret runs; while it is null, changePassword leaves the "secret" key
     * out of the body.
     */
    public Secret secret;

    /**
     * Local time including seconds, but systemTimes parses only the "yyyy-MM-dd HH:mm" prefix, so
     * 10:15:42 becomes the start of minute 10:15.
     */
    public static String getNewTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    //校验两次输入的密码
    public boolean checkPasswords() {
        // editLoginPhone holds the first password entry here (initLayout sets its hint to 请输入密码).
        // Both entries are trimmed before the empty checks and the comparison, and the first check
        // that fails shows its toast and returns false.
        if ((binding.editLoginPhone.getText() == null || binding.editLoginPhone.getText().toString().trim().isEmpty())) {
            Toast.makeText(ForgetPasswdFinishActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // This local hides the phone field and holds the first password, not a phone number.
        String phone = binding.editLoginPhone.getText().toString().trim();
        if ((binding.editLoginPwd.getText() == null || binding.editLoginPwd.getText().toString().trim().isEmpty())) {
            Toast.makeText(ForgetPasswdFinishActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        String pwd2 = binding.editLoginPwd.getText().toString().trim();

        if (!phone.equals(pwd2)) {
            Toast.makeText(ForgetPasswdFinishActivity.this, "两次输入的密码不一致，请再次尝试", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Only requestType MSG_REQUEST (1) has an effect, which is to post MSG_SUBMIT so that
     * changePassword runs; other values are ignored.
     */
    public final void requestSubmit(int requestType) {

        if (requestType == MSG_REQUEST) {
            try {
                sendMsg(MSG_SUBMIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initHandler(Message msg) {
        // Message codes other than these two are ignored.
        switch (msg.what) {
            case MSG_SUBMIT:
                changePassword();
                break;

            case MSG_REQUEST:
                requestSubmit(1);
                break;
        }
    }

    @Override
    public void initLayout() {
        binding = ActivityForgetpwdfinish2LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        statusBarView(binding.avv);

        phone = getIntent().getStringExtra(IGxtConstants.IntentTypeName.phone.name());

        binding.editLoginPhone.setHint("请输入密码");
        binding.editLoginPhone.addTextChangedListener(this);
        binding.editLoginPwd.setHint("请重复密码");
        binding.editLoginPwd.addTextChangedListener(this);
        binding.editLoginPhone.requestFocus();

        binding.loginit.setOnClickListener(this);
        binding.headerLeft.setOnClickListener(this);
    }

    public final void changePassword() {

        try {
            JSONObject jobj = new JSONObject();
            if (secret != null) {
                // secretkey = hash(hash(seed) + timestamp), with the long appended as its decimal
                // text.
                String secretkey = CryptoUtil.hash(CryptoUtil.hash(secret.getSeed()) + timestamp);

                JSONObject jobj2 = new JSONObject();
                jobj2.put("seed", secret.getSeed());
                jobj2.put("timestamp", timestamp + "");
                jobj2.put("secretkey", secretkey);
                // The block goes in as a JSON string, with any "\"\":" text removed first.
                jobj.put("secret", jobj2.toString().replace("\"\":", ""));
            }

            jobj.put("customer_phone", phone);
            // Only the hash of the trimmed confirmation entry is sent; checkPasswords has already
            // made it equal to the first entry.
            jobj.put("customer_password", CryptoUtil.hash(binding.editLoginPwd.getText().toString().trim()));
            jobj.put("version", AppConfig.getServerUrl());   //版本
            jobj.put("os_type", DeviceUtils.getDeviceType());     //操作系统类型

            // The replace chain turns the quoted secret string into a nested object.
            // "secret":"{\"seed\":..}" loses the quote before { and the one after }, then every
            // backslash is removed, giving "secret":{"seed":..}.
            HttpRequestHelper.sendEncryptedPost("user/changepwd.json",
                    jobj.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new PostResultListener<Object>() {
                        @Override
                        public void onFailure(String failure) {
                            hideProgressBar();
                            Toast.makeText(getApplicationContext(), "密码修改失败，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void postFileResult(Object result, String url, String fileJsonStr) {
                            try {
                                String rlt_code = ((JSONObject) result).getString("rlt_code");
                                // The bar is hidden before the code is examined, so it clears on
                                // success and on failure alike; a missing rlt_code or rlt_msg key
                                // throws and is only logged.
                                hideProgressBar();
                                if (rlt_code != null && rlt_code.trim().equals("00")) {
                                } else {
                                    if (((JSONObject) result).getString("rlt_msg") != null) {
                                        Toast.makeText(getApplicationContext(), ((JSONObject) result).getString("rlt_msg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "密码修改失败，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }

                                if (rlt_code.trim().equals("00")) {
                                    ForgetPasswdFinishActivity.this.finish();
                                    // ForgetpwdActivity.onResume reads this flag, so the
                                    // code-entry screen beneath closes too.
                                    FastLoginActivity.returnFlag = true;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.loginit://完成
                // timestamp is set before MSG_REQUEST is posted because changePassword reads it
                // when building the secretkey.
                if (checkPasswords()) {
                    timestamp = systemTimes(getNewTime());
                    showProgressBar();
                    sendMsg(MSG_REQUEST);
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
                              int paramInt2, int paramInt3) {
        // The first entry is tested after trimming and the second without, so spaces alone in the
        // second field still give the filled style.
        if (StringUtil.isNotEmpty(binding.editLoginPhone.getText().toString().trim())
                && StringUtil.isNotEmpty(binding.editLoginPwd.getText().toString())) {
            binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_sub_style_shape);
        } else {
            binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        }
    }

    @Override
    public long systemTimes(String time) {
        // Epoch seconds from the minute-level prefix of the input; a parse failure is logged and
        // yields 0.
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
     * Static setter used by FinishSecretCallback; it returns its argument unchanged.
     */
    public static Secret setSecret(ForgetPasswdFinishActivity activity, Secret secret) {
        activity.secret = secret;
        return secret;
    }
}
