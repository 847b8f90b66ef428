/*
 * Answers two permission questions using the application-wide context.
 */
package app.permission;

import android.Manifest;

import com.galredex.pbook.ApplicationController;

import util.PlatformHelper;

/**
 * 检查权限
 */
public class PermissionChecker {

    /**
     * 判断是否有读取手机状态权限
     * @return
     */
    public static boolean hasPhoneStatePermission() {
        return PermissionUtils.isPermissionGranted(ApplicationController.getInstance(), Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 读写存储权限
     * @return
     */
    public static boolean hasStoragePermission() {
        // Storage counts as available when the platform helper reports scoped storage, without
        // checking WRITE_EXTERNAL_STORAGE; otherwise that permission must be granted.
        return PlatformHelper.INSTANCE.hasScopedStorage()
                || PermissionUtils.isPermissionGranted(ApplicationController.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
