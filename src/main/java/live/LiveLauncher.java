/*
 * Opens a live room as an audience member. It pauses music and shows a wait dialog, then picks a
 * display nickname and a login identifier from the cached login info and logs in to the app server
 * with that identifier. When login succeeds, it sets the user id and runs the room setup with the
 * project's custom layout. A successful result records the room and anchor as the last visited.
 * The two public entry points do the same steps; launchLiveAndFinish also finishes its Activity
 * once setup reports back, whatever the result.
 */
package live;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.common.base.callback.Callbacks;
import com.aliyun.aliinteraction.common.roombase.Const;
import com.aliyun.aliinteraction.liveroom.LivePrototype;
import com.aliyun.aliinteraction.uikit.uibase.util.LastLiveSp;
import com.aliyun.auiappserver.AppServerTokenManager;
import com.aliyun.auipusher.LiveRole;
import com.galredex.pbook.R;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.CommonUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.HashMap;

import app.user.GxtCacheHelper;

import app.util2.DeviceUtils;
import app.util2.FormatUtils;

import config.AppConfig;

import toast.ToastUtil;

/**
 * 直播间启动工具类
 */
public class LiveLauncher {

    /**
     * 启动直播（在 Fragment 或非 Activity 环境中使用）
     *
     * @param context    上下文
     * @param liveId     直播间 ID
     * @param anchorId   主播 ID
     * @param extensions 附加参数（用于从 userExtensionKey 获取 userExtension）
     */
    public static void launchLive(Context context, String liveId, String anchorId,
                                  HashMap<String, String> extensions) {
        CommonUtils.sendPauseMusicBroadcast(context);
        // Every path below closes this dialog with WaitDialog.dismiss: the login error and the setup
        // result, whether it succeeds or fails.
        WaitDialog.show("正在加载直播间...");

        // The custom layout is set before login and setup begin, so the room built later uses it.
        initLiveLayout();

        // Requires cached login info, since its fields are read without a check.
        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        String name = loginBackVo.getCustomer_name();
        if (TextUtils.isEmpty(name)) {
            String phone = loginBackVo.getCustomer_phone();
            if (TextUtils.isEmpty(phone)) {
                // Used only when both the customer name and the phone are empty.
                name = "小恐龙";
            } else {
                // Keeps the first 3 and the last characters from index 7 on, e.g. "13812345678"
                // becomes "138****5678"; a phone shorter than 7 is shown as it is.
                name = phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
            }
        } else {
            // Only an 11-character name that FormatUtils.isDigits accepts is masked, so
            // "13912345678" becomes "139****5678", while "Alice" or a 10-digit name is kept as it
            // is.
            if (FormatUtils.isDigits(name) && name.length() == 11) {
                name = name.substring(0, 3) + "****" + name.substring(7);
            }
        }
        // Final copies are needed because the anonymous Callback captures them, and name is
        // reassigned above, so it is not effectively final.
        final String nick = name;
        // With hasCustomerLevel2 true the anchor id serves as the identity, otherwise the customer
        // id does. The same value is passed as both login arguments.
        final String identifier = DeviceUtils.hasCustomerLevel2() ? anchorId : loginBackVo.getCustomer_id();

        AppServerTokenManager.login(identifier, identifier, new Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The user id is set before setup, so the room runs under the identity that just
                // logged in.
                Const.setUserId(identifier);
                LivePrototype.OpenLiveParam params = new LivePrototype.OpenLiveParam();
                params.nick = nick;
                params.liveId = liveId;
                // Both entry points always join as audience; no other role is chosen here.
                params.role = LiveRole.AUDIENCE;
                // extensions must be non-null. A missing key gives a null userExtension.
                params.userExtension = extensions.get(AppConfig.userExtensionKey.getKey());

                LivePrototype.getInstance().setup(context, params,
                        new Callbacks.Lambda<>((result, errorCode, errorMessage) ->
                                handleLiveResult(result, liveId, anchorId, errorCode, errorMessage)));
            }

            @Override
            public void onError(com.aliyun.aliinteraction.base.Error error) {
                // Login failures show the server's message and stop here; setup never runs and no
                // Activity is finished.
                ToastUtil.show(context, error.msg);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 启动直播并结束 Activity（在 Activity 环境中使用）
     *
     * @param activity   Activity 上下文
     * @param liveId     直播间 ID
     * @param anchorId   主播 ID
     * @param extensions 附加参数
     */
    public static void launchLiveAndFinish(Activity activity, String liveId, String anchorId,
                                            HashMap<String, String> extensions) {
        // These steps mirror launchLive; only the setup result handler differs.
        CommonUtils.sendPauseMusicBroadcast(activity);
        WaitDialog.show("正在加载直播间...");

        initLiveLayout();

        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        String name = loginBackVo.getCustomer_name();
        if (TextUtils.isEmpty(name)) {
            String phone = loginBackVo.getCustomer_phone();
            if (TextUtils.isEmpty(phone)) {
                name = "小恐龙";
            } else {
                name = phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
            }
        } else {
            if (FormatUtils.isDigits(name) && name.length() == 11) {
                name = name.substring(0, 3) + "****" + name.substring(7);
            }
        }
        final String nick = name;
        final String identifier = DeviceUtils.hasCustomerLevel2() ? anchorId : loginBackVo.getCustomer_id();

        AppServerTokenManager.login(identifier, identifier, new Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
                Const.setUserId(identifier);
                LivePrototype.OpenLiveParam params = new LivePrototype.OpenLiveParam();
                params.nick = nick;
                params.liveId = liveId;
                params.role = LiveRole.AUDIENCE;
                params.userExtension = extensions.get(AppConfig.userExtensionKey.getKey());

                LivePrototype.getInstance().setup(activity, params,
                        new Callbacks.Lambda<>((result, errorCode, errorMessage) ->
                                handleLiveResultAndFinish(result, liveId, anchorId, activity, errorCode, errorMessage)));
            }

            @Override
            public void onError(com.aliyun.aliinteraction.base.Error error) {
                ToastUtil.show(activity, error.msg);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 初始化直播间 UI 布局
     */
    public static void initLiveLayout() {
        // 替换直播间，使用项目自定义的UI
        LivePrototype.getInstance().setLiveLayoutRes(R.layout.activity_custom_live);
    }

    /**
     * 处理直播结果（成功时记录最近一次的直播间）
     */
    private static void handleLiveResult(boolean result, String liveId, String anchorId,
                                          String errorCode, String errorMessage) {
        if (result) {
            // When liveId is null, the errorCode string is stored as the last live id instead.
            LastLiveSp.INSTANCE.setLastLiveId(liveId == null ? errorCode : liveId);
            LastLiveSp.INSTANCE.setLastLiveAnchorId(anchorId);
        }
        // Dismissed on both outcomes, ending the wait dialog opened in launchLive.
        WaitDialog.dismiss();
    }

    /**
     * 处理直播结果（成功时记录最近一次的直播间，并结束 Activity）
     */
    private static void handleLiveResultAndFinish(boolean result, String liveId, String anchorId,
                                                   Activity activity, String errorCode, String errorMessage) {
        if (result) {
            LastLiveSp.INSTANCE.setLastLiveId(liveId == null ? errorCode : liveId);
            LastLiveSp.INSTANCE.setLastLiveAnchorId(anchorId);
        }
        // Runs on failure too, so the calling screen closes whether or not the room opened.
        activity.finish();
        WaitDialog.dismiss();
    }
}
