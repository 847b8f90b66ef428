/*
 * Speed picker shown as a panel docked to the bottom edge, offering five rows for 0.8, 1.0, 1.25,
 * 1.5 and 2x. The caller sets the current speed and a listener before showing it; onCreateView
 * inflates the binding and highlights the matching row, a row tap reports its speed and dismisses,
 * and onStart sizes the window to a full-width, half-height, undimmed panel.
 */
package com.galredex.pbook.widget.simpleplay;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.DialogSpeedVBinding;

public class SpeedDialogV extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "SpeedDialogH";
    public TextView speedTwoLabel;
    public TextView speedOnePointFiveLabel;
    public TextView speedPointEightLabel;
    public TextView speedOnePointTwoFiveLabel;
    public float speed;
    public OnSpeedSelectedListener speedListener;

    public final void initView() {
        binding.oneLayout.setOnClickListener(this);
        binding.twoLayout.setOnClickListener(this);
        binding.threeLayout.setOnClickListener(this);
        binding.fourLayout.setOnClickListener(this);
        binding.fiveLayout.setOnClickListener(this);


        // Exact float equality against the same literals the rows send; any other value, including
        // an unset 0, highlights the 1.0 row. setSpeed must run before onCreateView for the
        // highlight to match.
        if (0.8f == speed) {
            highlightSpeed(binding.oneText, binding.oneImage);
        } else if (1.25f == speed) {
            highlightSpeed(binding.threeText, binding.threeImage);
        } else if (1.5f == speed) {
            highlightSpeed(binding.fourText, binding.fourImage);
        } else if (2f == speed) {
            highlightSpeed(binding.fiveText, binding.fiveImage);
        } else {
            highlightSpeed(binding.twoText, binding.twoImage);
        }
    }

    /**
     * Only the chosen row turns white and shows its image; the other rows keep the layout's look.
     */
    public final void highlightSpeed(TextView textView, ImageView imageView) {
        textView.setTextColor(getResources().getColor(R.color.white));
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each row sends its fixed multiplier, and the dialog dismisses after the tap whether or
        // not a listener is set.
        switch (v.getId()) {
            case R.id.ll_one:
                if (speedListener != null) {
                    speedListener.onSpeedSelected(0.8f);
                }
                dismiss();
                break;
            case R.id.ll_two:
                if (speedListener != null) {
                    speedListener.onSpeedSelected(1.0f);
                }
                dismiss();
                break;
            case R.id.ll_three:
                if (speedListener != null) {
                    speedListener.onSpeedSelected(1.25f);
                }
                dismiss();
                break;
            case R.id.ll_four:
                if (speedListener != null) {
                    speedListener.onSpeedSelected(1.5f);
                }
                dismiss();
                break;
            case R.id.ll_five:
                if (speedListener != null) {
                    speedListener.onSpeedSelected(2f);
                }
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the dialog, or it does not
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    public DialogSpeedVBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 使用 ViewBinding 加载布局
        binding = DialogSpeedVBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only after super.onStart; tapping outside closes the
        // panel.
        getDialog().setCanceledOnTouchOutside(true);

        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity with a height of 5/10 of the screen: on a 2000 px tall display the panel
        // is 1000 px high, with integer division truncating any fraction.
        window.setGravity(Gravity.BOTTOM);


        //计算高度
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = (dm.heightPixels * 5 / 10);
        // Assigning the flags replaces the window's previous flags; dimAmount 0 leaves the content
        // behind at full brightness.
        wl.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        wl.dimAmount = 0;
        window.setAttributes(wl);


    }

    /**
     * Receives one of the five row multipliers.
     */
    public interface OnSpeedSelectedListener {
        void onSpeedSelected(float speed);
    }

    public String getName() {
        return TAG;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSpeedListener(OnSpeedSelectedListener speedListener) {
        this.speedListener = speedListener;
    }


}
