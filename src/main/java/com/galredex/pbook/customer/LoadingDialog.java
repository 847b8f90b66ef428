/*
 * Shows a full-screen loading overlay with no title as a DialogFragment, with its loading view
 * reading an upload message. The style is set in onCreateDialog, the layout is inflated through
 * view binding in onCreateView, and onStart stretches the existing dialog window and stops outside
 * taps from closing it.
 */
package com.galredex.pbook.customer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.DialogLoadingBinding;

/**
 * 带有Loading动画的自定义Dialog
 */
public class LoadingDialog extends DialogFragment {

    public DialogLoadingBinding binding;
    public static final String TAG = "LoadingDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style has to be set before calling super, because the base class reads it when it
        // builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gif_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogLoadingBinding.inflate(inflater, container, false);
        binding.loadingView.setText("正在上传...");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops the reference to the view hierarchy once the fragment is
        // destroyed.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        //触摸Dialog以外的地方不关闭
        getDialog().setCanceledOnTouchOutside(false);
        //设置窗口居中并占满全屏
        Window dialogWindow = getDialog().getWindow();
        // Changes to lp take effect only when they are passed back through setAttributes below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns the same fixed string as TAG.
     */
    public String getName() {
        return "LoadingDialog";
    }
}
