/*
 * Base for the app's screens. onCreate runs a fixed setup: it starts the push agent, injects
 * views, calls initHeaderView and initData, registers the activity with the application's activity
 * manager, and only then calls the subclass's initContentView. Subclasses must supply
 * handleMessage and initContentView. Finishing goes through finishWithAnimation, which hands the
 * activity to the shared activity manager and plays a slide-out transition; the back key,
 * onBackPressed and the header's left view all lead there. The class also holds the wait and
 * progress dialogs, an image-pausing scroll listener whose flags survive state saving, time and
 * navigation helpers, and two exit paths that end in System.exit.
 */
package com.galredex.pbook.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.ActionListener;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.BgmonitorService;
import com.galredex.pbook.service.FloatViewService;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.tools.GlobalConfig;
import com.galredex.pbook.tools.LoadingDialog;
import com.galredex.pbook.tools.ProgressDialog;
import com.galredex.pbook.tools.RandomUtils;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.DialogBuilder;
import com.lidroid.xutils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity基类
 * <p/>
 * 扩展说明：
 * 1、集成图片加载{@link ImageLoader}
 * 2、默认实现 ListView和GridView滚动时，停止加载图片，调用{@link BaseActivity#setOnScrollListener(android.view.View)}方法即可
 * 3、集成页面跳转、Toast 等方法
 */
public abstract class BaseActivity extends FragmentActivity implements lifecycle.LifecycleCallback, api.ActivityCallback, View.OnClickListener, ActionListener {
    /**
     * Created on the first setOnScrollListener call and then shared by every ListView or GridView
     * passed in later.
     */
    protected PauseOnScrollListener scrollListener;
    protected LoadingDialog waitDialog;
    protected ProgressDialog progressDialog;
    public LinearLayout headerLeftView;
    protected final String loadingText = "请稍等...";
    public ImageLoader imageLoader = ImageLoader.getInstance();
    protected final String stateKeyPauseOnScroll = "STATE_PAUSE_ON_SCROLL";
    protected final String stateKeyPauseOnFling = "STATE_PAUSE_ON_FLING";
    /**
     * These defaults pause image loading during a fling but not during a slow scroll. Both flags
     * are written to the saved-state bundle and read back on restore.
     */
    protected boolean pauseOnScroll = false;
    protected boolean pauseOnFling = true;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Stores the value 1 under the "isrecycle" key before the saved flags are read, so the key
        // is set whenever the system restores this activity.
        RandomUtils.setValue(getActivity(), "isrecycle", 1);
        // The fallbacks match the field defaults, so a bundle without these keys leaves the
        // behaviour unchanged.
        pauseOnScroll = savedInstanceState.getBoolean(stateKeyPauseOnScroll, false);
        pauseOnFling = savedInstanceState.getBoolean(stateKeyPauseOnFling, true);
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("收到", "BaseActivity onRestoreInstanceState");
    }

    /**
     * 获取当前时间
     *
     * @return 当前时间字符串
     */
    public static String currentTimeString() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // this method is static.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new java.util.Date());
    }

    /**
     * 将日期字符串转成unix时间戳
     *
     * @param date 格式必须为 yyyy-MM-dd HH:mm
     * @return
     */
    public long parseTimestamp(String date) {
        // The pattern has no seconds field. Text from currentTimeString still parses, because
        // parse ignores the trailing ":ss", so 10:15:42 yields the epoch second for 10:15:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt;
        long timestamp = 0;
        try {
            dt = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dt);
            // Milliseconds divided by 1000 give whole Unix seconds; with the minute-only pattern
            // the result is always a multiple of 60.
            timestamp = calendar.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays 0 when the input does not match the pattern, so callers get 0 instead of an
        // exception.
        return timestamp;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same two keys are read back in onRestoreInstanceState, so a rename must change both
        // places.
        outState.putBoolean(stateKeyPauseOnScroll, pauseOnScroll);
        outState.putBoolean(stateKeyPauseOnFling, pauseOnFling);
        Log.d("收到", "BaseActivity onSaveInstanceState");
    }

    /**
     * 为ListView和GridView的滚动停止加载图片
     *
     * @param view
     */
    public void setOnScrollListener(View view) {
        // The pause flags are read only here, so changing pauseOnScroll or pauseOnFling after the
        // first call has no effect on the existing listener.
        if (scrollListener == null) {
            scrollListener = new PauseOnScrollListener(imageLoader, pauseOnScroll, pauseOnFling);
        }
        // Any view that is neither a ListView nor a GridView is left unchanged.
        if (view instanceof ListView)
            ((ListView) view).setOnScrollListener(scrollListener);
        else if (view instanceof GridView)
            ((GridView) view).setOnScrollListener(scrollListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("devuser", this.getClass().getSimpleName());
        PushAgent.getInstance(this).onAppStart();
        // Injection runs before initHeaderView and initData, and both run before initContentView.
        // A subclass that sets its layout inside initContentView therefore has no inflated views
        // during the first two calls.
        ViewUtils.inject(this);
        initHeaderView();
        initData();
        ((ApplicationController) getApplication()).getActivityManager().addActivity(this);
        initContentView();
    }

    @Override
    public void onBackPressed() {
        // Closes the wait dialog while the window still exists, before the activity starts
        // finishing.
        dismissWaitDialog();
        super.onBackPressed();
        finishWithAnimation();
    }

    protected void showAlertDialog(String title) {
        // A dialog is not shown on a finishing activity because its window may already be gone.
        if (!getActivity().isFinishing()) {
            try {
                AlertDialog dialog = new AlertDialog.Builder((Context) this).create();
                dialog.setCanceledOnTouchOutside(false);
                // The custom layout is installed after show(), because AlertDialog fills its
                // window with its own content when it is first shown.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.alert_exitdialog);
                // The title replaces the layout's text only when it has at least two characters;
                // an empty or one-character title keeps the default.
                if (title.length() > 1) {
                    TextView titleTextview = (TextView) window.findViewById(R.id.title);
                    titleTextview.setText(title);
                }
                LinearLayout yesButton = (LinearLayout) window
                        .findViewById(R.id.dia_yes);
                yesButton.setOnClickListener(new DialogYesListener(this, dialog));
                LinearLayout noButton = (LinearLayout) window.findViewById(R.id.dia_no);
                noButton.setOnClickListener(new DialogNoListener(this, dialog));
            } catch (Exception e) {

            }
        }
    }

    protected void exitApp() {

        try {
            // Order: finish this screen with its transition, empty the image loader's disk and
            // memory caches, finish every registered activity, delete the cache directory's
            // entries, then kill the process.
            finishWithAnimation();
            overridePendingTransition(R.anim.zoomin,
                    R.anim.secondalpha);
            imageLoader.clearDiskCache();
            imageLoader.clearMemoryCache();
            clearCache();
            File file = getCacheDir();
            // listFiles returns only top-level entries, and File.delete removes a directory only
            // when it is empty, so non-empty subdirectories remain.
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
            // Every path ends in System.exit(0), including a failure anywhere in the cleanup,
            // because the catch and finally blocks also exit.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(0);
        } finally {
            System.exit(0);
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Centre and Enter key events are consumed here, so they never reach any view on these
        // screens.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Back closes the wait dialog and finishes through the activity manager. Returning
                // true keeps the platform's default back handling from running as well.
                dismissWaitDialog();
                finishWithAnimation();
                flag = true;
                break;

            default:
                break;
        }
        // Keys other than Back return false without calling super.onKeyDown.
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume is paired with the onPause call below so the analytics agent can measure
        // time on the page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void sendMessageWhat(int what) {
        Message msg = new Message();
        msg.what = what;
        // Calls handleMessage directly on the current thread; nothing is queued, so the subclass
        // sees the message before this method returns.
        handleMessage(msg);
    }

    public void initHeaderView() {
        // Stays null if the layout has no header_left view or has not been set yet.
        headerLeftView = (LinearLayout) findViewById(R.id.header_left);
    }

    public void initData() {
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every startActivity made through this activity gets the slide-in-from-right transition,
        // including calls from launchActivity when the context is this activity.
        overridePendingTransition(R.anim.in_from_right,
                R.anim.out_to_left);// Activity进入退出动画
    }

    public void initAnimations() {
        GlobalConfig.enterAnim = R.anim.bottom_enter;
        GlobalConfig.exitAnim = R.anim.normaldisplay;
    }

    @Override
    public synchronized void finishWithAnimation() {
        if (this != null) {
            ((ApplicationController) getApplication()).getActivityManager()
                    .finishActivity(this);
            overridePendingTransition(R.anim.in_from_left,
                    R.anim.out_to_right);
        }
    }

    /**
     * 异步返回处理
     *
     * @param msg
     */
    public abstract void handleMessage(Message msg);

    @Override
    public Activity getActivity() {
        return this;
    }

    public String getClassName() {
        return this.getClass().getSimpleName();
    }

    /**
     * 显示等待框
     */
    public void showProgressDialog() {
        // A new dialog is created on each call and replaces the reference, so hideProgressDialog
        // reaches only the most recent one.
        progressDialog = new ProgressDialog(this, "正在加载中...", R.drawable.frame2);
        progressDialog.show();
    }

    /**
     * 显示等待提示框
     */
    public void showWaitDialog() {
        // Each call replaces waitDialog, so dismissWaitDialog and onDestroy close only the latest
        // dialog.
        waitDialog = new LoadingDialog(getActivity(), loadingText);
        waitDialog.show();
    }

    public void showWaitDialogWithMessage(String message) {
        waitDialog = new LoadingDialog(getActivity(), message);
        waitDialog.show();
    }

    public void clearCache() {
        // Despite the name, this finishes every activity registered with the application's
        // activity manager, including this one.
        ApplicationController ad = (ApplicationController) getApplication();
        ad.getActivityManager()
                .finishAll();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window. Unlike dismissWaitDialog, there is no isFinishing check here.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        super.onDestroy();
        System.gc();
    }

    protected void onBackAction() {
        finishWithAnimation();
    }

    public void onRefresh() {
    }

    public abstract void initContentView();

    public void showToast(String message) {
        // Concatenating with "" means a null message shows the text "null" instead of throwing.
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
    }

    public void launchActivity(Context context, Class<?> cls) {
        launchActivity(context, cls, null);
    }

    public void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The custom transition applies only when the context is a BaseActivity, because only this
        // class overrides startActivity.
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The header's left view always finishes the screen. Every other id goes to onViewClick,
        // which subclasses override to handle their own views.
        switch (view.getId()) {
            case R.id.header_left:
                finishWithAnimation();
                break;
            default:
                onViewClick(view.getId());
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param id 控件id
     */
    protected void onViewClick(int id) {
    }

    /**
     * 设置文字说明
     *
     * @param shuoming
     */
    public void setDescription(String shuoming) {
        ((TextView) findViewById(R.id.shuoming)).setText(shuoming);
    }

    /**
     * 设置标题
     */
    public void setHeaderTitle(String title) {
        ((TextView) findViewById(R.id.header_text)).setText(title);
    }

    /**
     * 显示 header 左侧返回 view
     */
    public void showHeaderLeft() {
        ((LinearLayout) findViewById(R.id.header_left)).setVisibility(View.VISIBLE);
    }

    /**
     * 禁用左侧返回图标
     */
    public void disableHeaderLeft() {
        ((LinearLayout) findViewById(R.id.header_left)).setClickable(false);
    }

    /**
     * 隐藏 header 左侧返回 view
     */
    public void hideHeaderLeft() {
        ((LinearLayout) findViewById(R.id.header_left)).setVisibility(View.GONE);
    }

    public void showConfirmDialog(String title, String msg) {
        // The confirm and cancel listeners both receive this activity.
        DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.confirm,
                new ConfirmListener(this));
        builder.setNegativeButton(R.string.cancel,
                new DismissClickListener(this));
        builder.create().show();
    }

    public void injectViews() {
        ViewUtils.inject(this);
    }

    /**
     * 获取登录用户信息
     *
     * @param context
     * @return
     */
    public LoginBackVo getLoginInfo(Activity context) {
        return UserSession.getLoginInfo();
    }

    public void hideProgressDialog() {
        // Does nothing while finishing. hide() keeps the dialog object, so the next
        // showProgressDialog still builds a fresh one.
        if (!getActivity().isFinishing()) {
            if (progressDialog != null)
                progressDialog.hide();
        }
    }

    public void dismissWaitDialog() {
        // Skipped once the activity is finishing; onDestroy then dismisses the dialog instead.
        if (!getActivity().isFinishing()) {
            if (waitDialog != null) {
                waitDialog.dismiss();
            }
        }

    }

    /**
     * 关闭本地服务并退出
     */
    public void stopServicesAndExit() {
        try {
            // Stops both services and playback. The finally block exits the process even if any
            // stop call throws.
            Intent floatViewServiceIntent = new Intent(ApplicationController.getInstance(),
                    FloatViewService.class);
            ApplicationController.getInstance().stopService(
                    floatViewServiceIntent);
            stopService(new Intent(getApplicationContext(),
                    BgmonitorService.class));
            PlaybackController.stop(ApplicationController
                    .getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * 检验网络是否连接
     *
     * @return
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // 无对应网络类型的设备上返回 null
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null for a network type the device lacks, so that type counts as
        // not connected.
        NetworkInfo.State mobile = wifiInfo != null ? wifiInfo.getState() : null;
        NetworkInfo.State mobile1 = mobileInfo != null ? mobileInfo.getState() : null;
        // Wi-Fi is checked first, then mobile. Other connection types, or any state other than
        // CONNECTED such as CONNECTING, give false.
        if (NetworkInfo.State.CONNECTED == mobile) {
            return true;
        } else if (NetworkInfo.State.CONNECTED == mobile1) {
            return true;
        }
        return false;
    }
}
