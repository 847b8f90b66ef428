/*
 * Plays a list of drawable resources as a frame animation by driving an ObjectAnimator over frame
 * indices and loading each frame into the view background through Glide. Callers must call
 * playFrames to build the animator and then start to run it; stop cancels and drops it, so start
 * does nothing until playFrames is called again. An optional end listener fires when the animator
 * ends.
 */
package com.galredex.pbook.customer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 用来播放逐帧动画, 使用ObjectAnimator逐帧切换背景, 可以监听动画结束
 */
class FrameAnimView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Animator.AnimatorListener {
    private lateinit var listener: () -> Unit
    private var frames: List<Int> = mutableListOf()
    private var animator: ObjectAnimator? = null
    private var currentFrame = -1

    /**
     * The animator's update listener calls this with each frame index.
     */
    private fun setAnimationFrame(frame: Int) {
        // Several update ticks map to the same index, so this guard loads each frame only once per
        // change.
        if (frame == currentFrame) {
            return
        }

        if (context == null) {
            return
        }
        currentFrame = frame
        // Glide loads the resource id asynchronously at 150 by 150, so the background changes when
        // the load completes, not within this call.
        Glide.with(context.applicationContext).load(frames[frame]).into(object :
            SimpleTarget<Drawable>(150, 150) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                background = resource
            }
        })
    }


    fun playFrames(frames: List<Int>?, repeatCount: Int) {
        if (frames == null) {
            return
        }
        this.frames = frames
        val anim = ObjectAnimator()
        animator = anim
        anim.target = this@FrameAnimView
        anim.setPropertyName("animationFrame")
        // Animates the index across the whole list: for 25 frames the values run from 0 to 24.
        anim.setIntValues(0, frames.size - 1)
        // Gives each frame about 40 ms; 25 frames take 1000 ms per cycle, evenly spread by the
        // linear interpolator.
        anim.duration = frames.size * 40L
        anim.repeatMode = ValueAnimator.RESTART
        // The animator plays repeatCount + 1 cycles, or loops endlessly with
        // ValueAnimator.INFINITE.
        anim.repeatCount = repeatCount
        anim.interpolator = LinearInterpolator()
        anim.addListener(this)
        anim.addUpdateListener { setAnimationFrame(it.animatedValue as Int) }
        invalidate()
    }

    fun start() {
        val anim = this.animator
        anim?.start()
    }

    fun stop() {
        animator?.let {
            it.cancel()
            animator = null
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // listener is lateinit, so it is only invoked once setOnAnimEndListener has been called.
        if (::listener.isInitialized) {
            // For a running animator this also fires after stop, because cancelling an Android
            // Animator reports both cancel and end.
            listener.invoke()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    fun setOnAnimEndListener(listener: () -> Unit) {
        this.listener = listener
    }
}
