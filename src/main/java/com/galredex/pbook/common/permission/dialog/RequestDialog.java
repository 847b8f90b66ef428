/*
 * Shows a PermissionX rationale dialog for permissions that could not be obtained. onCreateView
 * inflates a view binding and onStart sizes and centres the window. onViewCreated fills the
 * message from the permission list. The library then gets the cancel and settings buttons and the
 * same list through the overridden getters. The binding exists only between onCreateView and
 * onDestroyView, so onViewCreated and the button getters work only inside that span.
 */
package com.galredex.pbook.common.permission.dialog;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.databinding.DialogRequestBinding;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;

import java.util.List;

public class RequestDialog extends RationaleDialogFragment {

    /**
     * Kept exactly as passed in; it feeds both the message text and getPermissionsToRequest.
     */
    public final List<String> permissions;

    public DialogRequestBinding binding;


    public RequestDialog(List<String> permissions) {
        this.permissions = permissions;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Colour 0 makes the window background fully transparent, so only the inflated layout's
        // own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        binding = DialogRequestBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onStart() {
        // Width is 88% of the screen's shorter side: the display height in landscape, the display
        // width in portrait. For example, a 1080x2400 portrait screen gives (int) 950.4 = 950
        // pixels. Any other orientation leaves the width as it was.
        int orientation = getResources().getConfiguration().orientation;
        Window window = getDialog().getWindow();
        WindowManager wm = window.getWindowManager();
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.getAttributes().width = (int) (size.y * 0.88f); //设置为竖屏默认宽度的88%
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.getAttributes().width = (int) (size.x * 0.88f); //设置为竖屏默认宽度的88%
        }
        window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT; //设置为高度自适应
        window.setGravity(Gravity.CENTER); //设置对话框的显示位置
        // DialogFragment shows its dialog in super.onStart, so the size and gravity are set before
        // that call.
        super.onStart();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a list that holds nothing but the notification permission gets this fixed text. A
        // list with notification plus other permissions goes through describePermissions.
        if(permissions.size() == 1 && permissions.contains(Manifest.permission.POST_NOTIFICATIONS)){
            binding.contentText.setText("获取[通知]权限失败,请在系统设置中开启[通知]权限后再使用该功能。");
        }else{
            String message = "获取权限失败,请在系统设置中开启"+describePermissions(permissions)+"权限后再使用该功能。";
            binding.contentText.setText(message);
        }
    }

    @Nullable
    @Override
    public View getNegativeButton() {
        return binding.cancelButton;
    }

    @NonNull
    @Override
    public View getPositiveButton() {
        return binding.settingButton;
    }

    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        return permissions;
    }

    /**
     * Appends one bracketed label for each recognised permission, in list order, with no
     * separators. Unrecognised permissions add nothing, and a null or empty list gives an empty
     * string. The two media permissions share one label, so a list with both images and video
     * repeats it.
     */
    public final String describePermissions(List<String> permissions){
        if(permissions == null || permissions.size() == 0){
            return"";
        }
        StringBuilder sb = new StringBuilder();
        for(String permission:permissions){
            if(Manifest.permission.CAMERA.equals(permission)){
                sb.append("[相机]");
            }else if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
                sb.append("[存储卡读取]");
            }else if(Manifest.permission.RECORD_AUDIO.equals(permission)){
                sb.append("[录音]");
            }else if(Manifest.permission.READ_PHONE_STATE.equals(permission)){
                sb.append("[读取手机状态]");
            }else if(Manifest.permission.POST_NOTIFICATIONS.equals(permission)){
                sb.append("[通知]");
            }else if(Manifest.permission.READ_MEDIA_IMAGES.equals(permission) || Manifest.permission.READ_MEDIA_VIDEO.equals(permission)){
                sb.append("[访问相册]");
            }
        }
        return sb.toString();
    }
}
