/*
 * Wraps one Android MediaPlayer that plays a URL or path string or an asset descriptor, and
 * reports each state change through notifyStatus to an optional listener. Each load method resets
 * the player, sets the data source and calls prepareAsync. onPrepared then seeks if asked, starts
 * playback, applies the stored speed and reports Started. sourceUrl and sourceLoaded let
 * playSource pause or resume instead of reloading when it is given the same source again. After
 * release the MediaPlayer is freed, so no other method should be called.
 */
package audio.player

import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import com.galredex.pbook.ApplicationController
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.util.CommonUtils

class AudioPlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Last string source set by playSource, prepareSource or playSourceWithTag, and passed to the
     * completion and error listeners. playAsset and playSourceAt leave it unchanged, so after an
     * asset ends the listeners get the previous string, or null.
     */
    var sourceUrl: String? = null
    /**
     * Set only by playSourceWithTag and read back through tag.
     */
    var sourceTag: Any? = null
    /**
     * Set by playSourceAt and used in onPrepared; every other load method clears it so that no old
     * position is reused.
     */
    private var seekOnPrepare: Boolean = false
    private var seekPosition: Int = 0
    /**
     * When true, playSource with the same sourceUrl toggles pause and play instead of reloading.
     */
    private var sourceLoaded: Boolean = false
    /**
     * Last status passed to notifyStatus.
     */
    private var playStatus: ShortAudioPlayStatus? = null
    private var statusListener: OnPlayStatusListener? = null
    private var completeListener: OnPlaybackCompleteListener? = null
    private var errorListener: OnPlaybackErrorListener? = null
    private val mediaPlayer = MediaPlayer()
    /**
     * Requested rate, kept so onPrepared can apply it to each newly prepared source.
     */
    private var speed = 1f
    /**
     * Reads the rate the player really uses; if reading playbackParams throws, it returns the last
     * requested speed instead, e.g. 1.5 after setSpeed(1.5f).
     */
    val speed2: Float
        get() {
            return try {
                val playbackParams = mediaPlayer.playbackParams
                playbackParams.speed
            } catch (e: Exception) {
                speed
            }
        }

    val isPlaying: Boolean
        get() {
            return mediaPlayer.isPlaying
        }

    val duration: Int
        get() {
            return mediaPlayer.duration
        }

    val currentPosition: Int
        get() {
            return mediaPlayer.currentPosition
        }

    val tag: Any?
        get() {
            return sourceTag
        }

    /**
     * The player sends its prepared, completion and error callbacks to this object.
     */
    init {
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

    /**
     * Because of the guard, a second pause call reports no second Paused status.
     */
    fun pause() {
        if (isPlaying) {
            mediaPlayer.pause()
            notifyStatus(ShortAudioPlayStatus.Paused)
        }
    }

    fun play() {
        if (!isPlaying) {
            mediaPlayer.start()
            notifyStatus(ShortAudioPlayStatus.Started)
        }
    }

    /**
     * stop is called only while playing; reset and release always follow.
     */
    fun release() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    /**
     * Records the status before notifying, so playStatus is updated even when there is no
     * listener.
     */
    fun notifyStatus(status: ShortAudioPlayStatus?) {
        this.playStatus = status
        if (statusListener != null) {
            statusListener!!.onPlayStatusChange(status)
        }
    }

    override fun onCompletion(player: MediaPlayer?) {
        notifyStatus(ShortAudioPlayStatus.PlaybackCompleted)
        if (completeListener != null)
            completeListener!!.onPlaybackComplete(sourceUrl)
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        notifyStatus(ShortAudioPlayStatus.Error)
        if (errorListener != null)
            errorListener!!.onError(sourceUrl)
        return true
    }

    /**
     * Playback starts on every prepare, including one begun by prepareSource, and seeking happens
     * before the start. Speed is applied after start, and the order of reports is Prepared then
     * Started.
     */
    override fun onPrepared(player: MediaPlayer?) {
        notifyStatus(ShortAudioPlayStatus.Prepared)

        if (seekOnPrepare) {
            seekTo(seekPosition)
            mediaPlayer.start()

        } else {
            mediaPlayer.start()
        }
        try {
            val playbackParams = mediaPlayer.playbackParams
            playbackParams.speed = speed
            mediaPlayer.playbackParams = playbackParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyStatus(ShortAudioPlayStatus.Started)
    }

    fun setSpeed(mSpeed: Float) {
        try {
            // Stored first, so a later prepare still uses the new rate even if applying it now
            // throws.
            speed = mSpeed
            if (isPlaying) {
                val playbackParams = mediaPlayer.playbackParams
                playbackParams.speed = mSpeed
                mediaPlayer.playbackParams = playbackParams
            } else {
                val playbackParams = mediaPlayer.playbackParams
                playbackParams.speed = mSpeed
                mediaPlayer.playbackParams = playbackParams
                // Applying playback params starts playback, so pause again
                mediaPlayer.pause()
            }
        } catch (e: Exception) {
            speed = mSpeed
        }

    }

    /**
     * The pause-music broadcast is sent even when the source is null or empty. Example:
     * playSource("a") loads a; a second playSource("a") pauses it, a third resumes it;
     * playSource("b") resets and loads b.
     */
    fun playSource(source: String?) {
        CommonUtils.sendPauseMusicBroadcast(ApplicationController.instance)
        if (source.isNullOrEmpty()) return

        seekOnPrepare = false

        // The same source toggles between pause and play
        if (sourceUrl == source && sourceLoaded) {
            if (isPlaying) {
                mediaPlayer.pause()
                notifyStatus(ShortAudioPlayStatus.Paused)
            } else {
                mediaPlayer.start()
                notifyStatus(ShortAudioPlayStatus.Started)
            }
        } else {
            mediaPlayer.reset()

            mediaPlayer.setDataSource(source)
            notifyStatus(ShortAudioPlayStatus.Initialized)

            mediaPlayer.prepareAsync()
            notifyStatus(ShortAudioPlayStatus.Preparing)
        }

        sourceUrl = source
        sourceLoaded = true
    }

    /**
     * Looping is on by default. sourceLoaded is cleared, so a later playSource with the old URL
     * reloads it.
     */
    fun playAsset(descriptor: AssetFileDescriptor?, looping:Boolean = true) {
        CommonUtils.sendPauseMusicBroadcast(ApplicationController.instance)
        if (descriptor == null) return

        seekOnPrepare = false
        mediaPlayer.reset()
        sourceLoaded = false

        mediaPlayer.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
        mediaPlayer.isLooping = looping
        notifyStatus(ShortAudioPlayStatus.Initialized)

        mediaPlayer.prepareAsync()
        notifyStatus(ShortAudioPlayStatus.Preparing)
    }

    /**
     * Unlike playSource, it always reloads, even when given the same source.
     */
    fun prepareSource(source: String?) {
        CommonUtils.sendPauseMusicBroadcast(ApplicationController.instance)
        if (source.isNullOrEmpty()) return

        sourceUrl = source
        sourceLoaded = true
        seekOnPrepare = false

        mediaPlayer.reset()

        mediaPlayer.setDataSource(source)
        notifyStatus(ShortAudioPlayStatus.Initialized)

        mediaPlayer.prepareAsync()
        notifyStatus(ShortAudioPlayStatus.Preparing)
    }

    /**
     * Always reloads like prepareSource, and also stores the tag, which may be null.
     */
    fun playSourceWithTag(source: String?, tag: Any? = null) {
        CommonUtils.sendPauseMusicBroadcast(ApplicationController.instance)
        if (source.isNullOrEmpty()) return

        sourceUrl = source
        sourceTag = tag
        sourceLoaded = true
        seekOnPrepare = false

        mediaPlayer.reset()

        mediaPlayer.setDataSource(source)
        notifyStatus(ShortAudioPlayStatus.Initialized)

        mediaPlayer.prepareAsync()
        notifyStatus(ShortAudioPlayStatus.Preparing)
    }

    /**
     * Sends no pause-music broadcast. The position is in milliseconds and is applied in
     * onPrepared. Clearing sourceLoaded makes a following playSource reload rather than toggle.
     */
    fun playSourceAt(source: String?, position: Int) {
        if (source.isNullOrEmpty()) return

        seekPosition = position
        seekOnPrepare = true
        sourceLoaded = false

        mediaPlayer.reset()

        mediaPlayer.setDataSource(source)
        notifyStatus(ShortAudioPlayStatus.Initialized)

        mediaPlayer.prepareAsync()
        notifyStatus(ShortAudioPlayStatus.Preparing)
    }

    /**
     * A stopped MediaPlayer must be prepared again, so clearing sourceLoaded makes the next
     * playSource reload.
     */
    fun stop() {
        mediaPlayer.stop()
        sourceLoaded = false
        notifyStatus(ShortAudioPlayStatus.Stopped)
    }

    fun setOnPlaybackCompleteListener(l: OnPlaybackCompleteListener) {
        completeListener = l
    }

    fun setOnPlaybackErrorListener(l: OnPlaybackErrorListener) {
        errorListener = l
    }

    fun setOnPlayStatusListener(l: OnPlayStatusListener) {
        statusListener = l
    }

    fun reset() {
        mediaPlayer.reset()
    }

    fun seekTo(position: Int) {
        mediaPlayer.seekTo(position)
    }

    fun setLooping(looping: Boolean) {
        mediaPlayer.isLooping = looping
    }

    fun setVolume(left: Float, right: Float) {
        mediaPlayer.setVolume(left, right)
    }
}
