/*
 * Lets the user turn a WeChat training-notice reminder on or off, and opens a WeChat mini program.
 * On start it asks the server whether a notice exists and sets saveNotice, which decides both the
 * toggle icon and whether the next toggle saves or deletes. A toggle tap first posts a WeChat
 * status check by phone number. Error code "12" goes straight to save or delete; any other error
 * starts WeChat authorization through the Umeng share API. The success callback of that
 * authorization registers the openid and token with the server and then performs the same save or
 * delete.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.traininglist.Ans4DelTrainingWeixinNoticeBean;
import com.galredex.pbook.bean.activity.traininglist.Ans4GetTrainingWeixinNoticeBean;
import com.galredex.pbook.bean.activity.traininglist.Ans4SaveTrainingWeixinNoticeBean;
import com.galredex.pbook.bean.activity.traininglist.Ask4DelTrainingWeixinNoticeBean;
import com.galredex.pbook.bean.activity.traininglist.Ask4GetTrainingWeixinNoticeBean;
import com.galredex.pbook.bean.activity.traininglist.Ask4SaveTrainingWeixinNoticeBean;
import com.galredex.pbook.bean.home.checkwxstatus.Ask4CheckWxStatus;
import com.galredex.pbook.bean.home.wxregister.Ans4Wxregister;
import com.galredex.pbook.bean.home.wxregister.Ask4Wxregister;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityCardreminderBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

import java.util.Locale;
import java.util.Map;

import toast.ToastUtil;

import app.user.GxtCacheHelper;

public class CardReminderActivity extends BaseActivity {

    public ActivityCardreminderBinding binding;
    public IWXAPI wxApi;
    /**
     * True means the next toggle saves a notice and the icon shows the hint drawable. False means
     * the next toggle deletes it. The server handlers flip it only on success.
     */
    public boolean saveNotice = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardReminderActivity.class));
    }

    public final void bindToggle() {
        binding.img3.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {

                LoginBackVo loginBack = GxtCacheHelper.getLoginInfo();
                Ask4CheckWxStatus ask = new Ask4CheckWxStatus();
                // With no cached login, the phone is sent as an empty string rather than the
                // request being skipped.
                ask.setCustomer_phone(loginBack == null ? "" : loginBack.getCustomer_phone());
                CommonUtils.stringHelper.postJson(ask, (rlt_url, baseBean, errorBean, tag) -> {
                    // Only the error branch acts, so a reply without an error object leaves the
                    // state untouched.
                    if (errorBean != null) {
                        if (errorBean.code.equals("12")) {
                            if (saveNotice) {
                                saveNotice();
                            } else {
                                deleteNotice();
                            }
                        } else {
                            requestWxAuth();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initLayout() {
        binding = ActivityCardreminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.avv);

        // The WeChat API handle is created once here and used only by openMiniProgram.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        binding.img1.setOnClickListener(this::openMiniProgram);
        refreshIcon();

        binding.ivBack.setOnClickListener(this::onClearClick);

        Ask4GetTrainingWeixinNoticeBean ask4GetTrainingWeixinNoticeBean = new Ask4GetTrainingWeixinNoticeBean();
        // The request is sent without a dialog. The icon starts from the default saveNotice value
        // and flips only if the server reports an existing notice.
        CommonUtils.stringHelper.postNoDialog(ask4GetTrainingWeixinNoticeBean, this::handleGetNotice);

        bindToggle();
    }

    private void handleGetNotice(Response response, Object tag) {
        // The cast assumes the helper delivers this answer type. rlt_code "00" counts as success
        // here and in the save and delete handlers.
        Ans4GetTrainingWeixinNoticeBean get = (Ans4GetTrainingWeixinNoticeBean) response;
        // Any other code leaves saveNotice true, so the first toggle will try to save.
        if (get.getRlt_code().equals("00")) {
            saveNotice = false;
            refreshIcon();
        }
    }

    public final void saveNotice() {
        Ask4SaveTrainingWeixinNoticeBean ask2 = new Ask4SaveTrainingWeixinNoticeBean();
        CommonUtils.stringHelper.postNoDialog(ask2, this::handleSaveNotice);
    }

    private void handleSaveNotice(Response response, Object tag) {
        Ans4SaveTrainingWeixinNoticeBean bean = (Ans4SaveTrainingWeixinNoticeBean) response;
        // On success the state flips to false and a confirmation toast is shown. Otherwise the
        // server's message is shown and the state is unchanged.
        if (bean.getRlt_code().equals("00")) {
            saveNotice = false;
            refreshIcon();
            CommonUtils.showToast("设置成功");
        } else {
            CommonUtils.showToast(bean.getRlt_msg());
        }
    }

    public final void deleteNotice() {
        Ask4DelTrainingWeixinNoticeBean ask3 = new Ask4DelTrainingWeixinNoticeBean();
        CommonUtils.stringHelper.postNoDialog(ask3, this::handleDelNotice);
    }

    private void handleDelNotice(Response response, Object tag) {
        Ans4DelTrainingWeixinNoticeBean bean = (Ans4DelTrainingWeixinNoticeBean) response;
        // After a delete, saveNotice returns to true so the next toggle saves again. Unlike a
        // save, a successful delete shows no toast.
        if (bean.getRlt_code().equals("00")) {
            saveNotice = true;
            refreshIcon();
        } else {
            CommonUtils.showToast(bean.getRlt_msg());
        }
    }

    public final void registerWx(String openId, String token) {
        LoginBackVo loginBack = GxtCacheHelper.getLoginInfo();
        Ask4Wxregister ask = new Ask4Wxregister();
        ask.setCustomer_phone(loginBack == null ? "" : loginBack.getCustomer_phone());
        ask.setPlatform("weixin");
        ask.setOpenid(openId);
        ask.setAccesstoken(token);
        // handleRegisterResult continues the interrupted toggle once the server accepts the
        // binding.
        CommonUtils.stringHelper.postJson(ask, this::handleRegisterResult);
    }

    private void handleRegisterResult(String url, Response response, NetErrorBean errorBean, Object tag) {
        if (errorBean != null) {
            CommonUtils.showToast(errorBean.msg);
        } else {
            Ans4Wxregister ans = (Ans4Wxregister) response;
            // A null answer together with no error object ends the flow without any message.
            if (ans != null) {
                if (saveNotice) {
                    saveNotice();
                } else {
                    deleteNotice();
                }
            }
        }
    }

    public final void requestWxAuth() {
        // The result arrives in authListener below, whose onComplete is the only caller of
        // registerWx.
        UMShareAPI.get(this).getPlatformInfo(CardReminderActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    // 调用小程序
    private void openMiniProgram(View view) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "pages/addcs/addcs?supportId=2";
        // The release type opens the published build of the mini program at the fixed page path
        // set above.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    public UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data == null) {
                CommonUtils.showToast("认证失败，请稍后再试");
                return;
            }
            // Values are masked before logging for any key containing "token" in any letter case;
            // other entries are logged as they are.
            for (String key : data.keySet()) {
                String value = key != null && key.toLowerCase(Locale.ROOT).contains("token") ? "***" : data.get(key);
                CommonUtils.logDebug(key + "--->" + value);
            }
            String openId = data.get("openid");
            // The "accessToken" key is preferred, falling back to "access_token" when it is
            // absent. Example: a map holding only "access_token" makes data.get("accessToken")
            // null, so the second key is read.
            String token = data.get(data.get("accessToken") == null ? "access_token" : "accessToken");
            // Both values must be non-empty before server registration is attempted; otherwise a
            // failure toast is shown.
            if (CommonUtils.isEmptyStr(openId) || CommonUtils.isEmptyStr(token)) {
                CommonUtils.showToast("认证失败，请稍后再试");
            } else {
                registerWx(openId, token);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show(getApplicationContext(), "认证失败", Toast.LENGTH_SHORT);
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show(getApplicationContext(), "认证取消", Toast.LENGTH_SHORT);
        }
    };

    /**
     * Each handler that changes saveNotice calls this afterwards, so the icon keeps matching the
     * next toggle action.
     */
    public final void refreshIcon() {
        if (saveNotice) {
            binding.img3.setImageResource(R.drawable.cr_hint);
        } else {
            binding.img3.setImageResource(R.drawable.cr_out);
        }
    }

    /**
     * 点击返回
     * @param view 界面view
     */
    private void onClearClick(View view) {
        // The back icon goes through the base class's clearResource rather than calling finish
        // directly.
        clearResource();
    }
}
