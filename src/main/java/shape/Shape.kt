package shape

import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The shape of one confetti piece, drawn by drawShape into a square of the piece's size.
 */
sealed interface Shape {

    /** The whole square. */
    object Rectangle : Shape

    /** A circle filling the square; rect is reused for each draw. */
    object Oval : Shape {
        val rect = RectF()
    }

    /** A band across the middle of the square, fraction of its height. */
    class Partial(val fraction: Float) : Shape

    /** A drawable, tinted with the piece's color when isTinted, fraction of the square high. */
    class DrawableFill(val drawable: Drawable, val isTinted: Boolean = true, val fraction: Float = 1f) : Shape
}
