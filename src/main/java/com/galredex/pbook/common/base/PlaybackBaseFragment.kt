/*
 * Connects to PlaybackService through a Media3 MediaController when the fragment starts and
 * releases that connection when it stops. Once the asynchronous connection completes,
 * attachPlayerListener applies the stored play mode, calls onControllerReady, sends the current
 * item's MusicInfo to updateMusicInfo, and registers a listener that forwards playing-state
 * changes and item transitions to the open hooks. The player helpers all go through getController,
 * so they do nothing until the session has connected. Playlists carry each MusicInfo as a
 * parcelable under the "MusicInfo" key in the metadata extras, and that key is how the current
 * item's info is read back.
 */
package com.galredex.pbook.common.base

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.util2.getAiPlayMode
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.galredex.pbook.bean.activity.musiclibrary.Music
import com.galredex.pbook.service.music.MusicInfo
import com.galredex.pbook.service.music.PlaybackService

open class PlaybackBaseFragment : BaseFragment() {

    /**
     * A fresh future is assigned on each onStart; because it is lateinit, calling any helper
     * before the first onStart throws.
     */
    lateinit var controllerFuture: ListenableFuture<MediaController>

    override fun onStart() {
        super.onStart()
        val sessionToken = SessionToken(
            requireActivity(),
            ComponentName(requireActivity(), PlaybackService::class.java)
        )
        controllerFuture = MediaController.Builder(requireActivity(), sessionToken).buildAsync()
        // This runs on whichever thread completes the future, because of the direct executor. The
        // future is done by then, so getController returns the controller unless the connection
        // failed or was cancelled.
        controllerFuture.addListener({
            attachPlayerListener()
        }, MoreExecutors.directExecutor())
    }

    override fun onStop() {
        super.onStop()
        // Releasing here pairs with the connection made in onStart, so each started period holds
        // exactly one connection.
        releaseController()
    }

    open fun onControllerReady() = Unit

    open fun onPlayingChanged(isPlaying: Boolean) = Unit

    open fun updateMusicInfo(musicInfo: MusicInfo?) = Unit

    /**
     * Steps through the codes reported by currentPlayMode: "0" enables shuffle and then reads as
     * "1"; "1" disables shuffle and sets repeat-one, giving "2"; "2" sets repeat-all, giving "0".
     */
    fun cyclePlayMode() {
        val player = getController() ?: return
        when (currentPlayMode()) {
            "0" -> {
                // Only the shuffle flag changes here, so the previous repeat mode is kept
                // underneath it.
                player.shuffleModeEnabled = true
            }

            "1" -> {
                player.shuffleModeEnabled = false
                player.repeatMode = Player.REPEAT_MODE_ONE
            }

            "2" -> {
                player.shuffleModeEnabled = false
                player.repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }

    /**
     * Replaces the whole queue and resets playback to the default position of the first item;
     * unlike setMusicList, it does not call prepare.
     */
    fun updateMusicList(musicList: List<MusicInfo>) {
        val player = getController() ?: return
        val items = musicList.map { musicInfo ->
            MediaItem.Builder()
                .setMediaId(musicInfo.getId())
                .setUri(musicInfo.getPlayPath())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist("示例书社")
                        .setTitle(musicInfo.getSongName())
                        .setArtworkUri(Uri.parse(musicInfo.getCoverUrl()))
                        .setExtras(Bundle().apply { putParcelable("MusicInfo", musicInfo) })
                        .build()
                )
                .build()
        }
        player.setMediaItems(items, true)
    }

    fun getController(): MediaController? {
        // Returns null until the session connects, or when the connection failed or was
        // cancelled, so every playback helper is a no-op then.
        return if (controllerFuture.isDone) runCatching { controllerFuture.get() }.getOrNull() else null
    }

    fun releaseController() {
        MediaController.releaseFuture(controllerFuture)
    }

    fun isMusicPlaying(): Boolean {
        return getController()?.isPlaying ?: false
    }

    fun startPlayback() {
        getController()?.play()
    }

    fun pausePlayback() {
        getController()?.pause()
    }

    fun togglePlayWhenReady() {
        val player = getController() ?: return
        // Flips the requested state rather than the actual one, so a player that is buffering with
        // playWhenReady true gets paused.
        player.playWhenReady = !player.playWhenReady
    }

    fun seekTo(value: Int) {
        // The value is taken as milliseconds within the current item.
        getController()?.seekTo(value.toLong())
    }

    fun seekToNextItem() {
        getController()?.seekToNextMediaItem()
    }

    fun seekToPreviousItem() {
        getController()?.seekToPreviousMediaItem()
    }

    fun seekToDefaultItem(index: Int) {
        getController()?.seekToDefaultPosition(index)
    }


    /**
     * The initial metadata is pushed by hand because the listener only reports transitions that
     * happen after it is added.
     */
    fun attachPlayerListener() {
        val player = getController() ?: return
        applyAiPlayMode()
        onControllerReady()
        updateFromMetadata(player.mediaMetadata)
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                this@PlaybackBaseFragment.onPlayingChanged(isPlaying)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // A null item maps to EMPTY, whose extras are null, so the hook receives null.
                updateFromMetadata(mediaItem?.mediaMetadata ?: MediaMetadata.EMPTY)
            }
        })
    }

    fun updateFromMetadata(mediaMetadata: MediaMetadata) {
        updateMusicInfo(mediaMetadata.extras?.getParcelable("MusicInfo"))
    }

    /**
     * "0" maps to repeat-all and "2" to repeat-one; any other value, including "1", leaves the
     * player's current modes unchanged.
     */
    fun applyAiPlayMode() {
        val player = getController() ?: return
        when (getAiPlayMode()) {
            "0" -> {
                player.shuffleModeEnabled = false
                player.repeatMode = Player.REPEAT_MODE_ALL
            }

            "2" -> {
                player.shuffleModeEnabled = false
                player.repeatMode = Player.REPEAT_MODE_ONE
            }
        }
    }

    fun clearPlaylist() {
        getController()?.clearMediaItems()
    }

    fun currentMusicInfo(): MusicInfo? {
        val metadata = getController()?.mediaMetadata ?: return null
        return metadata.extras?.getParcelable("MusicInfo")
    }

    /**
     * Only builds the items and does not touch the controller. No MusicInfo extras are set, so
     * currentMusicInfo returns null for these items.
     */
    fun buildMediaItems(baseUrl: String, musicList: ArrayList<Music>): List<MediaItem> {
        return musicList.map { music ->
            MediaItem.Builder()
                .setMediaId(music.mi)
                .setUri(baseUrl + music.ma)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist("示例书社")
                        .setTitle(music.sn)
                        .setAlbumTitle(music.pn)
                        .setArtworkUri(Uri.parse(baseUrl + music.mp))
                        .build()
                )
                .build()
        }
    }

    /** 设置新的播放列表 */
    fun setMusicList(musicList: List<MusicInfo>, startIndex: Int = 0) {
        val player = getController() ?: return
        val items = musicList.map { musicInfo ->
            MediaItem.Builder()
                .setMediaId(musicInfo.getId())
                .setUri(musicInfo.getPlayPath())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist("示例书社")
                        .setTitle(musicInfo.getSongName())
                        .setArtworkUri(Uri.parse(musicInfo.getCoverUrl()))
                        .setExtras(Bundle().apply { putParcelable("MusicInfo", musicInfo) })
                        .build()
                )
                .build()
        }
        // C.TIME_UNSET starts at the default position of the item at startIndex, and prepare then
        // begins loading it.
        player.setMediaItems(items, startIndex, C.TIME_UNSET)
        player.prepare()
    }

    fun durationMs(): Int {
        // An unknown duration comes back as C.TIME_UNSET and is reported as 0 rather than passed
        // on as a negative sentinel.
        return getController()?.duration?.takeIf { it != C.TIME_UNSET }?.toInt() ?: 0
    }

    /** "0": 顺序播放, "1": 随机播放, "2": 单曲循环 */
    fun currentPlayMode(): String {
        val player = getController() ?: return "0"
        // Shuffle is checked first, so shuffle combined with repeat-one still reads as "1".
        // Repeat-off and repeat-all both read as "0".
        return when {
            player.shuffleModeEnabled -> "1"
            player.repeatMode == Player.REPEAT_MODE_ONE -> "2"
            else -> "0"
        }
    }

    fun currentPositionMs(): Int {
        return getController()?.currentPosition?.toInt() ?: 0
    }

    fun currentItemIndex(): Int {
        return getController()?.currentMediaItemIndex ?: 0
    }

    /** 播放速度 */
    fun playbackSpeed(): Float {
        // Falls back to normal speed while no controller is connected.
        return getController()?.playbackParameters?.speed ?: 1F
    }

    /** 设置播放速度 */
    fun setSpeed(speed: Float) {
        getController()?.setPlaybackSpeed(speed)
    }
}
