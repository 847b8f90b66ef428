/*
 * Shows the bound phone number masked and offers a button that starts the change flow at
 * PhoneBindPwd. When the flow finishes, onResume clears the static success flag and closes this
 * screen.
 */
package com.galredex.pbook.activity.myactivity.phonechange;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;

import app.user.GxtCacheHelper;

/**
 * 已绑定手机号页面
 */
public class PhoneBindShower extends BaseActivity {
    public TextView text_phone;
    public Button btn_bind;

    @Override
    public void bindClickView(int resID) {
        super.bindClickView(resID);

        if(resID==R.id.btn_bind) {
            startActivity(new Intent(PhoneBindShower.this,PhoneBindPwd.class));
        }

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.phone_bind_show);

        setHead_Name("已绑定手机号");
        setVisibility();
        text_phone = (TextView) findViewById(R.id.text_phone);
        btn_bind = (Button) findViewById(R.id.btn_bind);
        LoginBackVo logInfo = GxtCacheHelper.getLoginInfo();
        String phone = logInfo.getCustomer_phone();
        // Keeps the first three characters and everything from index 7 on, so an 11-digit number
        // shows 3 digits, four stars and its last 4. A phone shorter than 7 characters, or null,
        // throws here.
        text_phone.setText(String.format("%s****%s",
                phone.substring(0, 3),
                phone.substring(7, phone.length())));
        btn_bind.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(SuccessPhoneBinder.bindSucceeded) {
            // The flag is cleared here so that a later run of the flow starts with it off. When
            // the flow began here, this screen resumes after PhoneBindSms and PhoneBindPwd have
            // already closed on the set flag.
            SuccessPhoneBinder.bindSucceeded = false;
            this.finish();
        }
    }

}
