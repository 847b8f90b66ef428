/*
 * Login screen. It checks that the phone field has 11 characters after trimming and that the
 * password is not blank. It then derives a timestamp and a salted password hash, shows the wait
 * dialog and sends MSG_GET_SEED through the base class. Each message code in handleMessage issues
 * one HTTP request: the seed fetch, the login post, or a site-details query that runs only when
 * loginInfo has a default take site. The timestamp and hashed password are stored in fields
 * between messages, and the same timestamp value goes into both the password hash and the request
 * body. A static flag lets another screen make this one finish on its next resume.
 */
package com.galredex.pbook.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.TagAliasCallback;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.login.ForgetPasswdNextActivity;
import com.galredex.pbook.activity.login.RegisterNextActivity;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.request.SitedetailsRequest;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import app.user.CryptoUtil;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.widget.WithClearEditText;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import org.json.JSONObject;

/**
 * 登录界面
 */
public class NewLoginActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView closeButton;
    private Button loginButton;

    private TextView forgetPwdView;
    private TextView registerView;

    WithClearEditText passwordEdit;
    WithClearEditText phoneEdit;

    private ImageView placeholderImage;

    public static final int MSG_LOGIN = 0;
    public static final int MSG_GET_SEED = 1;

    /**
     * When another screen sets this to true, the next onResume resets it and finishes the login
     * screen.
     */
    public static boolean isLoginExit = false;

    String loginName;
    String encryptedPassword;
    long timestamp;
    Secret secret;
    LoginBackVo loginInfo;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before finish() so a later login screen is not closed at once.
        if (isLoginExit) {
            isLoginExit = false;
            finish();
        }

    }

    PushAgent pushAgent;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login_new);
        initViews();
    }

    private void initViews() {
        pushAgent = PushAgent.getInstance(this);

        phoneEdit = (WithClearEditText) findViewById(R.id.edit_login_phone);
        phoneEdit.setHint(R.string.login_phone_tip);
        phoneEdit.setPhoneMode();

        passwordEdit = (WithClearEditText) findViewById(R.id.edit_login_psd);
        passwordEdit.setHint(R.string.login_password_tip);
        passwordEdit.setPasswordMode();

        // Text input plus a password transformation keeps the characters masked, and the keyboard
        // shows a send action.
        passwordEdit.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        passwordEdit.editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        passwordEdit.editText
                .setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEdit.editText.setOnEditorActionListener(new CancelClickListener(this));

        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        closeButton = (ImageView) findViewById(R.id.login_close);
        closeButton.setOnClickListener(this);

        forgetPwdView = (TextView) findViewById(R.id.forget_pwd_tv);
        forgetPwdView.setOnClickListener(this);
        registerView = (TextView) findViewById(R.id.login_register);
        registerView.setOnClickListener(this);

    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_close:
                finish();
                break;
            case R.id.btn_login:
                if (validateInput()) {
                    // The time string has seconds, but the parser keeps only minutes, so the
                    // timestamp is the start of the current minute in Unix seconds.
                    timestamp = parseTimestamp(getCurrentTimeString());
                    loginName = phoneEdit.editText.getText().toString();
                    // The password is hashed, the decimal timestamp is appended to the hash, and
                    // the result is hashed again. For timestamp T and password p, the value sent
                    // is hash(hash(p) + "T"). The server-side check therefore depends on the same
                    // T that is sent in the request body.
                    encryptedPassword = CryptoUtil.hash(
                            CryptoUtil.hash(passwordEdit.editText.getText().toString()) + timestamp);
                    showWaitDialog();
                    // Runs handleMessage(MSG_GET_SEED) at once on the UI thread, which starts the
                    // seed request.
                    sendMessageWhat(MSG_GET_SEED);
                }

                break;

            case R.id.login_register:
                startActivity(new Intent(this, RegisterNextActivity.class));
                break;
            case R.id.forget_pwd_tv: {
                startActivity(new Intent(this, ForgetPasswdNextActivity.class));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public long parseTimestamp(String date) {
        // Returns 0 when the string does not match, and 0 then goes into the password hash.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt;
        long timestamp = 0;
        try {
            dt = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dt);
            timestamp = calendar.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 获取当前时间字符串
     *
     * @return 当前时间字符串
     */
    public static String getCurrentTimeString() {
        // A new formatter per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new java.util.Date());
    }


    /**
     * 验证登录界面输入
     */
    public boolean validateInput() {

        // Checks run in order and only the first failure shows a toast. For example, a blank phone
        // number reports only "please enter the phone number", even if the password is empty too.
        if ((phoneEdit.editText.getText() == null)
                || phoneEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (phoneEdit.editText.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "手机号必须为11位", Toast.LENGTH_SHORT).show();
        } else if ((passwordEdit.editText.getText() == null)
                || passwordEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case MSG_LOGIN: {
                try {
                    JSONObject reqeustBase = new JSONObject();

                    // The secret block is added only when a seed is held. Its key applies the same
                    // two-step hash as the password, using the seed and the same timestamp.
                    if (secret != null) {
                        String secretKey = CryptoUtil.hash(
                                CryptoUtil
                                        .hash(secret.getSeed()) + timestamp);
                        JSONObject secretJson = new JSONObject();
                        secretJson.put("seed", secret.getSeed());
                        secretJson.put("timestamp", "" + timestamp);
                        secretJson.put("secretkey", secretKey);
                        // The secret is stored as a JSON string, so JSONObject quotes and escapes
                        // it when serialised.
                        reqeustBase.put("secret", secretJson.toString().replace(
                                "\"\":", ""));
                    }
                    reqeustBase.put("login_name", loginName);
                    reqeustBase.put("password", encryptedPassword);
                    reqeustBase.put("timestamp", "" + timestamp);
                    reqeustBase.put("version", AppInfo.getVersion());
                    reqeustBase.put("os_type", AppInfo.osType);
                    // The replace chain removes the quotes around the embedded object and all
                    // backslashes, so the server receives the secret as a nested object and not as
                    // a string.
                    HttpRequest2.post(
                            "user/login.json",
                            reqeustBase.toString()
                                    .replace("\"{", "{")
                                    .replace("}\"", "}").replace("\\", "")
                                    .replace("}\"", "}"), new ReviewClickListener(this),
                            null,
                            10000);
                    // The wait dialog closes as soon as post returns, before any response arrives.
                    dismissWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            break;
            case MSG_GET_SEED: {

                try {

                    // The seed request has an empty body.
                    HttpRequest2.post("security/getSeed.json", "",
                            new SeedRequestCallback(this), null, 10000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            // Handled in the same switch as the public message codes. It is reached only by a
            // sender that uses 108.
            case siteDetailsMsg:
                requestSiteDetails();
                break;
            default:
                break;
        }
    }

    /**
     * A compile-time constant, which is why it is allowed as a case label above.
     */
    private final int siteDetailsMsg = 108;


    /**
     * 查询站点详情
     */
    private void requestSiteDetails() {
        try {
            // The site query runs only when the login info has a non-empty default take site. The
            // request then copies the customer id, phone and that site id.
            if (!StringUtil.isEmpty(loginInfo.getDefault_takesite())) {
                SitedetailsRequest request = new SitedetailsRequest();
                request.setCustomer_id(loginInfo != null ? loginInfo.getCustomer_id() : "1");
                request.setCustomer_phone(loginInfo != null ? loginInfo.getCustomer_phone() : "");
                request.setSite_id(loginInfo != null ? loginInfo.getDefault_takesite() : "1");
                request.setOs_type(AppInfo.osType);
                request.setVersion(AppInfo.getVersion());
                String jsonStr = JsonManage.getRequestJson(request);
                // The URL is built from the relative path by ApiEndpoints, not passed as a bare
                // path like the HttpRequest2 calls above.
                HttpClient
                        .post(ApiEndpoints.buildUrl("site/sitedetails.json"),
                                jsonStr, new SiteDetailsCallback(this), 1000L);
            }

        } catch (Exception e) {
        }
    }

    public Handler messageHandler = new GalleryItemClickListener(this);
    UMShareAPI shareApi;
    UMAuthListener loginAuthListener = new ConfirmClickListener(this);

    UMAuthListener shareAuthListener = new ShareAuthListener(this);
    String jpushTag = "GXT";

    final TagAliasCallback tagAliasCallback = new DelayClickListener(this);

}
