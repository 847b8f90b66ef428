/*
 * Runs a password-login screen: it checks the phone and password, fetches a seed from the server,
 * then posts a login request with hashed credentials. A click on the login button stores the
 * timestamp, login name and hashed password in fields. It then sends MSG_SEED, whose handler
 * branch requests the seed, stores it in `secret` and sends MSG_LOGIN. The MSG_LOGIN branch builds
 * the payload from those fields. On success it saves the login info, sets the push alias, raises
 * FastLoginActivity.finishOnResume and either opens the home screen or closes, depending on the
 * needclose extra.
 */
package com.galredex.pbook.activity.login.fastlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.RegisterPicActivity;
import com.galredex.pbook.activity.login.fastlogin.forgetpwd.ForgetpwdActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityPurePwdloginLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.session.SystemOnlineChecker;
import span.AgreementLinkSpan;
import app.user.CryptoUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import toast.ToastUtil;

import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the phone field's TextChangeListener, so the login button's look is refreshed from
 * both input fields.
 */
public class PurePwdLoginActivity extends BaseActivity implements  WithClearEditTextwithnoborder.TextChangeListener{
    /**
     * Handler message codes; MSG_SEED always comes first and MSG_LOGIN is sent only from the seed
     * request's success callback.
     */
    public static final int MSG_LOGIN = 0;
    public static final int MSG_SEED = 1;
    public ActivityPurePwdloginLayoutBinding binding;
    /**
     * Puts the phone extra only when non-empty and needclose only when non-null, so a missing
     * extra reads back as the defaults in initLayout; isnew is always written.
     */
    public static void launch(Context context, String phone, Boolean needClose, boolean b){
        final Intent intent = new Intent(context, PurePwdLoginActivity.class);
        if (CommonUtils.isNotEmptyStr(phone)) {
            intent.putExtra(IGxtConstants.IntentTypeName.phone.name(), phone);
        }
        if (needClose!=null) {
            intent.putExtra(IGxtConstants.IntentTypeName.needclose.name(), needClose);
        }
        intent.putExtra(IGxtConstants.IntentTypeName.isnew.name(),b);
        context.startActivity(intent);
    }

    /**
     * Called by the phone widget; applies the same rule as the password TextWatcher, but trims the
     * password first, so a password of only spaces counts as empty here.
     */
    @Override
    public void onTextChange(String s) {
        //判断按钮是否亮
        if(StringUtil.isNotEmpty(binding.editLoginPwd.getText().toString().trim()) && StringUtil.isNotEmpty(binding.editLoginPhone.editText.getText().toString())){
            binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_sub_style_shape);
        }else{
            binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        }
    }

    /**
     * Each branch runs a network call whose callbacks share state through fields: MSG_SEED fills
     * `secret`, and MSG_LOGIN reads it together with timestamp, loginName and password set in
     * onClick.
     */
    @Override
    public void initHandler(Message msg) {
        try {
            // `activity` is assigned only in initLayout, so any message handled before that is
            // dropped.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case PurePwdLoginActivity.MSG_SEED:
                    try {
                        // The anonymous subclass keeps the generic type Secret so JsonUtil can
                        // build it from the rlt_data string.
                        final TypeToken<Secret> typeToken=new TypeToken<Secret>(){};
                        HttpRequestHelper.sendEncryptedPost("security/getSeed.json", "", new PostResultListener<Object>() {
                            @Override
                            public void postFileResult(Object data, String state, String s1) {
                                try {
                                    // The response is cast to JSONObject and its rlt_data field
                                    // holds the Secret as a JSON string; a JSONException shows a
                                    // toast and stops the spinner, and no login is sent.
                                    final String rlt_data = ((JSONObject) data).getString("rlt_data");
                                    secret = (Secret) JsonUtil.fromJson(rlt_data, typeToken.getType());
                                    // Login is chained here so it only starts once a seed has
                                    // arrived.
                                    activity.sendMsg(PurePwdLoginActivity.MSG_LOGIN);
                                } catch (JSONException e) {
                                    ToastUtil.show(activity,e.toString());
                                    activity.hideProgressBar();
                                }
                            }
                            @Override
                            public void onFailure(String s) {
                                // A failed seed request ends the flow with a toast and hides the
                                // progress bar shown in onClick.
                                ToastUtil.show(activity,s);
                                activity.hideProgressBar();
                            }
                        },null,10000);
                    } catch (Exception e) {
                        ToastUtil.show(activity,e.toString());
                    }
                    break;
                case PurePwdLoginActivity.MSG_LOGIN:
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // With no seed, the payload simply omits the secret field and the rest is
                        // still sent.
                        if (secret!=null){
                             // Same double hash as the password: hash(hash(seed) + timestamp),
                             // using the timestamp stored at click time.
                             String secretkey =
                                    CryptoUtil.hash(CryptoUtil.hash(secret.getSeed())+timestamp);
                            JSONObject jsonSecretkey = new JSONObject();
                            jsonSecretkey.put("seed", secret.getSeed());
                            jsonSecretkey.put("timestamp", timestamp+"");
                            jsonSecretkey.put("secretkey", secretkey);
                            // The nested object is stored as a string, so the outer toString would
                            // escape it; the replace chain below turns it back into a nested
                            // object.
                            jsonObject.put("secret", jsonSecretkey.toString().replace("\"\":",""));
                        }
                        jsonObject.put("login_name",loginName);
                        jsonObject.put("password",password);
                        jsonObject.put("timestamp",timestamp+"");
                        jsonObject.put("is_encrypt","1");
                        jsonObject.put("version", AppConfig.getVersionName());
                        jsonObject.put("os_type", DeviceUtils.getDeviceType());
                        // Turns `"secret":"{\"seed\":...}"` into `"secret":{"seed":...}` by
                        // stripping the quote before `{` and after `}` and then removing every
                        // backslash in the whole body.
                        HttpRequestHelper.sendEncryptedPost("user/login.json", jsonObject.toString()
                                                .replace("\"{","{").replace("}\"","}").replace("\\","")
                                                .replace("}\"", "}"),
                                        new PostResultListener<Object>() {
                                            @Override
                                            public void postFileResult(Object data, String state, String s1) {
                                                try {
                                                    // When the result helper rejects the response, only
                                                    // the spinner is stopped here.
                                                    if (!HttpRequestHelper.handleResult(activity,data)) {
                                                        activity.hideProgressBar();
                                                        return;
                                                    }
                                                    final TypeToken<LoginBackVo> regTypeToken=new TypeToken<LoginBackVo>(){};
                                                    final JSONObject reginfoJo = (JSONObject) data;
                                                    final String rlt_data = reginfoJo.getString("rlt_data");
                                                    // A null parse result is treated as bad credentials
                                                    // in the else branch below.
                                                    loginBack = (LoginBackVo) JsonUtil.fromJson(rlt_data, regTypeToken.getType());
                                                    if (loginBack!=null){
                                                        // Order matters: login info is cached before the
                                                        // online check and before the login-status event is
                                                        // posted.
                                                        CommonUtils.hideKeyboard(PurePwdLoginActivity.this);
                                                        GxtCacheHelper.saveLoginInfo(loginBack);
                                                        helper.checkOnline(activity);
                                                        JPushInterface.setAlias(PurePwdLoginActivity.this.getThis().getApplicationContext(),loginBack.getCustomer_phone(),aliasCallback);
                                                        // Raising this static flag makes any screen whose
                                                        // onResume checks it, including this one, close
                                                        // itself.
                                                        FastLoginActivity.finishOnResume =true;
                                                        postEvent("LoginStatusChange");
                                                        // An empty customer name, or the literal placeholder
                                                        // value, opens the profile setup screen; the
                                                        // needClose branch below still runs afterwards.
                                                        if (TextUtils.isEmpty(loginBack.getCustomer_name()) || "请填写".equals(loginBack.getCustomer_name())){
                                                            Intent intent = new Intent(PurePwdLoginActivity.this.getThis(),RegisterPicActivity.class);
                                                            PurePwdLoginActivity.this.startActivity(intent);
                                                        }
                                                        // needClose is true when the needclose extra was
                                                        // passed as true, so this goes home; otherwise it
                                                        // just closes this screen.
                                                        if (needClose){
                                                            goHome();
                                                        } else {
                                                            finish();
                                                        }
                                                    }else {
                                                        // The spinner is hidden here because the flow ends
                                                        // without leaving the screen.
                                                        Toast.makeText(activity, "用户名或密码错误请重试！", Toast.LENGTH_SHORT).show();
                                                        activity.hideProgressBar();
                                                    }
                                                } catch (JSONException e) {
                                                    ToastUtil.show(activity,e.toString());
                                                    activity.hideProgressBar();
                                                }
                                            }
                                            @Override
                                            public void onFailure(String s) {
                                                // A failed login request only stops the spinner and
                                                // shows no message.
                                                activity.hideProgressBar();
                                            }
                                        },null,10000
                        );
                    } catch (Exception e) {
                        // Errors while building the payload are logged only, so the progress bar
                        // stays visible.
                        ErrorLogger.log(e);
                    }
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
    /**
     * Read by the success path and also passed on when switching to PwdLoginActivity.
     */
    public boolean needClose =false;
    public PurePwdLoginActivity activity;
    public LoginBackVo loginBack;
    public SystemOnlineChecker helper;
    public String phone;
    public Secret secret;
    /**
     * Whole seconds, truncated to the minute by systemTimes; must be the same value in the
     * password hash, the secret key and the payload.
     */
    public long timestamp;
    public String loginName;
    /**
     * Holds the hashed form, never the typed password.
     */
    public String password;

    /**
     * Binds the layout and reads the extras, then sets up the inputs and the agreement text;
     * `activity` is assigned here, which enables the handler.
     */
    @Override
    public void initLayout() {
        try {
            binding = ActivityPurePwdloginLayoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            activity = this;

            statusBarView(binding.avv);
            phone = getIntent().getStringExtra(IGxtConstants.IntentTypeName.phone.name());
            // Used only after a successful login to run the online check.
            helper = new SystemOnlineChecker();

            // The extra's value is read, so launch with Boolean.FALSE or null leaves needClose
            // false.
            if (getIntent().getBooleanExtra(IGxtConstants.IntentTypeName.needclose.name(), false)) {
                needClose = true;
            }
            // Decides whether the switch button (lay2) opens PwdLoginActivity or simply closes
            // this screen.
            isNew = getIntent().getBooleanExtra(IGxtConstants.IntentTypeName.isnew.name(),false);
            View decorView = getWindow().getDecorView();
            // The content root is given to the phone widget along with the listener, so it reports
            // text changes through onTextChange.
            View ll = decorView.findViewById(android.R.id.content);
            binding.editLoginPhone.setPhoneInput();
            binding.editLoginPhone.setHint("手机号(只支持大陆手机号码)");
            binding.editLoginPhone.setRootView(ll);
            binding.editLoginPhone.setListener(this);

            binding.editLoginPwd.setHint("密码");
            setListeners();

            // A prefilled phone moves focus straight to the password field.
            if (CommonUtils.isNotEmptyStr(phone)) {
                binding.editLoginPhone.editText.setText(phone);
                binding.editLoginPwd.requestFocus();
            } else {
                binding.editLoginPhone.editText.requestFocus();
            }

            //阅读并同意用户协议和隐私政策，两处均可点击
            SpannableString builder = new SpannableString("我已阅读并同意《悦读坊协议》和《隐私政策》");
            // In the 21-character text, index 7 is the first 《 and index 14 is 和, so the span
            // covers 《…协议》 (indices 7 to 13); the second span covers indices 15 to 20, the 《隐私政策》
            // part.
            builder.setSpan(new AgreementLinkSpan(this,"0"), 7, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new AgreementLinkSpan(this,"1"), 15, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvAgree.setText(builder);
            // Without LinkMovementMethod the clickable spans would not receive taps.
            binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
    /**
     * Checks run in order (phone present, phone of 11 trimmed characters, password present) and
     * stop at the first failure with a toast; a 10-digit phone fails at the second check.
     */
    public boolean checkInput() {
        if (binding.editLoginPhone.editText.getText() == null || binding.editLoginPhone.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(binding.editLoginPhone.editText.getText().toString().trim().length() != 11){
            Toast.makeText(activity,"手机号必须为11位",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (binding.editLoginPwd.getText() == null || binding.editLoginPwd.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Starts false on each launch; the login click is refused until the checkbox image is toggled
     * on.
     */
    public boolean agreed = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_left:
                finish();
                break;
            case R.id.iv_agree:
                agreed = !agreed;
                if(agreed){
                    binding.ivAgree.setImageResource(R.drawable.cardcalendar_finish);
                }else{
                    binding.ivAgree.setImageResource(R.drawable.cardcalendar_oval);
                }
                break;
            // The typed phone, trimmed, is passed to the forgot-password screen when the field is
            // not empty.
            case R.id.lay:
                Intent intent = new Intent(PurePwdLoginActivity.this.getThis(),ForgetpwdActivity.class);
                if (CommonUtils.isNotEmptyStr(binding.editLoginPhone.editText.getText().toString())) {
                    intent.putExtra(IGxtConstants.IntentTypeName.phone.name(),binding.editLoginPhone.editText.getText().toString().trim());
                }
                getThis().startActivity(intent);
                break;
            case R.id.lay2:
                // Passes the phone from the launch intent, not the one currently typed.
                if (isNew){
                    PwdLoginActivity.start(PurePwdLoginActivity.this.getThis(),phone,needClose);
                }else{
                    finish();
                }
                break;
            // The agreement check comes before input validation, so an unchecked box blocks login
            // even with valid input.
            case R.id.loginit:
                if(!agreed){
                    ToastUtil.show(this,"您还未同意用户协议和隐私政策");
                    return;
                }
                if (checkInput()) {
                    // Formats the current time with seconds and parses it back at minute
                    // precision; 10:15:42 gives the epoch seconds of 10:15:00.
                    timestamp = systemTimes(getNewTime());
                    // Sent as typed, without the trim used in checkInput.
                    loginName = binding.editLoginPhone.editText.getText().toString();
                    // hash(hash(trimmed password) + timestamp), so the stored value changes with
                    // each minute-level timestamp.
                    password = CryptoUtil.hash(CryptoUtil.hash(binding.editLoginPwd.getText().toString().trim())+timestamp);
                    //显示等待
                    activity.showProgressBar();
                    // Starts the two-step handler chain; the progress bar stays until a callback
                    // hides it or the screen closes.
                    activity.sendMsg(PurePwdLoginActivity.MSG_SEED);
                }

                break;
        }
    }

    /**
     * Closes this screen when it comes back to the front after a successful login or when
     * FastLoginActivity.returnFlag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FastLoginActivity.finishOnResume || FastLoginActivity.returnFlag){
            finish();
        }
    }
    /**
     * Marked final because initLayout calls it during setup; click handling for every wired view
     * goes through onClick.
     */
    public   final void setListeners() {
        binding.lay.setOnClickListener(this);
        binding.lay2.setOnClickListener(this);
        binding.loginit.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);
        binding.headerLeft.setOnClickListener(this);
        //按钮是否变亮，监听密码文本框
        binding.editLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The button turns active only when both fields are non-empty; the password is not
            // trimmed in this check.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断按钮是否亮
                if(StringUtil.isNotEmpty(binding.editLoginPwd.getText().toString())
                    && StringUtil.isNotEmpty(binding.editLoginPhone.editText.getText().toString())){
                     binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_sub_style_shape);
                }else{
                    binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Starts HomeActivity without finishing this screen; the finishOnResume flag set before the
     * call closes it on its next resume.
     */
    public final void goHome() {
        Intent homeIntent = new Intent(this.getThis(),HomeActivity.class);
        this.startActivity(homeIntent);
    }

    /**
     * A fresh formatter is created per call, which avoids sharing a SimpleDateFormat across
     * threads.
     */
    public static String getNewTime(){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String times=sdf.format(new Date());
        return times;

    }
    /**
     * Returns epoch seconds in the device's default time zone, or 0 when parsing fails.
     */
    @Override
    public long systemTimes(String They){
        String time123 =They;
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date enddate = null;
        long time=0;
        try {
            // parse(String) reads only as much text as the pattern needs, so the ":ss" part is
            // ignored and the seconds are dropped.
            enddate = format1.parse(time123);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(enddate);
            time=calendar.getTimeInMillis()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    public boolean isNew = false;
    /**
     * Receives the result of the JPush alias set after login: code 0 does nothing, code 6002 runs
     * a network connectivity check whose result is discarded, and other codes are ignored.
     */
    public final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String alias, Set<String> tags) {
            switch (i) {
                case 0:

                    break;
                case 6002:
                    com.galredex.pbook.util.CommonUtils.isNetworkConnected(PurePwdLoginActivity.this.getThis().getApplicationContext());
                    break;
            }
        }
    };
}
