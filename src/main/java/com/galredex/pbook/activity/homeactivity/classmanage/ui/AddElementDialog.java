/*
 * Shows a bottom-anchored, full-width dialog with five options (camera, local, video, audio,
 * cancel) that report indices 0 to 4 to a listener. The view binding is created in onCreateView
 * and cleared in onDestroyView, and onStart positions the window. setOptionSelectListener must be
 * called before any option is tapped, because each click handler calls the listener directly.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.app.Dialog;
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
import androidx.fragment.app.DialogFragment;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.DialogTaskCompleteBinding;

/**
 * 添加元素弹框
 */
public class AddElementDialog extends DialogFragment {

    public DialogTaskCompleteBinding binding;
    public static final String TAG = "AddElementDialog";

    public OptionSelectListener listener;

    public interface OptionSelectListener {
        void onOptionSelected(int type);
    }

    /**
     * Mapping is camera 0, local 1, video 2, audio 3, cancel 4; cancel is still reported to the
     * listener.
     */
    public final void initView() {
        binding.camera.setOnClickListener(view -> onOption0Click(view));
        binding.local.setOnClickListener(view -> onOption1Click(view));
        binding.video.setOnClickListener(view -> onOption2Click(view));
        binding.audio.setOnClickListener(view -> onOption3Click(view));
        binding.cancel.setOnClickListener(view -> onOption4Click(view));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so the dialog is built with it.
        setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogTaskCompleteBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to avoid holding destroyed
        // views.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);

        Window win = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口出现的位置
        win.setGravity(Gravity.BOTTOM);
        // Full width, content height and bottom gravity place the dialog as a sheet along the
        // bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    public void setOptionSelectListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Options 0 and 4 dismiss before notifying, while 1 to 3 notify first and then dismiss.
     */
    private void onOption0Click(View view) {
        dismiss();
        listener.onOptionSelected(0);
    }

    private void onOption1Click(View view) {
        listener.onOptionSelected(1);
        dismiss();
    }

    private void onOption2Click(View view) {
        listener.onOptionSelected(2);
        dismiss();
    }

    private void onOption3Click(View view) {
        listener.onOptionSelected(3);
        dismiss();
    }

    private void onOption4Click(View view) {
        dismiss();
        listener.onOptionSelected(4);
    }

    public String getName() {
        return "AddElementDialog";
    }
}
