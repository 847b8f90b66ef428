/*
 * Shows a warning that the account is logged in on several devices and tears down the local
 * session. It stops the online checker and services, clears the cached data, posts a login-status
 * change and stops playback. Its only button opens the fast-login screen and closes this one.
 */
package com.galredex.pbook.activity.bg;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivitySsocheckLayoutBinding;


import com.galredex.pbook.service.PlaybackController;

import app.session.SystemOnlineChecker;

import logging.ErrorLogger;

import app.user.GxtCacheHelper;

import app.util2.PlaybackSettingsKt;

public class SSOCheckActivity extends BaseActivity {

    @Override
    public void initLayout() {
        // (ViewBinding)布局创建
        ActivitySsocheckLayoutBinding binding = ActivitySsocheckLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // All teardown steps share one try block, so if one step throws, the steps after it are
        // skipped and the exception is only logged.
        try {
            binding.tipText.setText("您的账号存在多设备登录异常，如非本人操作，建议立即前往登录页修改您的登录密码。");
            SystemOnlineChecker.stop(this);
            closeService();
            PlaybackSettingsKt.saveUndoCount("");
            GxtCacheHelper.clearAll();
            postEvent("LoginStatusChange");
            PlaybackController.stop(SSOCheckActivity.this);
            PlaybackController.release(this);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // The listener is set outside the try block, so the login button still works after a
        // failed teardown.
        binding.loginButton.setOnClickListener(SSOCheckActivity.this::goToLogin);
    }

    private void goToLogin(View v) {
        Intent intent = new Intent(this, FastLoginActivity.class);
        intent.putExtra("toLogin", 0);
        startActivity(intent);
        // Finishing here removes this screen, so going back from the login screen does not return
        // to it.
        finish();
    }

    @Override
    public void onPause() {
        // 取消Activity切换动画效果
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
