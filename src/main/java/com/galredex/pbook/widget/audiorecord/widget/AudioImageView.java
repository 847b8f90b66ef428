package com.galredex.pbook.widget.audiorecord.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;

/**
 * A picture that plays its audio when tapped (an audio button of AudioBtnManager): the picture
 * (imageView), a play icon in its middle (iconView) and a speaker icon at its
 * bottom right (rightImageView), which blinks while the audio plays. info keeps
 * the label and name of what it shows.
 */
public class AudioImageView extends BaseAudioBtn {

    public static class Info {
        public String label;
        public String name;
    }

    public ImageView imageView;
    public ImageView iconView;
    public ImageView rightImageView;
    public Info info;
    public int playType;

    public AudioImageView(Context context) {
        super(context);
    }

    public AudioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void resetView() {
        removeAllViews();
        FrameLayout frame = new FrameLayout(getContext());
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout picture = new LinearLayout(getContext()); // the screens size the picture with LinearLayout params
        picture.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iconView = new ImageView(getContext());
        frame.addView(iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightImageView = new ImageView(getContext());
        frame.addView(rightImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (info == null) {
            info = new Info();
        }
        setOnClickListener(v -> playProgram());
    }

    // ---- the audio and its manager ----

    /** How the playing state shows: 2 leaves the icons to the screen's listener. */
    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void playAudio(String url, int type, boolean autoPlay) {
        setProgram(url, type, autoPlay);
        playProgram();
    }

    // ---- the playing state, shown by the manager ----

    public long startAnimation() {
        if (playType != 2 && rightImageView != null) {
            rightImageView.animate().alpha(0.3f).setDuration(400).withEndAction(() -> rightImageView.setAlpha(1f)).start();
        }
        return delayMillis;
    }

    public void stopAnimation() {
        resetAnimation();
    }

    public void resetAnimation() {
        if (rightImageView != null) {
            rightImageView.animate().cancel();
            rightImageView.setAlpha(1f);
        }
    }

    public long updateProgress() {
        return startAnimation();
    }

    public void showStopped() {
        resetAnimation();
    }
}
