package util

import android.widget.TextView

/**
 * Animation helpers of the result screens.
 */
object AnimUtils {

    /** The counting text listener (app.util2.TextCountUpdateListener) for a ValueAnimator. */
    @Suppress("FunctionName")
    fun TextCountUpdateListener(view: TextView, format: String) = app.util2.TextCountUpdateListener(view, format)
}
