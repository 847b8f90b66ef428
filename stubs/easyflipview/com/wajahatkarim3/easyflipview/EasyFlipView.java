// Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview, not served from Maven Central): a card with two
// faces, its first child the back and its second the front (shown first); flipTheView turns it over
// around its vertical axis and changes getCurrentFlipState at once.
package com.wajahatkarim3.easyflipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A flip runs in two halves of flipDuration (integer division, so 400 gives 200 ms each): the
 * whole view turns from 0 to 90 degrees, the children swap visibility, then it turns from -90 to
 * 0; while flipping is set, flipTheView calls are dropped.
 */
public class EasyFlipView extends FrameLayout {
    public enum FlipState {
        FRONT_SIDE, BACK_SIDE
    }

    private FlipState flipState = FlipState.FRONT_SIDE;
    private int flipDuration = 400;
    private boolean flipping;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCameraDistance(8000 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            getChildAt(0).setVisibility(INVISIBLE);
            getChildAt(1).setVisibility(VISIBLE);
        }
    }

    public FlipState getCurrentFlipState() {
        return flipState;
    }

    public boolean isFrontSide() {
        return flipState == FlipState.FRONT_SIDE;
    }

    public boolean isBackSide() {
        return flipState == FlipState.BACK_SIDE;
    }

    public void setFlipDuration(int flipDuration) {
        this.flipDuration = flipDuration;
    }

    public void flipTheView() {
        if (getChildCount() < 2 || flipping) {
            return;
        }
        final View out = flipState == FlipState.FRONT_SIDE ? getChildAt(1) : getChildAt(0);
        final View in = flipState == FlipState.FRONT_SIDE ? getChildAt(0) : getChildAt(1);
        flipState = flipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        flipping = true;
        ObjectAnimator turnOut = ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f).setDuration(flipDuration / 2);
        turnOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(INVISIBLE);
                in.setVisibility(VISIBLE);
                ObjectAnimator turnIn = ObjectAnimator.ofFloat(EasyFlipView.this, "rotationY", -90f, 0f).setDuration(flipDuration / 2);
                turnIn.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flipping = false;
                    }
                });
                turnIn.start();
            }
        });
        turnOut.start();
    }
}
