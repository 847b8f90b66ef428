/*
 * Lets the user pick one of four audio playback speeds (0.8, 1.0, 1.25, 1.5) and hands the choice
 * back to the calling activity. The starting speed comes from the "bean" extra, and
 * updateSpeedViews highlights the matching label and moves the read-only bar to match. Tapping a
 * speed stores it, sets an OK result carrying the "speed" extra, and closes the screen. Back
 * closes the screen without setting a result.
 */
package com.galredex.pbook.activity.courseactivity.audiospeed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityAudiospeedLayoutBinding;

import app.util2.CommonUtils;

public class AudioSpeedActivity extends BaseActivity {
    public float speed = 1.0f;
    public ActivityAudiospeedLayoutBinding binding;

    @Override
    public void initLayout() {
        try {
            binding = ActivityAudiospeedLayoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Intent i = getIntent();
            // If the caller passes a value other than the four exact speeds, no label is
            // highlighted and the bar keeps its default position.
            speed = i.getFloatExtra("bean", 1f);
            binding.speedBar.setMax(100);
            // The bar has max 100 so the fixed positions 3, 35, 63 and 97 spread the four speeds
            // across it, and it is disabled so it only displays the speed.
            binding.speedBar.setEnabled(false);

            binding.waitView.setOnClickListener(v -> onWaitClicked(v));
            binding.speed08.setOnClickListener(v -> chooseSpeed08(v));
            binding.back.setOnClickListener(v -> onBackClicked(v));
            binding.speed10Layout.setOnClickListener(v -> chooseSpeed10(v));
            binding.speed125.setOnClickListener(v -> chooseSpeed125(v));
            binding.speed15.setOnClickListener(v -> chooseSpeed15(v));

            // False here, so opening the screen never sets a result; leaving without a choice
            // returns Android's default canceled result.
            updateSpeedViews(false);
        } catch (Exception e) {
            CommonUtils.logException(e);
            CommonUtils.showToast("AUDIOSPEED " + e.toString());
        }
    }

    private void chooseSpeed08(View v) {
        speed = 0.8f;
        updateSpeedViews(true);
        // The result is set inside updateSpeedViews before finish, so the caller receives the new
        // speed.
        finish();
    }

    private void chooseSpeed10(View v) {
        speed = 1;
        updateSpeedViews(true);
        finish();
    }

    private void chooseSpeed125(View v) {
        speed = 1.25f;
        updateSpeedViews(true);
        finish();
    }

    private void chooseSpeed15(View v) {
        speed = 1.5f;
        updateSpeedViews(true);
        finish();
    }

    public int selectedColor = Color.parseColor("#f5be41");
    public int normalColor = Color.parseColor("#ffffff");

    public final void updateSpeedViews(boolean speedChoosed) {
        // Exact float equality holds for the choose methods because they assign these same
        // literals; an incoming extra must match them bit for bit.
        if (speed == 0.8f) {
            binding.speed08.setTextColor(selectedColor);
            binding.speed10.setTextColor(normalColor);
            binding.speed125.setTextColor(normalColor);
            binding.speed15.setTextColor(normalColor);
            binding.speedBar.setProgress(3);
        }
        if (speed == 1f) {
            binding.speed08.setTextColor(normalColor);
            binding.speed10.setTextColor(selectedColor);
            binding.speed125.setTextColor(normalColor);
            binding.speed15.setTextColor(normalColor);
            binding.speedBar.setProgress(35);
        }
        if (speed == 1.25f) {
            binding.speed08.setTextColor(normalColor);
            binding.speed10.setTextColor(normalColor);
            binding.speed125.setTextColor(selectedColor);
            binding.speed15.setTextColor(normalColor);
            binding.speedBar.setProgress(63);
        }
        if (speed == 1.5f) {
            binding.speed08.setTextColor(normalColor);
            binding.speed10.setTextColor(normalColor);
            binding.speed125.setTextColor(normalColor);
            binding.speed15.setTextColor(selectedColor);
            binding.speedBar.setProgress(97);
        }
        // Only a user choice sets RESULT_OK; for example, choosing 1.25 returns "speed" = 1.25f.
        if (speedChoosed) {
            Intent i = new Intent();
            i.putExtra("speed", speed);
            setResult(RESULT_OK, i);
        }
    }

    @Override
    public void onPause() {
        // Zero resources turn off the transition animation as the screen goes away.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Only logs the tap, so touches on this view do nothing else.
     */
    public static void onWaitClicked(View v) {
        CommonUtils.logDebug("等待");
    }

    private void onBackClicked(View v) {
        finish();
    }
}
