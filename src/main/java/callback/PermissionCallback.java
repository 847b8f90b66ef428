package callback;

import java.util.List;

/**
 * 权限请求结果回调(PermissionUtils)
 */
public interface PermissionCallback {
    /**
     * 全部授予时的回调
     */
    void onGranted(List<String> granted);

    /**
     * 有未授予权限时的回调
     */
    void onDenied(List<String> denied);
}
