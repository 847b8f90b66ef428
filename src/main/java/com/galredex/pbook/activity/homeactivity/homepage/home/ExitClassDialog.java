/*
 * Shows a centred confirmation dialog with cancel and confirm areas. Each click reports to the
 * optional ExitListener and then dismisses the dialog.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.DialogExitClassBinding;

public class ExitClassDialog extends DialogFragment {

    public static final String TAG = "ExitClassDialog";

    public DialogExitClassBinding binding;
    /**
     * May be null; the clicks then only dismiss the dialog.
     */
    public ExitListener listener;

    /**
     * 绑定点击事件
     */
    public final void bindClicks() {
        binding.cancelLayout.setOnClickListener(this::onCancelClick);
        binding.confirmLayout.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing.
     */
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.confirm();
        }
        dismiss();
    }

    /**
     * 创建对话框
     * @param savedInstanceState 数据
     * @return 对话框
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super builds the dialog, so it is applied first.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gif_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogExitClassBinding.inflate(inflater, container, false);
        bindClicks();
        return binding.getRoot();
    }

    /**
     * 设置窗口显示样式
     */
    @Override
    public void onStart() {
        super.onStart();
        // Tapping outside closes the dialog without calling either listener method.
        getDialog().setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getDialog().getWindow();
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is 82% of the screen. For example, a 1080-pixel-wide display gives (int)(1080
        // × 0.82) = 885 pixels, while the height follows the content.
        lp.width = (int) (dm.widthPixels * 0.82);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public String getDialogTag() {
        return TAG;
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons; neither is called when the dialog closes any other way.
     */
    public interface ExitListener {

        void cancel();

        void confirm();
    }


}
