/*
 * Asks the server for user-guide content when the service is created, and can show a floating
 * button window that opens the guide. onCreate posts the user's id, phone, app version and OS type
 * to the tutorial endpoint, with a TutorialCallback that holds this service. showFloatWindow,
 * which this class never calls itself, adds the button window and attaches a touch listener plus a
 * click listener carrying the guide answers. onDestroy removes that window.
 */
package com.galredex.pbook.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.bean.GuideAns;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;

import app.util2.StringUtil;
import org.json.JSONObject;

/**
 * 用户引导浮动窗口服务
 */
public class FloatViewService extends Service {
    private static final String TAG = "GXT";
    ImageButton floatButton;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    LinearLayout menuLayout;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "创建浮动窗口");
        try {
            JSONObject jsonParams = new JSONObject();
            LoginBackVo loginBackVo = UserSession.getLoginInfo();
            // Real values are sent only for a logged-in user with a non-blank customer id;
            // otherwise both keys are still sent, as empty strings.
            if (null != loginBackVo && StringUtil.isNotBlank(loginBackVo.getCustomer_id())) {
                jsonParams.put("customer_phone", loginBackVo.getCustomer_phone());
                jsonParams.put("customer_id", loginBackVo.getCustomer_id());
            } else {
                jsonParams.put("customer_phone", "");
                jsonParams.put("customer_id", "");
            }
            jsonParams.put("version", AppInfo.getVersion());
            jsonParams.put("os_type", AppInfo.osType);

            String loginJsonStr = jsonParams.toString();
            // Removes the quoting around nested JSON, so string values that hold objects are sent
            // as objects: for example {"x":"{\"a\":1}"} becomes {"x":{"a":1}}. Every backslash
            // anywhere in the text is removed as well.
            loginJsonStr = loginJsonStr.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            String url = "/user/tutorial.json";
            int timeOut = 10000;
            TutorialCallback tutorialCallback = new TutorialCallback(this);
            HttpRequest2.post(url, loginJsonStr, tutorialCallback, null, timeOut);
        } catch (Exception e) {
            // Any failure while building or sending the request is only logged, and no window is
            // shown from here.
            Log.e(TAG, "请求用户引导失败", e);
        }
    }

    /**
     * 展示浮动窗口
     */
    @SuppressLint("InflateParams")
    final void showFloatWindow(String answer, String classAnswer, String searchAnswer, String categorisedSearchAnswer) {
        GuideAns guideAns = new GuideAns();
        guideAns.setClassAnswer(classAnswer);
        guideAns.setCategorisedSearchAnswer(categorisedSearchAnswer);
        // The first argument, answer, is stored as the city answer.
        guideAns.setCityAnswer(answer);
        guideAns.setSearchAnswer(searchAnswer);
        // Each call replaces layoutParams, windowManager and menuLayout, so onDestroy removes only
        // the last window that was added.
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        // 设置window type
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 调整悬浮窗口显示的停靠位置为左侧置顶
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        layoutParams.x = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        // The button starts at 80% of screen width and 70% of screen height from the top-left
        // corner, for example at 864 x 1344 on a 1080 x 1920 display; the int cast truncates.
        layoutParams.y = (int) (windowManager.getDefaultDisplay().getHeight() * 0.70);
        // 设置悬浮窗口长宽数据
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        // 获取浮动窗口视图所在布局
        menuLayout = (LinearLayout) inflater.inflate(R.layout.alert_window_menu, null);
        // 添加浮动窗口布局
        windowManager.addView(menuLayout, layoutParams);
        // Looked up after the layout has been added; alert_window_menu must contain this id, or
        // the listener calls below throw NullPointerException.
        floatButton = (ImageButton) menuLayout.findViewById(R.id.alert_window_imagebtn);
        // 测量浮动窗口布局
        menuLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        floatButton.setOnTouchListener(new DragTouchListener(this));
        floatButton.setOnClickListener(new GuideClickListener(this, guideAns));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // showFloatWindow sets windowManager before menuLayout, so a non-null menuLayout means
        // windowManager is usable; if no window was ever shown, nothing is removed.
        if (null != menuLayout) {
            Log.i(TAG, "销毁浮动窗口");
            windowManager.removeView(menuLayout);
        }

    }
}
