package com.galredex.pbook.customer.coolindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The thin loading bar over a web page: start() starts it (it creeps towards 90%), complete()
 * completes it and hides it.
 */
public class CoolIndicator extends ProgressBar {

    private ValueAnimator animator;

    public CoolIndicator(Context context) {
        this(context, null);
    }

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** Starts the bar for a page that begins loading. */
    public void start() {
        run(0, 90, 3000);
    }

    /** Completes the bar for a page that has finished loading, then hides it. */
    public void complete() {
        run(getProgress(), 100, 200);
    }

    private void run(int from, int to, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            setProgress((int) a.getAnimatedValue());
            if (getProgress() >= 100) {
                setVisibility(View.GONE);
            }
        });
        animator.start();
    }
}
