/*
 * Base class for the app's activities. onCreate looks up the header back view, registers the
 * activity with the application's activity manager, creates the ImmersionBar used by the status
 * bar helpers, and then calls the initLayout hook. Clicks on header_left, the back key and
 * onBackPressed all end in clearResource, while other clicks reach the bindClickView hook by view
 * id. Every dialog helper builds a CustomDialog and passes it through showDialog. exit() stops
 * analytics, playback services and caches before ending the process. Two scroll flags survive
 * recreation through the saved instance state.
 */
package com.galredex.pbook.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.global.UI;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.music.MusicService;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.config.AppConstants;

import org.greenrobot.eventbus.EventBus;

import com.galredex.pbook.config.BaseInterface;

import com.galredex.pbook.tools.LoadingDialog;
import app.user.GxtCacheHelper;
import app.user.DensityUtil;

import app.util2.CommonUtils;

import app.net2.RequestHelper;

import com.galredex.pbook.service.PlaybackController;

import toast.ToastUtil;

public abstract class BaseActivity extends FragmentActivity implements BaseInterface, View.OnClickListener, AppConstants,
        IGxtConstants, UI {

    /**
     * Created on first use by getActivityScopeViewModel and reused, so repeated lookups of one
     * class return the same ViewModel from this activity's store.
     */
    private ViewModelProvider mActivityProvider;
    /**
     * Created on first use by getApplicationScopeViewModel; its store is the
     * ApplicationController's, so activities asking for the same class share one instance.
     */
    private ViewModelProvider mApplicationProvider;
    /**
     * Null until onCreate runs; statusBarColor uses it without a null check, while the other
     * status bar helpers skip when it is null.
     */
    public ImmersionBar mImmersionBar;

    /**
     * Taken once per activity from the ImageLoader singleton; ExitAlertFunction clears its disk
     * and memory caches.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    // The global dialog, the whole Page.
    public LoadingDialog wating_dialog;
    /**
     * Bundle key for pauseOnScroll, written in onSaveInstanceState and read in
     * onRestoreInstanceState; STATE_PAUSE_ON_FLING does the same for pauseOnFling.
     */
    public final String STATE_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";

    public final String STATE_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";
    /**
     * Filled by findAllButton during onCreate; findViewById returns null if no header_left view
     * exists at that moment.
     */
    public LinearLayout backImage;
    /**
     * The initial values false and true are also the defaults used when a restored bundle lacks
     * the keys.
     */
    public boolean pauseOnScroll = false;
    public boolean pauseOnFling = true;

    /**
     * Only asks CommonUtils.fileHelper to stop music; an exception is logged here instead of
     * propagating, so exit() still goes on to ExitAlertFunction.
     */
    private void deleteNetCacheInfo() {
        try {
            CommonUtils.fileHelper.stopMusic();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Returns the current time as text in the pattern yyyy-MM-dd HH:mm:ss, in the default locale
     * and time zone; a new formatter is made per call, so none is shared between threads.
     */
    public static String getNewTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        return sdf.format(now);
    }

    /**
     * Builds the intent on the application instance; Context.stopService returns false for a
     * service that is not running, and that result is ignored.
     */
    private void stopService(Class serviceClass) {
        Intent serviceIntent = new Intent(
                ApplicationController.getInstance(), serviceClass);
        ApplicationController.getInstance().stopService(serviceIntent);
    }

    public void ClearAllactivity() {
        ((ApplicationController) getApplication()).getActivityManager().finishAll();
    }

    /**
     * Finishes this activity, sets the exit animation, empties both image caches, finishes every
     * tracked activity, deletes the cache directory's entries and calls System.exit(0). If any
     * step throws, the trace is printed and the process still ends, with the later steps skipped.
     */
    public void ExitAlertFunction() {
        try {
            clearResource();
            overridePendingTransition(R.anim.zoomin, R.anim.secondalpha);
            imageLoader.clearDiskCache();
            imageLoader.clearMemoryCache();
            ClearAllactivity();
            File file = getCacheDir();
            File[] files = file.listFiles();
            // Only top-level entries are removed; File.delete returns false for a directory that
            // still has contents, and each result is ignored.
            for (File file2 : files) {
                file2.delete();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(0);
        }
    }

    /**
     * Display Alert message.
     *
     * @param stringRes int
     */
    public void displayAlertMessag(int stringRes) {
        // getText keeps any styling of the resource; the CharSequence overload builds the dialog.
        displayAlertMessag(getText(stringRes));
    }

    /**
     * Display dialog.
     *
     * @param msg CharSequence
     */
    public void displayAlertMessag(CharSequence msg) {
        // Not cancelable, with one positive button labelled from exit_ok_btn and no click
        // listener.
        CustomDialog dialog = new CustomDialog.Builder().setMessage(msg)
                .setPositiveButton(getString(R.string.exit_ok_btn), null).setCancelable(false).create();
        showDialog(dialog);
    }

    /**
     * Shows the message {@code title} with a single button labelled {@code msg}.
     *
     * @param title CharSequence
     * @param msg   CharSequence
     */
    public void displayAlertMessag(CharSequence title, CharSequence msg) {
        // The title argument becomes the dialog's message body; no separate dialog title is set.
        CustomDialog dialog = new CustomDialog.Builder().setMessage(title)
                .setPositiveButton(msg, null).setCancelable(false).create();
        showDialog(dialog);
    }

    /**
     * Same as the two-argument form, but listener is attached to the positive button.
     */
    public void displayAlertMessag(CharSequence title, CharSequence msg,
                                   View.OnClickListener listener) {
        CustomDialog dialog = new CustomDialog.Builder().setMessage(title)
                .setPositiveButton(msg, listener).setCancelable(false).create();
        showDialog(dialog);
    }

    /**
     * When isModifyTextTheme returns true, the default here, the base context is wrapped by
     * ViewPump so its inflation interceptors apply to this activity's views; a subclass returning
     * false inflates with the plain context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        if (isModifyTextTheme()) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Changes the text only of a loading dialog that exists and is showing; otherwise msg is
     * dropped.
     */
    public void changeProcessBarText(String msg) {
        if (wating_dialog != null && wating_dialog.dialog.isShowing()) {
            wating_dialog.setMessage(msg);
        }
    }

    /**
     * Clear Holder.
     */
    @Override
    synchronized public void clearResource() {
        ((ApplicationController) getApplication()).getActivityManager().finishActivity(this);
    }

    /**
     * Both services are stopped through the application context; exit() calls this before
     * releasing the PlaybackController.
     */
    public void closeService() {

        stopService(RadioPlayback2Service.class);

        stopService(MusicService.class);
    }

    /**
     * Shows a non-cancelable dialog with two buttons.
     *
     * @param title             CharSequence
     * @param msg               CharSequence
     * @param yes_btn_str       CharSequence
     * @param ok_click_Listener OnClickListener
     * @param no_btn_str        CharSequence
     * @param no_click_Listener OnClickListener
     */
    public void displayDialog(CharSequence title, CharSequence msg,
                              CharSequence yes_btn_str, View.OnClickListener ok_click_Listener,
                              CharSequence no_btn_str, View.OnClickListener no_click_Listener) {
        // Forwards to the seven-argument displayDialog with canCancel false.
        displayDialog(title, msg, false, yes_btn_str, ok_click_Listener,
                no_btn_str, no_click_Listener);
    }

    /**
     * Shows a dialog with two buttons whose title and message are coloured
     * with the given HTML colours.
     *
     * @param title              CharSequence
     * @param msg                CharSequence
     * @param canCancel          boolean
     * @param yes_btn_str        CharSequence
     * @param ok_click_Listener  OnClickListener
     * @param no_btn_str         CharSequence
     * @param no_click_Listener  OnClickListener
     * @param titleTextSize      int
     * @param msgTextSize        int
     * @param titlemsgTextColor  String
     * @param msgTextColor       int
     * @param msgTextColorString String
     */
    public void displayDialog(CharSequence title, CharSequence msg,
                              boolean canCancel, CharSequence yes_btn_str,
                              View.OnClickListener ok_click_Listener, CharSequence no_btn_str,
                              View.OnClickListener no_click_Listener, int titleTextSize,
                              int msgTextSize, String titlemsgTextColor, int msgTextColor,
                              String msgTextColorString) {
        // The colours are inserted as text into an HTML font tag, so a title Hello with colour
        // #FF0000 becomes <font color='#FF0000'>Hello</font>; any markup inside title or msg is
        // parsed as HTML too.
        final String msgTextColorCCString = msgTextColorString;
        final String titleTextCCColor = titlemsgTextColor;

        Spanned titleSpanned = Html.fromHtml("<font color='" + titleTextCCColor
                + "'>" + title + "</font>");
        Spanned msgSpanned = Html.fromHtml("<font color='" + msgTextColorCCString
                + "'>" + msg + "</font>");

        // yes_btn_str and its listener go to the negative button slot and no_btn_str to the
        // positive one; msgTextColor is passed to setMessageTextColor in addition to the HTML
        // colour.
        CustomDialog dialog = new CustomDialog.Builder().setTitle(titleSpanned)
                .setMessage(msgSpanned).setTitleTextSize(titleTextSize).setMessageTextSize(msgTextSize)
                .setMessageTextColor(msgTextColor)
                .setNegativeButton(yes_btn_str, ok_click_Listener).setPositiveButton(no_btn_str, no_click_Listener)
                .setCancelable(canCancel).create();
        showDialog(dialog);
    }

    public void displayDialog(CharSequence title, CharSequence msg,
                              boolean canCancel, CharSequence yes_btn_str,
                              View.OnClickListener ok_click_Listener, CharSequence no_btn_str,
                              final View.OnClickListener no_click_Listener) {

        // Same slot order as the coloured variant: yes_btn_str on the negative button, no_btn_str
        // on the positive button.
        CustomDialog dialog = new CustomDialog.Builder().setTitle(title).setMessage(msg)
                .setNegativeButton(yes_btn_str, ok_click_Listener)
                .setPositiveButton(no_btn_str, no_click_Listener).setCancelable(canCancel).create();
        showDialog(dialog);
    }

    /**
     * Analytics is told first because ExitAlertFunction ends with System.exit, then services stop,
     * playback is released and music stopped. An exception is logged and skips the remaining
     * steps, so in that case the process keeps running.
     */
    public void exit() {

        try {
            MobclickAgent.onKillProcess(BaseActivity.this);

            closeService();

            PlaybackController.release(ApplicationController.getInstance());

            deleteNetCacheInfo();

            ExitAlertFunction();

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * ViewModelProvider.get returns the stored instance for a class when one exists, so repeated
     * calls share it, including across configuration changes.
     */
    @NonNull
    public <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        if (null == mActivityProvider) {
            mActivityProvider = new ViewModelProvider(this);
        }
        return mActivityProvider.get(modelClass);
    }

    /**
     * The cast needs the application to be an ApplicationController acting as the
     * ViewModelStoreOwner; the provider is cached per activity, but the store behind it is the
     * application's.
     */
    @NonNull
    public <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> modelClass) {
        if (null == mApplicationProvider) {
            mApplicationProvider = new ViewModelProvider((ApplicationController) getApplicationContext());
        }
        return mApplicationProvider.get(modelClass);
    }

    /**
     * Builds a fresh default Configuration on each call and writes it into the shared Resources
     * before returning them, so every access through here resets values such as fontScale to 1.
     */
    @Override
    public Resources getResources() {//取消系统字体调整
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Nothing happens when the soft input mode is exactly SOFT_INPUT_STATE_HIDDEN or when no view
     * has focus, because the window token comes from the focused view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        // The hiding the keyboard;
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (this.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns early while the activity is finishing or when showProgressBar has never created the
     * dialog.
     */
    public void hideProgressBar() {
        if (getThis().isFinishing()) {
            return;
        }

        if (wating_dialog == null) {
            return;
        }

        wating_dialog.dismiss();
    }

    /**
     * Hook for subclasses; sendMsg hands messages here directly, and the base version ignores
     * them.
     */
    public void initHandler(Message msg) {

    }

    public void initLayout() {

    }

    /**
     * Read in attachBaseContext, which runs before onCreate, so an override cannot rely on state
     * set in onCreate.
     */
    public boolean isModifyTextTheme() {
        return true;
    }

    /**
     * Checking for network connectivity.
     *
     * @return boolean networkConnected.
     */
    public boolean isNetworkConn() {
        return RequestHelper.isNetworkAvailable(this);
    }

    /**
     * Hides the loading dialog before the default back handling, then also passes this activity to
     * clearResource.
     */
    @Override
    public void onBackPressed() {
        hideProgressBar();
        super.onBackPressed();
        clearResource();
    }

    @Override
    public void onClick(View v) {
        // header_left is the back control stored by findAllButton; any other id goes to
        // bindClickView.
        if (v.getId() == R.id.header_left) {
            clearResource();
        } else {
            bindClickView(v.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findAllButton();
        ((ApplicationController) getApplication()).getActivityManager().addActivity(this);
        mImmersionBar = ImmersionBar.with(this);
        // mImmersionBar is created before initLayout runs, so status bar helpers called from
        // initLayout find it set.
        initLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as consumed; any other key returns false without reaching
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideProgressBar();
            clearResource();
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This callback runs only when the activity is recreated with saved state, so isrecycle is
        // set to 1 only on that path.
        DensityUtil.putInt(getThis(), "isrecycle", 1);

        pauseOnScroll = savedInstanceState.getBoolean(STATE_PAUSE_ON_SCROLL,
                false);
        pauseOnFling = savedInstanceState.getBoolean(STATE_PAUSE_ON_FLING,
                true);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The flags are written after super, under the STATE_ keys read back in
        // onRestoreInstanceState.
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PAUSE_ON_SCROLL, pauseOnScroll);
        outState.putBoolean(STATE_PAUSE_ON_FLING, pauseOnFling);
    }

    @Override
    public Activity getThis() {
        return this;
    }

    /**
     * Hook for clicks on any view other than header_left; receives the view id.
     */
    public void bindClickView(int resId) {

    }

    /**
     * Closes the DialogX WaitDialog from showLoadingDialog; it is separate from wating_dialog,
     * which showProgressBar and hideProgressBar manage.
     */
    public void dismissLoadingDialog() {
        WaitDialog.dismiss();
    }

    /**
     * Same as the seven-argument displayDialog; BaseFragment calls it under this name.
     */
    public void displayCancelableDialog(CharSequence title, CharSequence msg,
                                        boolean canCancel, CharSequence yes_btn_str,
                                        View.OnClickListener ok_click_Listener, CharSequence no_btn_str,
                                        View.OnClickListener no_click_Listener) {
        displayDialog(title, msg, canCancel, yes_btn_str, ok_click_Listener,
                no_btn_str, no_click_Listener);

    }

    public void findAllButton() {
        backImage = (LinearLayout) findViewById(R.id.header_left);
    }

    public LoginBackVo getLoginMember() {
        return GxtCacheHelper.getLoginInfo();
    }

    /**
     * Parses text in the pattern yyyy-MM-dd HH:mm in the default time zone and returns epoch
     * seconds by integer division, so 1,700,000,040,000 ms gives 1,700,000,040. Text that fails to
     * parse returns 0 after printing the trace.
     */
    public long systemTimes(String data) {
        String formatStr = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sd = new SimpleDateFormat(
                formatStr);
        Date date;
        long timesmap = 0;
        try {
            date = sd.parse(data);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timesmap = calendar.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timesmap;
    }

    /**
     * @param msg String
     */
    public void showLoadingDialog(String msg) {
        // Close it with dismissLoadingDialog.
        WaitDialog.show(msg);
    }

    /**
     * Uses the application context; toast(String) shows the same kind of toast with this activity
     * as context.
     */
    public void showToast(String text) {
        ToastUtil.show(getApplication(), text);
    }

    public void toast(String text) {
        ToastUtil.show(BaseActivity.this, text);
    }

    /**
     * Expects a TextView with id header_text in the current layout; findViewById returns null
     * otherwise.
     */
    public void setHead_Name(String head_str) {
        TextView textView = findViewById(R.id.header_text);
        textView.setText(head_str);
    }

    public void showToast(int resid) {
        ToastUtil.show(getApplication(), getString(resid));
    }

    /**
     * Does nothing once the activity is finishing; otherwise shows through the support fragment
     * manager, tagged with the dialog's getName value.
     */
    public void showDialog(HFXDialogFragment dialog) {
        if (isFinishing()) {
            return;
        }
        dialog.show(getSupportFragmentManager(), dialog.getName());
    }

    /**
     * Creates the LoadingDialog once with a fixed message and reuses it; show is skipped while it
     * is already showing, so repeated calls do not stack dialogs.
     */
    public void showProgressBar() {
        if (wating_dialog == null) {
            wating_dialog = new LoadingDialog(getThis(), "\u8bf7\u7a0d\u7b49...");
        }
        if (!wating_dialog.dialog.isShowing()) {
            wating_dialog.show();
        }
    }

    /**
     * Starts clazz from the given context, not necessarily this activity, with no extras or flags.
     */
    public void to(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public void setVisibility() {
        LinearLayout left = (LinearLayout) findViewById(R.id.header_left);
        left.setVisibility(View.VISIBLE);
    }

    public void registerEvent(Object object) {
        EventBus.getDefault().register(object);
    }

    /**
     * The isRegistered check makes a second unregister, or one for an object never registered, a
     * no-op.
     */
    public void unregisterEvent(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 态栏颜色，传资源id
     *
     * @param color
     */
    public void statusBarColor(@ColorRes int color) {
        // Needs onCreate to have set mImmersionBar; dark status bar font is requested with 0.2 as
        // the second argument.
        mImmersionBar.statusBarColor(color).statusBarDarkFont(true, (float) 0.2).init();
    }

    /**
     * 以给定的View作为状态栏，深色字体
     *
     * @param view
     */
    public void statusBarView(View view) {
        // Skips when either the bar or the view is null.
        if (mImmersionBar != null && view != null) {
            mImmersionBar.statusBarView(view).statusBarDarkFont(true, (float) 0.2).init();
        }
    }

    /**
     * 给定View顶部留出状态栏的高度
     *
     * @param view
     */
    public void titleBarMarginTop(View view) {
        if (mImmersionBar != null && view != null) {
            // Unlike titleBarMarginTopAndDarkFont, the font colour is left unchanged.
            mImmersionBar.transparentStatusBar().titleBarMarginTop(view).init();
        }
    }

    /**
     * 给定View顶部留出状态栏的高度，深色字体
     *
     * @param view
     */
    public void titleBarMarginTopAndDarkFont(View view) {
        if (mImmersionBar != null && view != null) {
            mImmersionBar.transparentStatusBar().titleBarMarginTop(view).statusBarDarkFont(true, (float) 0.2).init();
        }
    }

    /**
     * 按布局id给顶部留出状态栏的高度
     *
     * @param layoutID
     */
    public void titleBarMarginTop(@IdRes int layoutID) {
        // Unlike statusBarColor, this id-based variant returns when mImmersionBar is null.
        if (mImmersionBar == null) {
            return;
        }
        mImmersionBar.transparentStatusBar().titleBarMarginTop(layoutID).init();
    }

    /**
     * Builds a Message with only what set and calls initHandler on the calling thread; no Handler
     * queue is involved.
     */
    public void sendMsg(int Message) {
        Message msg = new Message();
        msg.what = Message;
        initHandler(msg);
    }
}
