/*
 * Requests runtime permissions through PermissionX, from an activity, a fragment or quietly, and
 * reports the outcome to a PermissionCallback. Before an activity or fragment request,
 * getRationaleMessage builds a text for missing camera, audio or media permissions. A non-empty
 * text is shown as a notification that stays until dismissed. The explain-reason step and the
 * result step both dismiss it: the explain step then opens a RequestDialog, and the result step
 * calls the callback and then deleteAppFolder. The quiet variant shows no notification and no
 * explanation dialog, and deletes nothing.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galredex.pbook.common.permission.dialog.RequestDialog;
import com.kongzue.dialogx.dialogs.PopNotification;

import app.util2.BitmapSaver;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.permissionx.guolindev.request.ExplainScope;

import callback.PermissionCallback;

public class PermissionUtils {

    /**
     * 获取权限说明信息
     * @param context
     * @param permissions
     * @return
     */
    public static String getRationaleMessage(Context context, String... permissions) {
        // Only permissions not yet granted are kept, so the text covers only what still has to be
        // asked for.
        List<String> permissionList = Arrays.asList(permissions);
        List<String> list = new ArrayList<>();
        for (String permission : permissionList) {
            if (isPermissionGranted(context, permission) == false)
                list.add(permission);
        }
        String msg = "";
        // Other permissions never produce text. If none of these five is missing, the result is
        // the empty string, which the request methods treat as "show no notification".
        if (list.contains(Manifest.permission.CAMERA) ||
                list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                list.contains(Manifest.permission.READ_MEDIA_IMAGES) ||
                list.contains(Manifest.permission.READ_MEDIA_VIDEO) ||
                list.contains(Manifest.permission.RECORD_AUDIO)) {
            StringBuilder stringBuilder = new StringBuilder();
            // Sections are appended in a fixed order (camera, then audio, then storage or media),
            // whatever order the permissions arrive in. The storage section appears once even when
            // several storage or media permissions are missing.
            if (list.contains(Manifest.permission.CAMERA)) {
                stringBuilder.append("摄像头权限申请\n" + "\n" + "“示例应用”需要访问您的相机\n" + "用于拍摄图片、录制短视频、扫一扫等功能\n");
            }
            if (list.contains(Manifest.permission.RECORD_AUDIO)) {
                stringBuilder.append("录音权限申请\n" + "\n" + "“示例应用”需要您的录音权限\n" + "用于拍摄视频、完成跟读任务等功能");
            }
            if (list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    list.contains(Manifest.permission.READ_MEDIA_IMAGES) ||
                    list.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                stringBuilder.append("存储卡/相册读取权限申请\n" + "\n" + "“示例应用”需要访问您的存储卡/相册\n" + "用于更换头像、完成任务、活动挑战、扫一扫等功能\n");
            }
            msg = stringBuilder.toString();
        }
        return msg;
    }

    /**
     * 删除App文件夹
     */
    public static void deleteAppFolder(Context ctx) {
        // Without write permission nothing is deleted.
        if (!PermissionUtils.isPermissionGranted(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return;
        String separator = System.getProperty("file.separator");
        // The path is a fixed-named folder directly under the external storage root, ending with a
        // separator.
        String pBookFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                separator +
                "com.example.app" +
                separator;
        File file = new File(pBookFolderPath);
        // Removing the folder and its contents is left to BitmapSaver.deleteDirectory.
        BitmapSaver.deleteDirectory(file);
    }

    /**
     * 处理 1. 获取权限 onRationaleRequest 权限说明
     * @param popNotification
     * @param dialogListener
     * @param permissionList
     */
    public static void onRationaleRequest(final PopNotification popNotification, final ExplainScope dialogListener, List<String> permissionList) {
        // The notification is null when getRationaleMessage returned an empty string, hence the
        // guard.
        if (popNotification != null)
            popNotification.dismiss();
        RequestDialog requestDialog = new RequestDialog(permissionList);
        // The dialog is handed to PermissionX's ExplainScope, which shows it for the permissions
        // in permissionList.
        dialogListener.showRequestReasonDialog(requestDialog);
    }

    /**
     * 处理 2. 获取权限 onActivityRequestResult 请求结果
     * @param popNotification
     * @param callback
     * @param activity
     * @param allGranted
     * @param granted
     * @param denied
     */
    public static void onActivityRequestResult(final PopNotification popNotification, PermissionCallback callback, FragmentActivity activity, boolean allGranted, List<String> granted, List<String> denied) {
        if (popNotification != null)
            popNotification.dismiss();
        if (callback != null) {
            // Exactly one of onGranted or onDenied runs: the granted list on success, the denied
            // list otherwise. A null callback gets nothing.
            if (allGranted == true)
                callback.onGranted(granted);
            else
                callback.onDenied(denied);
        }
        // Runs after every result, granted or not and with or without a callback. Whether anything
        // is removed depends only on the write-permission check inside deleteAppFolder.
        deleteAppFolder(activity);
    }


    /**
     * 处理 3. 获取权限 onRationaleRequest 权限说明
     * @param popNotification
     * @param dialogListener
     * @param permissionList
     */
    public static void onRationaleRequestRetry(final PopNotification popNotification, final ExplainScope dialogListener, List<String> permissionList) {
        // Same steps as onRationaleRequest; the fragment request path uses this one.
        if (popNotification != null)
            popNotification.dismiss();
        RequestDialog requestDialog = new RequestDialog(permissionList);
        dialogListener.showRequestReasonDialog(requestDialog);
    }

    /**
     * 处理 4. 获取权限 onFragmentRequestResult 请求结果
     * @param popNotification
     * @param callback
     * @param fragment
     * @param allGranted
     * @param granted
     * @param denied
     */
    public static void onFragmentRequestResult(final PopNotification popNotification, PermissionCallback callback, Fragment fragment, boolean allGranted, List<String> granted, List<String> denied) {
        if (popNotification != null)
            popNotification.dismiss();
        if (callback != null) {
            if (allGranted == true)
                callback.onGranted(granted);
            else
                callback.onDenied(denied);
        }
        // The folder check here uses the fragment's context.
        deleteAppFolder(fragment.getContext());
    }

    /**
     * 处理 5.
     * @param callback
     * @param allGranted
     * @param granted
     * @param denied
     */
    public static void onUtilsRequestResult(PermissionCallback callback, boolean allGranted, List<String> granted, List<String> denied) {
        // Unlike the activity and fragment variants, this dismisses no notification and deletes no
        // folder.
        if (callback != null) {
            if (allGranted == true)
                callback.onGranted(granted);
            else
                callback.onDenied(denied);
        }
    }

    /**
     * 判断权限是否开启
     * @param context
     * @param permission
     * @return
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Every grant check in this class and in PermissionChecker goes through this PermissionX
        // call.
        return PermissionX.isGranted(context, permission);
    }

    /**
     * 使用Fragment请求权限
     * @param fragment
     * @param callback
     * @param permissions
     */
    public static void requestPermissionsFromFragment(Fragment fragment, PermissionCallback callback, String... permissions) {
        String msg = getRationaleMessage(fragment.getContext(), permissions);
        // noAutoDismiss keeps the text on screen until the explain or result step dismisses it;
        // both lambdas capture this same instance.
        final PopNotification popNotification = msg.isEmpty() ? null : PopNotification.show(msg).noAutoDismiss();
        // The explain-reason handler receives the list of permissions PermissionX passes for
        // explanation. The result handler receives the all-granted flag with the granted and
        // denied lists.
        PermissionX.init(fragment).permissions(permissions)
                .onExplainRequestReason(((dialogListener, list) -> {
                    onRationaleRequestRetry(popNotification, dialogListener, list);
                }))
                .request((allGranted, granted, denied) -> {
                    onFragmentRequestResult(popNotification, callback, fragment, allGranted, granted, denied);
                });
    }

    /**
     * 请求启动权限 FragmentActivity
     */

    /**
     * 使用FragmentActivity请求权限
     * @param activity
     * @param callback
     * @param permissions
     */
    public static void requestPermissionsFromActivity(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        String msg = getRationaleMessage(activity, permissions);
        final PopNotification popNotification = msg.isEmpty() ? null : PopNotification.show(msg).noAutoDismiss();
        PermissionX.init(activity).permissions(permissions)
                .onExplainRequestReason(((dialogListener, list) -> {
                    onRationaleRequest(popNotification, dialogListener, list);
                }))
                .request((allGranted, granted, denied) -> {
                    onActivityRequestResult(popNotification, callback, activity, allGranted, granted, denied);
                });
    }

    /**
     * 请求启动权限， FragmentActivity， 不提示用户权限说明
     */

    /**
     * 此方法不提示用户权限说明
     * @param activity
     * @param callback
     * @param permissions
     */
    public static void requestPermissionsQuietly(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // No rationale text is built and no explain-reason handler is registered here.
        PermissionX.init(activity).permissions(permissions)
                .request(((allGranted, granted, denied) -> {
                    onUtilsRequestResult(callback, allGranted, granted, denied);
                }));
    }
}
