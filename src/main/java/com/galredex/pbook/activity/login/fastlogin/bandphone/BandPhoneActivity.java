/*
 * Screen where a user signed in through WeChat links a mainland phone number by requesting an SMS
 * code and submitting it. The send-code button validates the phone and runs CountdownTask, whose
 * onPostExecute starts a one-second countdown and posts MSG_SEND_CODE; initHandler routes that
 * message to sendCode. The submit button first verifies the code. Then handleWxStatus branches on
 * checkStatus, taken from the send-code reply or from a separate status query: "00" registers and
 * logs in, "11" asks before merging accounts, and "12" reports the number as already bound.
 * checkStatus, countdown and timerTask are shared by these callbacks and by the timer ticks.
 */
package com.galredex.pbook.activity.login.fastlogin.bandphone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.login.ToLoginBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.bean.home.checkcode.Ask4CheckCodeBean;
import com.galredex.pbook.bean.home.checkwxstatus.Ask4CheckWxStatus;
import com.galredex.pbook.bean.home.wxregister.Ans4Wxregister;
import com.galredex.pbook.bean.home.wxregister.Ask4Wxregister;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.CustomDialog;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import java.util.Timer;
import java.util.TimerTask;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.HttpRequestHelper;
import logging.ErrorLogger;
import login.router.LoginRouter;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信绑定手机号页面
 */
public class BandPhoneActivity extends BaseActivity implements WithClearEditTextwithnoborder.TextChangeListener {

    /**
     * Posted by CountdownTask.onPostExecute and matched in initHandler, so the SMS request is sent
     * only after the countdown has started.
     */
    public static final int MSG_SEND_CODE = 1;

    private long lastSendTime;

    private UIBean uiBean;

    private String phone;

    /**
     * Reset to 0 on every send-code tap; sendCode adds sms_type "2" and suppresses the success
     * toast only when this is 1.
     */
    private int smsType;

    private String openid;

    private String accessToken;

    /**
     * Empty until a status code is known; filled from the send-code rlt_code or from the status
     * query, and kept for later submits so the query is not repeated. handleWxStatus acts only on
     * "00", "11" and "12".
     */
    private String checkStatus = "";

    /**
     * Read from the "icon" extra and later handed to the login router as wx_name, while headPic
     * becomes wx_icon.
     */
    private String icon;

    private String headPic;

    /**
     * Seconds left before the send-code button is re-enabled; set to 60 at each send and
     * decremented once per tick on the UI thread.
     */
    private int countdown = 60;

    /**
     * Holds the tick task of the latest send; a new send cancels it before replacing it.
     */
    private TimerTask timerTask;

    /**
     * One Timer serves every countdown of this screen and is cancelled in onDestroy, after which
     * it cannot schedule again.
     */
    private Timer timer = new Timer();

    /**
     * The phone extra is added only when non-empty and the other extras only when non-null, so
     * initLayout reads null for any that were skipped. The raw keys "icon" and "headpic" must
     * match the keys read in initLayout.
     */
    public static void start(Context activity, String phone, String openid, String accessToken, String icon, String headpic) {
        Intent intent = new Intent(activity, BandPhoneActivity.class);
        if (CommonUtils.isNotEmptyStr(phone)) {
            intent.putExtra(IGxtConstants.IntentTypeName.phone.name(), phone);
        }
        if (openid != null) {
            intent.putExtra(IGxtConstants.IntentTypeName.openid.name(), openid);
        }

        if (accessToken != null) {
            intent.putExtra(IGxtConstants.IntentTypeName.access_token.name(), accessToken);
        }
        if (icon != null) {
            intent.putExtra("icon", icon);
        }
        if (headpic != null) {
            intent.putExtra("headpic", headpic);
        }

        activity.startActivity(intent);
    }

    /**
     * Called when either input changes; it only swaps the submit button's background, sub style
     * when both phone and code are non-empty, and does not enable or block the click.
     */
    @Override
    public void onTextChange(String text) {
        if (StringUtil.isNotEmpty(uiBean.clearEdit(301).getText()) && StringUtil.isNotEmpty(uiBean.clearEdit(302).getText())
                ) {
            uiBean.get(201).setBackgroundResource(
                    R.drawable.repeatread_homework_sub_style_shape);
        } else {
            uiBean.get(201).setBackgroundResource(
                    R.drawable.repeatread_homework_unsub_style_shape);
        }
    }

    @Override
    public void initHandler(Message msg) {
        if (msg.what == MSG_SEND_CODE) {
            sendCode();
        }
    }

    /**
     * Reads the launch extras, builds the view lookup and wires the back, send-code and submit
     * clicks. Focus goes to the code field when a phone was passed in, otherwise to the phone
     * field.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_bandphone);
        phone = getIntent().getStringExtra(IGxtConstants.IntentTypeName.phone.name());
        openid = getIntent().getStringExtra(IGxtConstants.IntentTypeName.openid.name());
        accessToken = getIntent().getStringExtra(IGxtConstants.IntentTypeName.access_token.name());
        icon = getIntent().getStringExtra("icon");
        headPic = getIntent().getStringExtra("headpic");
        uiBean = new UIBean(this);
        this.statusBarView(uiBean.get(401));
        uiBean.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearResource();
            }
        });

        uiBean.clearEdit(301).hideClearIcon().setHint("手机号(只支持大陆手机号码)").setListener(this);
        uiBean.clearEdit(302).setHint("输入验证码").clear().setListener(this).requestFocus();

        if (CommonUtils.isNotEmptyStr(phone)) {
            uiBean.clearEdit(301).setText(phone);
            uiBean.clearEdit(302).requestFocus();
        } else {
            uiBean.clearEdit(301).requestFocus();
        }

        uiBean.get(103).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!validatePhoneInput())
                    return;

                showProgressBar();
                // The countdown starts before the request is sent; sendCode stops it again through
                // resetSendCode if the request fails.
                smsType = 0;
                new CountdownTask().execute();
            }
        });

        uiBean.get(201).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //验证验证码
                if (!validateCheckCodeInput()) {
                    return;
                }

                // The typed code is verified first; the binding status is consulted only after
                // this request succeeds.
                Ask4CheckCodeBean bean = new Ask4CheckCodeBean();
                bean.setCheck_code(uiBean.clearEdit(302).getText());
                bean.setCustomer_phone(uiBean.clearEdit(301).getText());

                CommonUtils.stringHelper.postJson(bean, new INetinfo2Listener() {
                    @Override
                    public void onAfterNet(String arg0, Response arg1, NetErrorBean arg2, Object arg3) {
                        if (arg2 != null) {
                            CommonUtils.showToast(arg2.msg);
                        } else {
                            // The status query runs only while checkStatus is still empty; for
                            // example, if the send-code reply stored "11", submit goes straight to
                            // the merge dialog.
                            if (CommonUtils.isEmptyStr(checkStatus)) {//检测微信绑定状态
                                Ask4CheckWxStatus weixinbean = new Ask4CheckWxStatus();
                                weixinbean.setCustomer_phone(uiBean.clearEdit(301).getText().trim());
                                CommonUtils.stringHelper.postJson(weixinbean, new INetinfo2Listener() {
                                    @Override
                                    public void onAfterNet(String arg0, Response arg1, NetErrorBean arg2, Object arg3) {
                                        if (arg2 != null) {
                                            // The status endpoint reports "11" and "12" as error
                                            // codes, which are stored and acted on; a successful
                                            // reply is recorded as "00", and any other error is
                                            // only shown as a toast.
                                            if (arg2.code.equals("11") || arg2.code.equals("12")) {
                                                checkStatus = arg2.code;
                                                handleWxStatus();
                                            } else {
                                                CommonUtils.showToast(arg2.msg);
                                            }
                                        } else {
                                            checkStatus = "00";
                                            handleWxStatus();
                                        }
                                    }
                                });
                            } else {
                                handleWxStatus();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Any status other than the three listed leaves the screen unchanged.
     */
    private void handleWxStatus() {
        switch (checkStatus) {
            //00：手机号未绑定微信，直接绑定登录
            case "00":
                loginWithWx();
                break;
            //11：手机号已有账号，绑定后数据合并
            case "11":
                showMergeAccountDialog();
                break;
            //12：手机号已绑定微信
            case "12":
                showWxBoundDialog();
                break;
            default:
                break;
        }
    }

    /**
     * On confirm it posts the same weixin registration request as loginWithWx and routes the login
     * on success. The dialog is dismissed when the reply arrives, not when the button is tapped.
     */
    private void showMergeAccountDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getThis());
        builder.setTitle(R.string.prompt);
        builder.setMessage("检测到您已有该手机号的账号存在，绑定微信将会数据合并。");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Ask4Wxregister bean = new Ask4Wxregister();
                bean.setCustomer_phone(uiBean.clearEdit(301).getText());
                bean.setPlatform("weixin");
                bean.setOpenid(openid);
                bean.setAccesstoken(accessToken);
                CommonUtils.stringHelper.postJson(bean, new INetinfo2Listener() {
                    @Override
                    public void onAfterNet(String arg0, Response arg1, NetErrorBean arg2, Object arg3) {
                        dialogInterface.dismiss();
                        if (arg2 != null) {
                            CommonUtils.showToast(arg2.msg);
                            return;
                        }
                        // The reply is cast to Ans4Wxregister; a null reply ends the flow with no
                        // message.
                        Ans4Wxregister ans = (Ans4Wxregister) arg1;
                        if (ans != null) {
                            FastLoginActivity.finishOnResume = true;
                            LoginRouter router = new LoginRouter();
                            // The router receives this activity, the registration data and the
                            // WeChat avatar and name from the launch extras, and is asked to
                            // continue to the home screen.
                            ToLoginBean loginBean = new ToLoginBean();
                            loginBean.activity = getThis();
                            loginBean.isWxLogin = true;
                            loginBean.loginbackvo = ans.getRlt_data();
                            loginBean.isNeed2Home = true;
                            loginBean.wx_icon = headPic;
                            loginBean.wx_name = icon;
                            router.handleLogin(loginBean);
                        }
                    }
                });
            }
        });
        // Declining only closes the dialog; checkStatus stays "11", so the next submit shows the
        // dialog again.
        builder.setNegativeButton("暂时不绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Both buttons only dismiss the dialog; the user must change the phone number to continue.
     */
    private void showWxBoundDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getThis());
        builder.setTitle(R.string.prompt);
        builder.setMessage("此手机号已绑定微信，请先去设置中解绑或者更换手机号。");
        builder.setPositiveButton(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Used when the number has no WeChat binding: it registers the openid and access token against
     * the phone and, on success, routes the login the same way as the merge confirmation.
     */
    private void loginWithWx() {
        Ask4Wxregister bean = new Ask4Wxregister();
        bean.setCustomer_phone(uiBean.clearEdit(301).getText());
        bean.setPlatform("weixin");
        bean.setOpenid(openid);
        bean.setAccesstoken(accessToken);
        CommonUtils.stringHelper.postJson(bean, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String arg0, Response arg1, NetErrorBean arg2, Object arg3) {
                if (arg2 != null) {
                    CommonUtils.showToast(arg2.msg);
                    return;
                }
                Ans4Wxregister ans = (Ans4Wxregister) arg1;
                if (ans != null) {
                    FastLoginActivity.finishOnResume = true;
                    FastLoginActivity.finishOnResume = true;
                    LoginRouter router = new LoginRouter();
                    ToLoginBean loginBean = new ToLoginBean();
                    loginBean.activity = getThis();
                    loginBean.isWxLogin = true;
                    loginBean.loginbackvo = ans.getRlt_data();
                    loginBean.isNeed2Home = true;
                    loginBean.wx_icon = headPic;
                    loginBean.wx_name = icon;
                    router.handleLogin(loginBean);
                }
            }
        });
    }

    /**
     * 验证输入
     */
    public boolean validatePhoneInput() {
        // Only emptiness and length are checked, with length counted after trimming, so a 10-digit
        // entry fails and any 11 characters pass.
        if (StringUtil.isEmpty(uiBean.clearEdit(301).getText())) {
            Toast.makeText(getThis(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (uiBean.clearEdit(301)
                .getText().trim().length() != 11) {
            Toast.makeText(getThis(), "手机号必须为11位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 验证输入
     */
    public boolean validateCheckCodeInput() {
        // Checks run in a fixed order (phone empty, code empty, phone length), so only the first
        // problem found is shown.
        if (CommonUtils.isEmptyStr(uiBean.clearEdit(301).getText())) {
            Toast.makeText(getThis(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonUtils.isEmptyStr(uiBean.clearEdit(302).getText())) {
            Toast.makeText(getThis(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (uiBean.clearEdit(301)
                .getText().trim().length() != 11) {
            Toast.makeText(getThis(), "手机号必须为11位", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * doInBackground does no work and returns 1; the task exists so that onPostExecute runs the
     * countdown setup on the UI thread.
     */
    public class CountdownTask extends AsyncTask<Integer, Integer, Integer> {
        String statusText;

        @Override
        protected void onPostExecute(Integer equestOrientation) {
            // The button stays disabled until the countdown reaches zero or a send failure resets
            // it.
            uiBean.get(103).setEnabled(false);
            if (timerTask != null) {
                timerTask.cancel();
            }
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Trace: after countdown = 60 the first tick shows "(60秒)重新发送", the
                            // next "(59秒)", and so on; the tick that sees 0 re-enables the button,
                            // restores its text and cancels itself, leaving countdown at -1.
                            if (countdown <= 0) {
                                uiBean.get(103).setEnabled(true);
                                uiBean.txt(103).setText("获取验证码");
                                timerTask.cancel();
                            } else {
                                uiBean.txt(103).setText("(" + countdown + "秒)" + "重新发送");
                            }
                            countdown--;
                        }
                    });
                }
            };
            // Must be reset before scheduling, because the first tick runs with no delay and would
            // otherwise show a value left over from an earlier countdown.
            countdown = 60;
            timer.schedule(timerTask, 0, 1000);
            sendMsg(MSG_SEND_CODE);
        }

        //--doInBackground:后台处理部分
        @Override
        protected Integer doInBackground(Integer... arg0) {
            return 1;
        }
    }

    /**
     * Builds the SMS request as JSON, flattens it to a string and sends it as an encrypted POST to
     * user/sendcode.json with a 10 * 1000 timeout argument. The listener either stores the
     * returned rlt_code in checkStatus or stops the countdown.
     */
    private void sendCode() {
        try {
            JSONObject json = new JSONObject();
            if (smsType == 1) {
                json.put("sms_type", "2");
            }
            json.put("customer_phone", uiBean.clearEdit(301).getText());
            json.put("send_type", "5");
            json.put("version", AppConfig.getServerUrl());
            json.put("os_type", DeviceUtils.getDeviceType());
            json.put("is_encrypt", "1");
            // Removes quotes around nested object text and strips every backslash from the
            // serialized JSON before it is sent.
            String jsonstr = json.toString().replace(
                    "\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost(
                    "user/sendcode.json", jsonstr,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object t, String url, String netlevel) {
                            try {
                                JSONObject json = (JSONObject) t;
                                String rlt_code = json.getString("rlt_code");
                                hideProgressBar();
                                // An empty rlt_code only shows a failure toast; the countdown
                                // keeps running and the button stays disabled until it ends.
                                if (CommonUtils.isEmptyStr(rlt_code)) {
                                    CommonUtils.showToast("验证码获取失败");
                                } else {
                                    // Code "12" means the number is already bound: the countdown
                                    // stops at once and the bound dialog is shown. Any other code
                                    // is kept in checkStatus and decides what submit does later.
                                    if (rlt_code != null && rlt_code.equals("12")) {
                                        uiBean.get(103).setEnabled(true);
                                        uiBean.txt(103).setText("获取验证码");
                                        // timerTask is non-null here because onPostExecute assigns
                                        // it before it posts MSG_SEND_CODE.
                                        timerTask.cancel();
                                        showWxBoundDialog();
                                    } else {
                                        checkStatus = rlt_code;
                                        if (smsType != 1) {
                                            Toast.makeText(getApplicationContext(), "我们已发送一条验证短信到您的手机,请注意查收", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                ErrorLogger.log(e);
                                hideProgressBar();
                                resetSendCode();
                            }

                        }

                        @Override
                        public void onFailure(String error) {
                            // On failure or a parse error the progress bar is hidden, the
                            // countdown stops and the button is enabled again with a toast.
                            hideProgressBar();
                            resetSendCode();
                        }
                    }, null, 10 * 1000);
        } catch (Exception e) {
            // A failure while building or sending the request is handled the same way.
            hideProgressBar();
            resetSendCode();
        }

    }

    /**
     * Restores the send button and stops the countdown so the user can retry, then shows the
     * failure toast; the null check covers a failure before any countdown was set up.
     */
    private void resetSendCode() {
        uiBean.get(103).setEnabled(true);
        uiBean.txt(103).setText("获取验证码");
        if (timerTask != null) {
            timerTask.cancel();
        }
        CommonUtils.showToast("验证码获取失败");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the shared timer stops pending ticks, which would otherwise keep posting view
        // updates to this destroyed screen.
        timer.cancel();
        super.onDestroy();
    }


}
