/*
 * Compound view that shows a video cover, plays the url in a looping player without a controller,
 * and toggles play and pause on a tap on the root layout. setVideo loads the url and cover, and
 * the player's state callbacks then set which of the loading spinner, play icon and cover are
 * visible. pause, release and setSpeed pass through to the player for the host screen.
 */
package com.galredex.pbook.customer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galredex.pbook.R
import com.galredex.pbook.databinding.LayoutVideoViewBinding
import xyz.doikki.videoplayer.player.BaseVideoView
import app.util2.BitmapSaver
import app.util2.CommonUtils

class VideoView : ConstraintLayout, View.OnClickListener, BaseVideoView.OnStateChangeListener {
    private lateinit var binding: LayoutVideoViewBinding
    private var videoUrl: String? = null
    private var autoPlay = true

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initViews(context)
    }

    fun initViews(context: Context) {
        // Inflated without a parent, so the layout params are set here before the root is added:
        // full width, height wrapping its content.
        binding = LayoutVideoViewBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        addView(binding.root)
        // With no controller the player draws no controls of its own, so the root layout's click
        // handler is the only play and pause control.
        binding.videoView.setVideoController(null)
        // Looping restarts the video at its end instead of reaching a completed state.
        binding.videoView.setLooping(true)
        binding.videoView.addOnStateChangeListener(this)
        // onClick only acts on rootLayout's own id, so taps on rootLayout toggle playback.
        binding.rootLayout.setOnClickListener(this)
    }

    fun setVideo(url: String?, coverUrl: String?) {
        autoPlay = true
        videoUrl = url
        binding.videoView.setUrl(videoUrl)
        // The cover stays visible until a preparing, buffering or playing state hides it.
        binding.roundImage.visibility = View.VISIBLE
        if (coverUrl.isNullOrEmpty()) {
            // Without a cover url a 160 by 160 thumbnail is taken from the video url through
            // BitmapSaver.
            val bitmap = BitmapSaver.getVideoThumbnail(url, 160, 160)
            binding.roundImage.setImageBitmap(bitmap)
        } else {
            CommonUtils.loadImageWithDefaults(context, binding.roundImage,coverUrl,1)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.rootLayout.id -> {
                if (!binding.videoView.isPlaying()) {
                    binding.videoView.start()
                } else {
                    binding.videoView.pause()
                }
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // While the player loads, the spinner shows and both the play icon and the cover are
            // hidden.
            BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_BUFFERING ->{
                binding.loadingView.visibility = View.VISIBLE
                binding.playIcon.visibility = View.GONE
                binding.roundImage.visibility = View.GONE
            }
            // The prepared state keeps the spinner until playing or buffered hides it.
            BaseVideoView.STATE_PREPARED -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.playIcon.visibility = View.GONE
                binding.roundImage.visibility = View.GONE
            }
            BaseVideoView.STATE_PLAYING, BaseVideoView.STATE_BUFFERED -> {
                binding.loadingView.visibility = View.GONE
                binding.playIcon.visibility = View.GONE
                binding.roundImage.visibility = View.GONE
            }
            BaseVideoView.STATE_PAUSED -> {
                binding.loadingView.visibility = View.GONE
                binding.playIcon.visibility = View.VISIBLE
                binding.roundImage.visibility = View.GONE
            }

            else -> {
                binding.loadingView.visibility = View.GONE
                binding.playIcon.visibility = View.VISIBLE
                binding.roundImage.visibility = View.VISIBLE
            }
        }
    }

    fun pause() {
        binding.videoView.pause()
    }

    fun release() {
        binding.videoView.release()
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    fun setSpeed(speed: Float) {
        binding.videoView.setSpeed(speed)
    }

}
