/*
 * Shows the logged-in user's name and photo with a fixed "未开通" status and a button that opens
 * ActivateAcaActivity. On resume with AppInfo.finishActivateFlag set, it clears the flag and
 * closes. ActivateAcaActivity finishes on the same flag without clearing it, so both screens leave
 * the back stack, and later visits start with the flag reset.
 */
package com.galredex.pbook.activity.aca;

import android.content.Intent;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.entity.LoginBackVo;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;

public class ActivateDescActivity extends BaseActivity {
    // 头像
    private ImageView userIcon;
    // 用户昵称
    private TextView userNameView;
    // 状态View
    private TextView statusView;
    // 需要开通Button
    private Button needActivateButton;

    // 用户信息
    private LoginBackVo user;
    @Override
    protected void onResume() {
        super.onResume();
        if(AppInfo.finishActivateFlag){
            // Clearing the flag before finishing stops it from closing screens that open later.
            AppInfo.finishActivateFlag=false;
            finish();
        }
    }
    @Override
    public void initContentView() {
        // 加载激活描述界面
        setContentView(R.layout.activate_desc);
        // 设置标题
        setHeaderTitle("开通借阅");
        // 初始化顶部回退Button
        showHeaderLeft();
        // 获取用户信息
        user = UserSession.getLoginInfo();
        // 获取头像View
        userIcon = (ImageView) findViewById(R.id.user_icon);
        // 获取用户昵称View
        userNameView = (TextView)findViewById(R.id.uname);
        // 获取状态View，并设置内容
        statusView = (TextView) findViewById(R.id.usatus);
        statusView.setText("未开通");
        // 获取开通Button并设置监听
        needActivateButton = (Button)findViewById(R.id.btn_needaca);
        needActivateButton.setOnClickListener(this);
        // 设置用户信息
        if (null != user) {
            userNameView.setText(user.getCustomer_name());
            ImageLoader2.loadImage(userIcon, user.getCustomer_photo(), false);
        }
    }

    @Override
    protected void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.btn_needaca:
                startActivity(new Intent(ActivateDescActivity.this, ActivateAcaActivity.class));
                break;
        }
    }

    /**
     * This screen posts no messages, so there is nothing to handle.
     */
    @Override
    public void handleMessage(android.os.Message msg) {
        // Nothing to do...
    }
}
