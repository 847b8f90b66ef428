/*
 * Extensions for views and text views. They set drawable backgrounds, visibility, typefaces,
 * gradient text, grayscale rendering and a counting number animation, and pass image loading
 * through to ImageLoader2. Most return their receiver through also, so calls can be chained.
 * Plain-function forms take the view as an argument, accept whole-pixel radii and apply to many
 * views at once. Where such a form has the same JVM signature as an extension, @JvmName gives it a
 * separate name. A few small helpers convert dp, save bitmaps and suspend until an animator
 * finishes.
 */
@file:JvmName("ViewKt")

package app.util2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.annotation.RawRes

import image.ImageLoader2

import java.io.FileOutputStream

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sets a filled oval background of the given color
 */
fun View.setOvalBackground(color: Int) = also {
    // Replaces any existing background. The oval fills the view's bounds.
    ShapeDrawable(OvalShape()).apply {
        paint.color = color
        paint.style = Paint.Style.FILL
        background = this
    }
}

fun TextView.setGradientColors(
    colors: Array<String>, tile: Shader.TileMode = Shader.TileMode.CLAMP
) {
    // Posting defers the shader until the message queue runs, after a newly attached view has
    // usually been measured. With a measuredHeight of 0 the gradient would have no height.
    post { applyGradientColors(colors, tile) }
}

private fun TextView.applyGradientColors(colors: Array<String>, tile: Shader.TileMode) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse. LinearGradient
    // needs at least two colors.
    val colorsInt = colors.map(Color::parseColor).toIntArray()
    // A vertical gradient from the top of the text view to its measured bottom. Null positions
    // space the colors evenly.
    paint.shader = LinearGradient(
        0f, 0f, 0f, measuredHeight.toFloat(), colorsInt, null, tile
    )
    invalidate()
}

/**
 * Saturation 0 turns every color gray. The paint on a hardware layer applies that filter to
 * everything the view draws, including its children.
 */
fun View.toGrayscale() = also {
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    colorMatrix.setSaturation(0f)
    val colorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = colorMatrixColorFilter
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

fun View.setRoundedBackground(
    color: Int, radius: Float = 0f
) =
    also {
        // RoundRectShape takes eight values, one x and y radius pair per corner. Repeating one
        // radius rounds all four corners equally.
        ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    radius, radius, radius, radius, radius, radius, radius, radius
                ), null, null
            )
        ).apply {
            paint.color = color
            paint.style = Paint.Style.FILL
            background = this
        }
    }

fun View.setCornerBackground(
    color: Int,
    leftTopRadius: Float = 0f,
    rightTopRadius: Float = 0f,
    leftBottomRadius: Float = 0f,
    rightBottomRadius: Float = 0f
) =
    also {
        // The pairs run clockwise from the top-left corner. This is why the bottom-right radius
        // comes before the bottom-left one.
        ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    leftTopRadius,
                    leftTopRadius,
                    rightTopRadius,
                    rightTopRadius,
                    rightBottomRadius,
                    rightBottomRadius,
                    leftBottomRadius,
                    leftBottomRadius
                ), null, null
            )
        ).apply {
            paint.color = color
            paint.style = Paint.Style.FILL
            background = this
        }
    }

fun View.setStrokedBackground(
    color: Int, radius: Float = 0f, strokeColor: Int, strokeWidth: Int = 1
) = also {
    GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
        // Stroke width is in pixels and defaults to 1.
        setStroke(strokeWidth, strokeColor)
        shape = GradientDrawable.RECTANGLE
        background = this
    }
}

fun TextView.animateNumber(number: Number, duration: Long) {
    // Counts from 0 up to the number over the duration, at a constant rate.
    val currentFloat = ValueAnimator.ofFloat(0f, number.toFloat()).setDuration(duration)
    // Only a Float gets two decimals, so 12.5f ends as "12.50". Every other Number is rounded to a
    // whole number, so a frame at 41.6 shows "42".
    val format = "%1$01." + (if (number is Float) "2" else "0") + "f"
    currentFloat.interpolator = LinearInterpolator()
    currentFloat.addUpdateListener(TextCountUpdateListener(this, format))
    currentFloat.start()
}

fun TextView.setBold() = also{
    typeface = Typeface.DEFAULT_BOLD
}

fun TextView.setItalic() = also{
    // A null family with a style picks the default typeface in that style. The current family is
    // dropped and bold is replaced.
    setTypeface(null, Typeface.ITALIC)
}

fun View.setVisible() = also {
    visibility = View.VISIBLE
}

fun ImageView.loadDrawableRes(context: Context, @DrawableRes @RawRes @Nullable src: Int) {
    ImageLoader2.loadResource(context, src, this)
}

fun ImageView.loadImageUrl(context: Context, url: String, offset: Int) {
    ImageLoader2.loadUrl(context, url, offset, this)
}

fun ImageView.loadImage(context: Context?, url: String?, vararg offset: Int) {
    ImageLoader2.loadUrlWithParams(context, this, url, *offset)
}

fun View.setGone() = also {
    visibility = View.GONE
}

fun View.setInvisible() =also{
    visibility = View.INVISIBLE
}

/**
 * True only for a non-null string with at least one character.
 */
fun String?.isNotNullOrEmpty() : Boolean{
    return !this.isNullOrEmpty()
}

/*
 * The forms that callers use besides the ones above: plain calls taking the view, radii in whole
 * pixels, and the short names.
 */

fun setVisible(vararg views: View) = views.forEach { it.setVisible() }

fun setGone(vararg views: View) = views.forEach { it.setGone() }

fun setInvisible(vararg views: View) = views.forEach { it.setInvisible() }

fun setBold(vararg views: TextView) = views.forEach { it.setBold() }

/**
 * Named apart from the extension, which compiles to the same static signature taking a nullable
 * String.
 */
@JvmName("isNotNullOrEmptyOf")
fun isNotNullOrEmpty(str: String?): Boolean = str.isNotNullOrEmpty()

/**
 * Lets whole-pixel radii resolve to the Float form.
 */
fun View.setRoundedBackground(color: Int, radius: Int) = this.setRoundedBackground(color, radius.toFloat())

/**
 * Needs its own JVM name, because the Int extension above compiles to the same (View, int, int)
 * signature.
 */
@JvmName("setRoundedBackgroundOf")
fun setRoundedBackground(view: View, color: Int, cornerRadiusPx: Int) = view.setRoundedBackground(color, cornerRadiusPx)

fun View.setCornerBackground(
    color: Int, leftTopRadius: Int, rightTopRadius: Int, leftBottomRadius: Int, rightBottomRadius: Int
) = this.setCornerBackground(
    color, leftTopRadius.toFloat(), rightTopRadius.toFloat(), leftBottomRadius.toFloat(), rightBottomRadius.toFloat()
)

@JvmName("setCornerBackgroundOf")
fun setCornerBackground(
    view: View, color: Int, leftTopRadius: Int, rightTopRadius: Int, leftBottomRadius: Int, rightBottomRadius: Int
) = view.setCornerBackground(color, leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius)

fun View.setStrokedBackground(color: Int, radius: Int, strokeColor: Int, strokeWidth: Int) =
    this.setStrokedBackground(color, radius.toFloat(), strokeColor, strokeWidth)

@JvmName("loadImageOf")
fun loadImage(view: ImageView, context: Context?, url: String?, vararg offset: Int) =
    view.loadImage(context, url, *offset)

@JvmName("loadImageUrlOf")
fun loadImageUrl(view: ImageView, context: Context?, url: String?, offset: Int) =
    ImageLoader2.loadUrl(context, url, offset, view)

@JvmName("loadDrawableResOf")
fun loadDrawableRes(view: ImageView, context: Context, src: Int) = view.loadDrawableRes(context, src)

/** dp to pixels by the screen density; the context may be null. */
fun Context?.dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** Writes the bitmap as PNG to the file at path; a null bitmap writes nothing. */
fun Bitmap?.saveToFile(path: String) {
    // A null bitmap returns before the file is opened, so no file is created or truncated.
    val bitmap = this ?: return
    // PNG is lossless and ignores the quality value. The use block closes the stream even when
    // compress throws.
    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Suspends until the animator ends or is cancelled. The caller starts the animator. If it has
 * already ended before this listener is added, the call stays suspended until the coroutine is
 * cancelled.
 */
suspend fun Animator.awaitAnimationEnd() = suspendCancellableCoroutine<Unit> {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            // A cancelled animator also reports its end, so resume only once
            if (it.isActive) it.resume(Unit)
        }

        override fun onAnimationEnd(animation: Animator) {
            // The isActive guard matters because resuming a continuation twice throws
            // IllegalStateException.
            if (it.isActive) it.resume(Unit)

        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    // Cancelling the coroutine cancels the animator. Its callbacks then find the continuation
    // inactive and do not resume it.
    it.invokeOnCancellation { cancel() }
}
