/*
 * Lets the logged-in user cancel their account. A tap checks the cached login and opens
 * LogoutDialog with the account phone. The SMS code the dialog returns is posted with the account
 * and phone in a CancelAccountRequestBean. The activity is the network listener, so the reply
 * arrives in onAfterNet, which either toasts an error or clears the local session and opens
 * HomeActivity.
 */
package com.galredex.pbook.activity.myactivity.logout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.login.CancelAccountRequestBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityLogoutAccountBinding;
import com.galredex.pbook.entity.LoginBackVo;

import app.session.SystemOnlineChecker;

import app.user.GxtCacheHelper;

import app.util2.PlaybackSettingsKt;
import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class LogoutAccountActivity extends BaseActivity implements INetinfo2Listener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLogoutAccountBinding binding =
                ActivityLogoutAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.divider);

        binding.ivBack.setOnClickListener(this::finishClick);

        binding.tv.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Read from the cache at tap time; with no login the dialog is never opened.
                LoginBackVo login = GxtCacheHelper.getLoginInfo();
                if (login == null) {
                    showToast("当前未有账号登录");
                    return;
                }
                LogoutDialog dialog = new LogoutDialog();
                dialog.setPhone(login.getCustomer_phone());
                if (!dialog.isAdded()) {
                    dialog.show(getFragmentManager(), dialog.getDialogTag());
                }
                // The listener is set after show, which still works because the dialog only calls
                // it from a later confirm tap.
                dialog.setListener(s -> {
                    requestCancel(login, s);
                });
            }

            private void requestCancel(LoginBackVo loginBackVo, String code) {
                CancelAccountRequestBean requestBean = new CancelAccountRequestBean();
                requestBean.setCustomer_account(loginBackVo.getCustomer_account());
                requestBean.setCustomer_phone(loginBackVo.getCustomer_phone());
                requestBean.setCheck_code(code);
                // This activity is passed as the listener, so the result is delivered to
                // onAfterNet.
                CommonUtils.stringHelper.postJson(requestBean, LogoutAccountActivity.this);
            }
        });
    }

    private void finishClick(View view) {
        finish();
    }

    @Override
    public void onAfterNet(String reqKey, Response msgEntivity, NetErrorBean msgErrorEntity,
                           Object data) {
        // Only a non-null response with result code "00" counts as success; a server-supplied
        // error message is preferred over the generic network-error string.
        if (msgEntivity == null || !"00".equals(msgEntivity.getRlt_code())) {
            if (msgErrorEntity != null && !TextUtils.isEmpty(msgErrorEntity.msg)) {
                showToast(msgErrorEntity.msg);
            } else {
                showToast(R.string.net_error);
            }
            return;
        }

        showToast("注销完成");
        // Device info is reported before the cache is cleared. Then the service is closed, a
        // login-status event is posted and the stored undo count is reset to an empty string
        // before going home.
        SystemOnlineChecker.reportDeviceInfo(this);
        GxtCacheHelper.clearAll();
        closeService();
        postEvent("LoginStatusChange");
        PlaybackSettingsKt.saveUndoCount("");
        startActivity(new Intent(this, HomeActivity.class));
    }
}
