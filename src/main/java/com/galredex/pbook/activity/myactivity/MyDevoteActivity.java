/*
 * Shows a static screen: the my_devote layout with a fixed header title and the header back
 * control, with no message handling.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;

/**
 * 绘本分享
 * 
 */
public class MyDevoteActivity extends BaseActivity
{

    @Override
    public void initContentView()
    {
        setContentView(R.layout.my_devote);
        setHeaderTitle("绘本分享");
        showHeaderLeft();
    }

    @Override
    public void handleMessage(Message msg)
    {

    }

}
