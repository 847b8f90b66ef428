/*
 * Collects a gender and a birthday and submits them, with the cached login identity, to
 * user/changedata.json. Tapping confirm validates both inputs, records a timestamp and sends
 * MSG_SUBMIT. initHandler then builds the JSON body, signing it when a Secret has been stored
 * through setSecret, and posts it encrypted. A successful reply replaces and caches the login
 * data, raises the finish flags on RegisterPicActivity and FastLoginActivity, runs the
 * register-finished step for new users and closes the screen; closing or pressing back does the
 * same without saving. The activity also hosts BirthdayPickerDialog, which reports the chosen date
 * through onDateChanged.
 */
package com.galredex.pbook.activity.login;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.course.flow.BirthdayPickerDialog;

import app.user.JsonUtil;
import app.user.CryptoUtil;
import app.user.DensityUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

public class RegisterBirthDayActivity extends BaseActivity implements BirthdayPickerDialog.DatePickerHost {

    /**
     * Message codes handled by initHandler; MSG_SECRET only forwards to MSG_SUBMIT through
     * dispatchMessage.
     */
    public static final int MSG_SUBMIT = 2;
    public static final int MSG_SECRET = 20;

    public LinearLayout layout_man, layout_women;
    public ImageView radio_man, radio_woman;
    public BirthdayPickerDialog datePicker;
    public TextView txt_confirm;
    /**
     * Read from the cache in initLayout and replaced by the server's reply after a successful
     * submit; a null value stops submission before any request is made.
     */
    public LoginBackVo loginBack;

    /**
     * Empty until a gender row is tapped, then "1" for the man row and "2" for the woman row;
     * checkInput rejects the empty value.
     */
    public String gender = "";

    /**
     * Set when confirm is tapped and mixed into the secret key, so the signature reflects the
     * moment of submission.
     */
    public long timestamp;
    /**
     * Stays null unless set through setSecret; while null the request body carries no secret
     * entry.
     */
    public Secret secret;
    /**
     * True when the cached login has is_newuser equal to "1"; it makes a successful reply keep
     * that mark and triggers the register-finished step on exit.
     */
    public boolean isNewUser = false;
    /**
     * Set only by the date picker through onDateChanged; empty means no date chosen yet.
     */
    public String birthday = "";

    @Override
    public void initHandler(Message msg) {
        switch (msg.what) {
            case MSG_SECRET:
                dispatchMessage(MSG_SECRET);
                break;
            case MSG_SUBMIT:
                showProgressBar();
                JSONObject result = new JSONObject();
                try {
                    if (secret != null) {
                        // The key hashes the seed, appends the timestamp as decimal text and
                        // hashes again, so with timestamp 600 it is hash(hash(seed) + "600").
                        String password = CryptoUtil.hash(CryptoUtil.hash(secret.getSeed()) + timestamp);
                        JSONObject secretJson = new JSONObject();
                        secretJson.put("seed", secret.getSeed());
                        secretJson.put("timestamp", timestamp + "");
                        secretJson.put("secretkey", password);

                        // The secret object goes in as a string value, after every "": sequence is
                        // removed from its text.
                        result.put("secret", secretJson.toString().replace("\"\":", ""));
                    }
                    result.put("is_encrypt", "1");// 是否加密

                    // With no cached login nothing is sent and the user is asked to log in.
                    if (loginBack == null) {
                        hideProgressBar();
                        Toast.makeText(RegisterBirthDayActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    String customer_phone = loginBack != null ? loginBack.getCustomer_phone() : "15388888888";// 用户手机号
                    result.put("customer_phone", customer_phone);

                    String customer_id = loginBack != null ? loginBack.getCustomer_id() : "2";
                    result.put("customer_id", customer_id);

                    // Gender and birthday are added only when set, though checkInput already
                    // requires both before a submit from the confirm button.
                    if (gender != null && !gender.trim().equals("")) {
                        result.put("customer_gender", gender);// 用户性别 1 男，2女
                    }
                    if (StringUtil.isNotEmpty(birthday)) {
                        result.put("customer_birthday", birthday);// 用户生日
                    }

                    result.put("version", AppConfig.getVersionName());
                    result.put("os_type", DeviceUtils.getDeviceType());

                    // Both listener paths hide the progress bar first; success is judged only by
                    // whether rlt_data parses into login data.
                    HttpRequestHelper.sendEncryptedPost("user/changedata.json",
                            result.toString(), new PostResultListener<Object>() {

                                @Override
                                public void onFailure(String strMsg) {
                                    hideProgressBar();
                                }

                                @Override
                                public void postFileResult(Object t, String strContent,
                                        String strReturn) {
                                    try {
                                        hideProgressBar();

                                        // rlt_data is parsed whatever rlt_code says; a null parse
                                        // result sends control to the status switch on strReturn
                                        // below.
                                        String rlt_data = ((JSONObject) t).getString("rlt_data");
                                        loginBack = (LoginBackVo) JsonUtil.fromJson(rlt_data,
                                                new TypeToken<LoginBackVo>() {
                                                }.getType());
                                        if (loginBack != null) {
                                            // Re-marking the parsed data keeps is_newuser "1" in
                                            // the copy cached on the next line, even when the
                                            // reply does not carry it.
                                            if (isNewUser) {
                                                loginBack.setIs_newuser("1");
                                            }
                                            GxtCacheHelper.saveLoginInfo(loginBack);
                                            Toast.makeText(RegisterBirthDayActivity.this, "修改成功", Toast.LENGTH_SHORT)
                                                    .show();

                                            // Same flags and new-user step as exitRegister, but
                                            // here they run only after the new login data has been
                                            // saved.
                                            RegisterPicActivity.shouldFinish = true;
                                            FastLoginActivity.finishOnResume = true;

                                            if (isNewUser) {
                                                DensityUtil.onRegisterFinished(getThis());

                                            }

                                            finish();

                                        } else {
                                            // strReturn must hold a decimal integer here; statuses
                                            // 1 to 4 each show their own toast and any other value
                                            // shows nothing.
                                            switch (Integer.parseInt(strReturn)) {
                                                case 1:
                                                    Toast.makeText(RegisterBirthDayActivity.this,
                                                            "请先登录", Toast.LENGTH_SHORT).show();
                                                    break;

                                                case 2:
                                                    Toast.makeText(RegisterBirthDayActivity.this,
                                                            "手机号码与登录帐号不一致，请先登录", Toast.LENGTH_SHORT).show();
                                                    break;

                                                case 3:
                                                    Toast.makeText(RegisterBirthDayActivity.this,
                                                            "该帐号已存在，修改失败", Toast.LENGTH_SHORT).show();
                                                    break;

                                                case 4:
                                                    Toast.makeText(RegisterBirthDayActivity.this,
                                                            "请正确输入参数", Toast.LENGTH_SHORT).show();
                                                    break;

                                                default:
                                                    break;
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A JSON error in the reply is only printed; the progress
                                        // bar was already hidden at the start of the callback.
                                        e.printStackTrace();
                                    }
                                }
                            }, null, 10000);

                } catch (JSONException e) {
                    // A failure while building the body hides the bar so the screen does not stay
                    // busy with no request in flight.
                    e.printStackTrace();
                    hideProgressBar();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.register_birthday);
        setHead_Name("完善宝宝资料");
        setVisibility();

        // The picker is created before the views are looked up and initialized last, after the
        // gender rows have their listeners.
        datePicker = new BirthdayPickerDialog(this);

        layout_man = (LinearLayout) findViewById(R.id.layout_man);
        layout_women = (LinearLayout) findViewById(R.id.layout_women);
        radio_man = (ImageView) findViewById(R.id.radio_man);
        radio_woman = (ImageView) findViewById(R.id.radio_woman);
        loginBack = GxtCacheHelper.getLoginInfo();

        layout_man.setOnClickListener(this);
        layout_women.setOnClickListener(this);

        loginBack = GxtCacheHelper.getLoginInfo();
        // Only the exact string "1" counts as a new user; a null or empty flag leaves isNewUser
        // false.
        if (loginBack != null && CommonUtils.isNotEmptyStr(loginBack.getIs_newuser())
                && loginBack.getIs_newuser().equals("1")) {
            isNewUser = true;// 新用户
        }

        datePicker.initView();
    }

    public boolean checkInput() {
        // Gender must be non-blank and birthday non-empty; one toast covers either missing value.
        if (StringUtil.isEmpty(gender) || gender.trim().equals("") || StringUtil.isEmpty(birthday)) {
            Toast.makeText(this, "请输入生日或者性别，亲~", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Leaves without saving. It raises the same finish flags as a successful submit and, for a new
     * user, runs DensityUtil.onRegisterFinished before finishing; any exception is logged instead
     * of thrown.
     */
    public final void exitRegister() {
        try {
            RegisterPicActivity.shouldFinish = true;
            FastLoginActivity.finishOnResume = true;
            if (isNewUser) {
                DensityUtil.onRegisterFinished(getThis());
            }
            finish();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Only MSG_SECRET is handled, turned into a MSG_SUBMIT message; other codes do nothing.
     */
    public final void dispatchMessage(int code) {
        switch (code) {
            case MSG_SECRET:
                try {
                    sendMsg(MSG_SUBMIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.register_close:
                exitRegister();
                break;

            case R.id.layout_man:
                // Each gender row checks its own image and clears the other, so only one gender
                // shows as chosen.
                radio_man.setBackgroundResource(R.drawable.ic_checkbox_pressed);
                radio_woman.setBackgroundResource(R.drawable.ic_checkbox_normal);
                gender = "1";// 1表示man, 2表示女性
                break;

            case R.id.layout_women:
                radio_woman.setBackgroundResource(R.drawable.ic_checkbox_pressed);
                radio_man.setBackgroundResource(R.drawable.ic_checkbox_normal);
                gender = "2";
                break;

            case R.id.tv_confirm:
            // Both confirm ids share this path. The bar is shown and the timestamp taken here
            // because the submit itself runs later, from the handler.
            case R.id.txt_confirm:
                if (checkInput()) {
                    showProgressBar();
                    timestamp = systemTimes(BaseActivity.getNewTime());
                    sendMsg(MSG_SUBMIT);

                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and treated like the close button, so the default back handling never
        // runs on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitRegister();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setHead_Name(String name) {
        TextView txt_header = (TextView) findViewById(R.id.header_text);
        txt_header.setText(name);
        txt_header.setClickable(true);
    }

    /**
     * Shows the close button and the confirm text labelled "完成", both routed to onClick.
     */
    @Override
    public void setVisibility() {
        TextView register_close = (TextView) findViewById(R.id.register_close);
        register_close.setVisibility(View.VISIBLE);
        register_close.setOnClickListener(this);
        txt_confirm = (TextView) findViewById(R.id.txt_confirm);
        txt_confirm.setVisibility(View.VISIBLE);
        txt_confirm.setText("完成");
        txt_confirm.setOnClickListener(this);
    }

    /**
     * Static accessors let other classes read or replace loginBack and secret; each setter returns
     * the value it stores.
     */
    public static LoginBackVo getLoginBack(RegisterBirthDayActivity activity) {
        return activity.loginBack;
    }

    public static LoginBackVo setLoginBack(RegisterBirthDayActivity activity, LoginBackVo loginBack) {
        activity.loginBack = loginBack;
        return loginBack;
    }

    public static Secret setSecret(RegisterBirthDayActivity activity, Secret secret) {
        activity.secret = secret;
        return secret;
    }

    // Confirm Date
    @Override
    public void onDateChanged(String date) {
        // The picker's date string is stored as given; no format check happens before it is sent
        // as customer_birthday.
        birthday = date;
    }

    /**
     * getDialogWindow, onFindViewById and onGetContext give the picker this activity's window,
     * view lookup and context.
     */
    @Override
    public Window getDialogWindow() {
        return getWindow();
    }

    @Override
    public View onFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override
    public Context onGetContext() {
        return this;
    }

}
