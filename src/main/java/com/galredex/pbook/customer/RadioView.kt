/*
 * Compound view that plays one audio url with a play/stop toggle, showing an animated wave while
 * playing and the clip length in seconds. A click on the main layout stops a playing player or
 * prepares the url otherwise; the player's status callback then switches the icon and sets the
 * time text. The view binding lives from initView until release, which runs on detach.
 */
package com.galredex.pbook.customer

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.galredex.pbook.R
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.RadioViewBinding
import audio.player.AudioPlayer
import audio.player.OnPlayStatusListener

class RadioView : RelativeLayout, OnPlayStatusListener {
    var url: String? = null
    private var _binding: RadioViewBinding? = null
    private lateinit var audioManager: AudioPlayer

    /**
     * Throws once release has cleared _binding, so no binding access may follow detach.
     */
    private val binding: RadioViewBinding get() = _binding!!

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching so that addView below adds it as this layout's child.
        _binding = RadioViewBinding.inflate(inflater, this, false)
        addView(binding.root)
        audioManager = AudioPlayer()
        audioManager.setOnPlayStatusListener(this)
        binding.layMain.setOnClickListener { onPlayButtonClick(it) }
    }

    fun onPlayButtonClick(view: View) {
        if (audioManager.isPlaying) {
            audioManager.stop()
        } else {
            // Uses the current url, so it must be set before the user taps.
            audioManager.prepareSource(url)
        }
    }

    /**
     * Syncs the icon to the player's state when the caller needs to refresh it.
     */
    fun refreshPlayState() {
        if (audioManager.isPlaying) {
            showPlayingAnimation()
        } else {
            showIdleIcon()
        }
    }

    fun release() {
        _binding = null
        audioManager.release()
    }

    fun showPlayingAnimation() {
        binding.voicePic.setImageResource(R.drawable.twolevelradio_anim)
        val animationDrawable = binding.voicePic.drawable as AnimationDrawable
        animationDrawable.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        if (status == ShortAudioPlayStatus.Started) {
            // Integer division to whole seconds: 2500 gives 2", and anything under 1000 gives 0,
            // which is shown as 1".
            val duration = audioManager.duration / 1000
            binding.timeText.text = if(duration == 0) "1\"" else "${duration}\""
            showPlayingAnimation()
        } else {
            showIdleIcon()
        }
    }

    fun showIdleIcon() {
        binding.voicePic.setImageResource(R.drawable.play_wave03)
    }
}
