/*
 * Renders each frame's animated value into the TextView through the given format string, as
 * animateNumber's counting animation runs.
 */
package app.util2

import android.animation.ValueAnimator
import android.widget.TextView

class TextCountUpdateListener(
    private val view: TextView,
    private val format: String
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.text = String.format(format, animation.animatedValue)
    }
}
