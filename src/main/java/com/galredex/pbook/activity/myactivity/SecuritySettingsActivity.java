/*
 * Shows the security settings screen with the bound phone number masked and three rows that open
 * the phone-binding, password-change and account-logout screens. onCreate reads the cached login
 * info once, fills in the masked phone and registers the activity as click listener on the rows.
 * bindClickView then starts the activity that matches the tapped row's id.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.logout.LogoutAccountActivity;
import com.galredex.pbook.activity.myactivity.phonechange.PhoneBindShower;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;

import app.user.GxtCacheHelper;

import app.util2.StringUtil;

public class SecuritySettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_settings);
        statusBarView(findViewById(R.id.view));

        // Read only in onCreate, so the phone label does not change while this screen stays open.
        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();

        //手机号码
        RelativeLayout user_mobile_layout = (RelativeLayout) findViewById(R.id.user_mobile_layout);
        TextView user_mobile_icon = (TextView) findViewById(R.id.user_mobile_icon);
        if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())) {
            String mobile = loginBackVo.getCustomer_phone();
            // Keeps the first three characters and everything from index 7, and needs at least
            // seven characters; for 12345678901 it shows 123****8901.
            String resultMobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            user_mobile_icon.setText(resultMobile);
        }

        user_mobile_layout.setOnClickListener(this);
        findViewById(R.id.lay_login_pwd).setOnClickListener(this);
        findViewById(R.id.rl_logout).setOnClickListener(this);
    }

    @Override
    public void bindClickView(int id) {
        super.bindClickView(id);
        // Each row id opens its own screen; ids not listed here fall through to the base handling
        // only.
        if (id == R.id.user_mobile_layout) {
            Intent intent4merchantPhoneiv = new Intent(SecuritySettingsActivity.this, PhoneBindShower.class);
            startActivity(intent4merchantPhoneiv);
        } else if (id == R.id.lay_login_pwd) {//修改密码
            Intent intent4userPwdlv = new Intent(SecuritySettingsActivity.this, ChangePwdSetActivity.class);
            startActivity(intent4userPwdlv);
        } else if (id == R.id.rl_logout) {
            Intent intent = new Intent(SecuritySettingsActivity.this, LogoutAccountActivity.class);
            startActivity(intent);
        }
    }
}
