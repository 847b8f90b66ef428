/*
 * Default hooks for exercise pages: the animation methods do nothing and the getters return null
 * or 0, so subclasses override only what they use. setPlaying swaps the icon view between an
 * animation drawable, started on play, and a static image, and it acts only when the icon view and
 * both resources are supplied.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView;

public class ExerciseBaseFragment extends Fragment {
    public void startAnimation() {

    }

    public void stopAnimation() {
    }

    public void resetAnimation() {

    }

    public SpanTextView getAudioTextView() {
        return null;
    }

    public int getStaticIconRes() {
        return 0;
    }

    public int getAnimationRes() {
        return 0;
    }

    public ImageView getIconView() {
        return null;
    }
    public void setPlaying(boolean isPlaying) {
        if (getIconView() != null && getStaticIconRes() != 0 && getAnimationRes() != 0) {
            if (isPlaying) {
                getIconView().setImageResource(getAnimationRes());
                Drawable drawable = getIconView().getDrawable();
                // The animation resource must inflate to an AnimationDrawable or this cast throws.
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.start();
            } else {
                getIconView().setImageResource(getStaticIconRes());
            }
        }
    }
}
