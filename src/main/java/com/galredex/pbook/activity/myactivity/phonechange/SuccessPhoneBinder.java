/*
 * Final screen of the phone change. It shows the new number from the cached login info, masked the
 * same way PhoneBindShower does. The confirm text sets the static bindSucceeded flag and closes;
 * screens below check the flag in onResume and close in turn, so one tap unwinds the flow.
 */
package com.galredex.pbook.activity.myactivity.phonechange;

import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;

import app.user.GxtCacheHelper;

/**
 * 修改成功
 */
public class SuccessPhoneBinder extends BaseActivity {
    public TextView text_phone,txt_confirm;// 提示文字

    /**
     * Read in onResume by PhoneBindPwd, PhoneBindSms and PhoneBindShower. Only PhoneBindShower
     * sets it back to false.
     */
    public static boolean bindSucceeded=false;


    @Override
    public void bindClickView(int resID) {
        super.bindClickView(resID);
        if(resID==R.id.txt_confirm) {
            // Set before finish so that it is already true when the screen below resumes.
            bindSucceeded= true;
            this.finish();
        };

    }

    @Override
    public void initLayout() {
        this.setContentView(R.layout.success_phone_bind_show);

        setHead_Name("更换成功");
        setVisibility();
        text_phone = (TextView) findViewById(R.id.text_phone);
        txt_confirm = (TextView) findViewById(R.id.txt_confirm);
        LoginBackVo logInfo = GxtCacheHelper.getLoginInfo();
        String phone = logInfo.getCustomer_phone();
        // Needs at least 7 characters: first three, four stars, then everything from index 7.
        text_phone.setText(String.format("%s****%s",
                phone.substring(0, 3),
                phone.substring(7, phone.length())));
        txt_confirm.setVisibility(View.VISIBLE);
        txt_confirm.setText("完成");
        txt_confirm.setTextColor(getResources().getColor(R.color.class_select));
        txt_confirm.setOnClickListener(this);
    }
}
