/*
 * Shows a dialog fragment with a message, three selectable options and cancel/confirm buttons, and
 * reports the chosen option index to a listener. setMessage must be called before the view is
 * created, because setupViews copies message into the layout during onCreateView. Tapping an
 * option stores its index (0, 1 or 2) and restyles all three options so only that one looks
 * selected. Confirm passes selectedIndex to the listener and dismisses the dialog; cancel only
 * dismisses. onStart centres the window at 90% of screen width and 40% of screen height, and lets
 * a tap outside close it.
 */
package com.galredex.pbook.activity.homeactivity.live.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.DialogLiveBanBinding;

public class LiveBanDialog extends DialogFragment {
    public final static String TAG = "LiveBanDialog";

    public DialogLiveBanBinding binding;
    public String message;
    public OnOptionSelectedListener listener;
    /**
     * Stays 0 if the user confirms without tapping any option, so the first option is reported by
     * default.
     */
    public int selectedIndex = 0; // 0, 1, 2

    public String getTagName() {
        return TAG;
    }

    /**
     * Has no visible effect once onCreateView has run, since the text is set only once, in
     * setupViews.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super builds the dialog, so the created dialog uses the
        // title-less custom style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gif_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogLiveBanBinding.inflate(inflater, container,false);
        setupViews();
        return binding.getRoot();
    }
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // A tap outside closes the dialog the same way cancel does, without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // On a 1080x2400 screen this gives 1080*9/10 = 972 px wide and 2400*4/10 = 960 px high.
        // Multiplying before the integer division keeps the result from being truncated early.
        params.width = d.widthPixels * 9 / 10;//设置dialog宽度为屏幕的9/10
        params.height = d.heightPixels *4/ 10; //设置dialog高度为屏幕的4/10
        window.setAttributes(params);
    }

    public final void setupViews() {
        binding.messageText.setText(message);
        
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.firstOption.setOnClickListener(this::selectFirstOption);
        binding.secondOption.setOnClickListener(this::selectSecondOption);
        binding.thirdOption.setOnClickListener(this::selectThirdOption);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // With no listener set, confirm still dismisses the dialog but reports nothing.
        if (listener != null) {
            listener.onOptionSelected(selectedIndex);
        }
        dismiss();
    }

    private void selectFirstOption(View view) {
        // Every select method restyles all three options, so exactly one option carries the
        // selected look at a time.
        selectedIndex = 0;
        applySelectedStyle(binding.firstOption);
        applyUnselectedStyle(binding.secondOption);
        applyUnselectedStyle(binding.thirdOption);
    }

    private void selectSecondOption(View view) {
        selectedIndex = 1;
        applySelectedStyle(binding.secondOption);
        applyUnselectedStyle(binding.firstOption);
        applyUnselectedStyle(binding.thirdOption);
    }

    private void selectThirdOption(View view) {
        selectedIndex = 2;
        applySelectedStyle(binding.thirdOption);
        applyUnselectedStyle(binding.secondOption);
        applyUnselectedStyle(binding.firstOption);
    }

    public final void applySelectedStyle(TextView textView) {
        // Selected look is white text on the 10px-radius orange background. applyUnselectedStyle
        // restores the c33 text on the white 5dp background.
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.bg_btn_radius_10px_ff9a30);
    }

    public final void applyUnselectedStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.c33));
        textView.setBackgroundResource(R.drawable.bg_btn_radius_5dp_ffffff);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }
}
