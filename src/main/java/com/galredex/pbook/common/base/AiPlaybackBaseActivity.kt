/*
 * Base activity that drives the shared playback service through a media session controller. The
 * controller connects asynchronously in onStart and is released in onStop, so it is usable only
 * between them. Each control method returns quietly, or gives a default, when the connection is
 * not ready. Subclasses react through three open hooks: controller ready, current track changed
 * and playing state changed. Play mode is encoded as "0" for sequential, "1" for shuffle and "2"
 * for single repeat.
 */
package com.galredex.pbook.common.base

import android.content.ComponentName
import android.os.Bundle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.util2.getAiPlayMode
import app.util2.getPlayPosition
import app.util2.getPlayPositionKey
import app.util2.saveAiPlayMode
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.galredex.pbook.service.music.MusicInfo
import com.galredex.pbook.service.music.PlaybackService

open class AiPlaybackBaseActivity : BaseActivity() {

    /**
     * Assigned only in onStart, so calling any method here before the first onStart throws an
     * uninitialized-property error.
     */
    lateinit var controllerFuture: ListenableFuture<MediaController>
    // 获取 MediaController
    fun getController(): MediaController? {
        // Returns null while the connection is pending, and also when get() throws because the
        // connection failed or was cancelled.
        return if (controllerFuture.isDone) runCatching { controllerFuture.get() }.getOrNull() else null
    }

    fun setPlaybackSpeed(speed: Float) {
        getController()?.setPlaybackSpeed(speed)
    }

    fun getDuration(): Int {
        // An unknown duration, C.TIME_UNSET, becomes 0. Known values are narrowed from Long
        // milliseconds to Int.
        return getController()?.duration?.takeIf { it != C.TIME_UNSET }?.toInt() ?: 0
    }

    fun setMusicList(musicList:List<MusicInfo>,index:Int = 0) {//用于改变播放列表，并播放指定位置的节目
        // index must lie within musicList, because the resume check below reads musicList[index].
        val controller = getController() ?: return
        pause()
        val mediaItems = musicList.map { music ->
            MediaItem.Builder()
                .setMediaId(music.getId())
                .setUri(music.getPlayPath())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist("童趣电台")
                        .setTitle(music.getSongName())
                        .setExtras(Bundle().apply { putParcelable("MusicInfo", music) })
                        .build()
                )
                .build()
        }
        // 设置播放列表
        controller.setMediaItems(mediaItems,index,C.TIME_UNSET)
        // 准备播放器
        controller.prepare()
        // Resumes a saved position only when it belongs to the item being started. A saved
        // position of 0 or less leaves playback at the item's start.
        if (getPlayPositionKey() == musicList[index].getId()) {
            val q = getPlayPosition()
            if (q > 0) {
                seekTo(q)
            }
        }
        play()
    }
    fun loadMusicList(musicList:List<MusicInfo>) {
        val controller = getController() ?: return

        val mediaItems = musicList.map { music ->
            MediaItem.Builder()
                .setMediaId(music.getId())
                .setUri(music.getPlayPath())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist("童趣电台")
                        .setTitle(music.getSongName())
                        .setExtras(Bundle().apply { putParcelable("MusicInfo", music) })
                        .build()
                )
                .build()
        }

        // 替换播放列表并重置播放位置
        controller.setMediaItems(mediaItems, true)
    }


    fun clearPlaylist() {
        val controller = getController() ?: return
        controller.clearMediaItems() // 清除播放列表
    }

    override fun onStart() {
        super.onStart()
        val sessionToken = SessionToken(this, ComponentName(this, PlaybackService::class.java))
        // A new future is built on every onStart and released in onStop, so returning to the
        // activity reconnects.
        controllerFuture = MediaController.Builder(this, sessionToken).buildAsync()
        // directExecutor runs the listener on whichever thread completes the future. By then
        // isDone is true, so getController() returns non-null unless the connection failed or was cancelled.
        controllerFuture.addListener({
            addPlayerListener()
        }, MoreExecutors.directExecutor())
    }

    open fun onControllerReady() {
        // 控制器就绪后调用
    }

    open fun onCurrentMusicChanged(music: MusicInfo?) {

    }

    open fun onIsPlayingChanged2(isPlaying: Boolean) {
    }

    fun updateCurrentMusic(mediaMetadata: MediaMetadata) {
        val currentMusic = mediaMetadata.extras?.getParcelable<MusicInfo>("MusicInfo")
        onCurrentMusicChanged(currentMusic)
    }

    fun isPlaying():Boolean{
        return getController()?.isPlaying?:false
    }

    fun seekTo(seekMs:Int) {
        val controller = getController() ?: return
        controller.seekTo(seekMs.toLong())

    }
    fun addPlayerListener() {
        val controller = getController() ?: return
        // Order matters: the stored mode is applied first, then subclasses are told the controller
        // is ready, then they receive the current track before any change event arrives.
        applyStoredMode()
        onControllerReady()
        // 获取当前播放的音频信息
        val mediaMetadata = controller.mediaMetadata
        updateCurrentMusic(mediaMetadata)
        // The listener belongs to this controller instance and goes away when it is released in
        // onStop.
        controller.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onIsPlayingChanged2(isPlaying)
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                updateCurrentMusic(mediaMetadata)
            }
        })

    }
    override fun onStop() {
        super.onStop()
        // 释放控制器，Activity 不可见时释放资源
        releaseController()
    }
    fun releaseController() {
        MediaController.releaseFuture(controllerFuture)
    }
    fun pause() {
        val controller = getController() ?: return
        controller.pause()
    }
    fun stop() {
        val controller = getController() ?: return
        controller.stop()
    }
    fun play() {
        val controller = getController() ?: return
        controller.play()
    }
    fun togglePlay() {
        val controller = getController() ?: return
        // 切换 playWhenReady
        controller.playWhenReady = !controller.playWhenReady
    }

    fun next() {
        val controller = getController() ?: return
        controller.seekToNextMediaItem()
        // Moving to the next item also restarts playback if it was paused.
        if(!controller.isPlaying){
            controller.play()
        }

    }
    fun getCurrentMusicInfo():MusicInfo? {
        val controller = getController() ?: return null
        return controller.mediaMetadata.extras?.getParcelable<MusicInfo>("MusicInfo")
    }
    fun getCurrentPosition():Int {
        val controller = getController() ?: return 0
        return controller.currentPosition.toInt()
    }
    fun getMode():String {
        val controller = getController() ?: return "0"
        // Shuffle takes precedence over repeat mode. REPEAT_MODE_ALL and any other repeat value
        // report "0".
        return if (controller.shuffleModeEnabled) {
            "1" //随机
        } else {
            when (controller.repeatMode) {
                Player.REPEAT_MODE_OFF -> {
                    "0" //顺序
                }
                Player.REPEAT_MODE_ONE -> {
                    "2" //单曲
                }
                else -> { "0"}
            }
        }
    }
    fun cycleMode() {
        val controller = getController() ?: return
        // Cycles "0" → "1" → "2" → "0". Entering shuffle keeps the existing repeat mode. Unlike
        // setMode, nothing is saved with saveAiPlayMode.
        when (getMode()) {
            "0" -> { // 顺序播放 -> 随机播放
                controller.shuffleModeEnabled = true
            }
            "1" -> { // 随机播放 -> 单曲循环
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ONE
            }
            "2" -> { // 单曲循环 -> 顺序播放
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }
    fun setMode(mode:String) {
        val controller = getController() ?: return
        // Only "0" and "2" are handled. Any other value, including "1", changes and saves nothing.
        if(mode == "0"){
            //顺序播放
            controller.shuffleModeEnabled = false
            controller.repeatMode = Player.REPEAT_MODE_ALL
            saveAiPlayMode("0")
        }else if(mode == "2"){
            //单曲循环
            controller.shuffleModeEnabled = false
            controller.repeatMode = Player.REPEAT_MODE_ONE
            saveAiPlayMode("2")
        }
    }

    fun applyStoredMode(){
        val controller = getController() ?: return
        // Uses the same mapping as setMode but does not save. A null or unrecognized stored value
        // leaves the controller's modes unchanged.
        val mode:String? = getAiPlayMode()
        if(mode == "0"){
            //顺序播放
            controller.shuffleModeEnabled = false
            controller.repeatMode = Player.REPEAT_MODE_ALL
        }else if(mode == "2"){
            //单曲循环
            controller.shuffleModeEnabled = false
            controller.repeatMode = Player.REPEAT_MODE_ONE
        }
    }
    fun previous() {
        val controller = getController() ?: return
        controller.seekToPreviousMediaItem()
        if(!controller.isPlaying){
            controller.play()
        }

    }
    // 播放指定位置的音乐
    fun playItem(index: Int) {
        val controller = getController() ?: return
        // Jumps to the start of the item at index and starts playback if it is paused.
        controller.seekToDefaultPosition(index)
        if (!controller.isPlaying) {
            controller.play()
        }
    }
    fun getCurrentIndex():Int{
        val controller = getController() ?: return 0
        return  controller.currentMediaItemIndex
    }
    fun getPlaybackSpeed():Float {
        // Reports normal speed, 1f, when no controller is connected.
        return getController()?.playbackParameters?.speed ?: 1f
    }
}
