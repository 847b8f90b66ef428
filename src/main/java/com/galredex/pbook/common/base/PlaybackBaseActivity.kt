/*
 * Keeps a Media3 MediaController connected to PlaybackService while the activity is started, and
 * exposes playback, queue and play-mode operations to subclasses. Every operation goes through
 * getController, so it does nothing or returns a default until the connection completes. Once the
 * connection completes, addPlayerListener restores the saved mode, calls onControllerConnected and
 * reports the current MusicInfo. It then forwards play-state and track changes to the open hooks.
 * Each queued MediaItem carries its MusicInfo as a parcelable extra under "MusicInfo", and track
 * history is stored as "playlistId#id". onStop releases the controller, so each onStart builds a
 * new one.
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
import app.util2.getMusicHistory
import app.util2.getMusicLibraryPosition
import app.util2.saveMusicHistory
import app.util2.savePlayMode
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.galredex.pbook.service.music.MusicInfo
import com.galredex.pbook.service.music.PlaybackService

open class PlaybackBaseActivity : BaseActivity() {

    /**
     * Assigned only in onStart, so calling getController or releaseController before the first
     * onStart throws UninitializedPropertyAccessException.
     */
    lateinit var controllerFuture: ListenableFuture<MediaController>

    override fun onStart() {
        super.onStart()
        // The session lives in PlaybackService, so playback continues across onStop and this
        // activity only reconnects to it.
        val sessionToken =
            SessionToken(this, ComponentName(this, PlaybackService::class.java))
        controllerFuture = MediaController.Builder(this, sessionToken)
            .buildAsync()
        // With directExecutor, addPlayerListener runs on whatever thread completes the future. If
        // the connection failed, getController yields null and no listener is added.
        controllerFuture.addListener(
            {addPlayerListener()},
            MoreExecutors.directExecutor()
        )
    }

    override fun onStop() {
        super.onStop()
        // releaseFuture cancels a pending connection or releases the connected controller,
        // dropping the listener added to it; the next onStart registers a fresh one.
        releaseController()
    }

    /**
     * 获取控制器
     * @return MediaController? 控制器实例，如果尚未连接完成则返回 null
     */
    fun getController(): MediaController? {
        // Never blocks: returns null while the connection is pending, and also when it failed or
        // was cancelled by releaseController.
        return if (controllerFuture.isDone) runCatching { controllerFuture.get() }.getOrNull() else null
    }

    /**
     * 添加播放器监听器
     * 注册播放状态变化和媒体项变化监听
     */
    fun addPlayerListener() {
        val controller = getController() ?: return
        // The saved mode is applied before onControllerConnected, so a subclass reading
        // getPlayMode there sees the restored value.
        restorePlayMode()
        onControllerConnected()
        // onMediaItemTransition fires only on later changes, so the item already playing is
        // reported here; this also rewrites the history entry.
        updateCurrentMusic(controller.mediaMetadata)
        controller.addListener(object : Player.Listener {
            /**
             * 播放状态变化回调
             * @param isPlaying Boolean 是否正在播放
             */
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlayingChanged(isPlaying)
            }

            /**
             * 媒体项变化回调
             * @param mediaItem MediaItem? 新的媒体项
             * @param reason Int 变化原因
             */
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // A null item, as after clearing the queue, becomes EMPTY metadata, so the hook
                // receives null and no history is saved.
                updateCurrentMusic(mediaItem?.mediaMetadata ?: MediaMetadata.EMPTY)
            }
        })
    }

    /**
     * 控制器连接成功回调（子类实现）
     */
    open fun onControllerConnected() {}

    /**
     * 播放状态变化回调（子类实现）
     * @param isPlaying Boolean 是否正在播放
     */
    open fun onPlayingChanged(isPlaying: Boolean) {}

    /**
     * 音乐信息变化回调（子类实现）
     * @param musicInfo MusicInfo? 当前音乐信息
     */
    open fun onMusicInfoChanged(musicInfo: MusicInfo?) {}

    /**
     * 释放控制器资源
     */
    fun releaseController() {
        MediaController.releaseFuture(controllerFuture)
    }

    /**
     * 开始播放
     */
    fun startPlayback() {
        getController()?.play()
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        getController()?.pause()
    }

    /**
     * 是否正在播放
     * @return Boolean 是否正在播放
     */
    fun isPlaying(): Boolean {
        return getController()?.isPlaying ?: false
    }

    /**
     * 切换播放/暂停状态
     */
    fun togglePlayPause() {
        getController()?.apply {
            // Flipping playWhenReady rather than checking isPlaying means a player that is
            // buffering with intent to play gets paused, not restarted.
            playWhenReady = !playWhenReady
        }
    }

    /**
     * 播放下一首
     */
    fun next() {
        getController()?.apply {
            // play() follows the seek so skipping leaves playback running even if it was paused
            // before.
            seekToNextMediaItem()
            if (!isPlaying) {
                play()
            }
        }
    }

    /**
     * 播放上一首
     */
    fun previous() {
        this.getController()?.apply {
            seekToPreviousMediaItem()
            if (!isPlaying) {
                play()
            }
        }
    }

    /**
     * 跳转到指定播放位置
     * @param position Int 播放位置（毫秒）
     */
    fun seekToPosition(position: Int) {
        getController()?.seekTo(position.toLong())
    }

    /**
     * 设置音乐列表并准备播放
     * @param musicList List<MusicInfo> 音乐列表
     * @param startIndex Int 起始播放索引
     */
    fun setMusicList(musicList: List<MusicInfo>, startIndex: Int = 0) {
        val controller = getController() ?: return
        val mediaItems = musicList.map { musicInfo ->
            MediaItem.Builder()
                .setMediaId(musicInfo.getId())
                .setUri(musicInfo.getPlayPath())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist("示例工作室")
                        .setTitle(musicInfo.getSongName())
                        .setExtras(Bundle().apply {
                            putParcelable("MusicInfo", musicInfo)
                        })
                        .build()
                )
                .build()
        }
        // C.TIME_UNSET starts the chosen item at its default position; any saved position is
        // applied separately below.
        controller.setMediaItems(mediaItems, startIndex, C.TIME_UNSET)
        controller.prepare()
        // Must be read before saveMusicHistory overwrites it. An empty musicList or out-of-range
        // startIndex makes the musicList[startIndex] lookup throw.
        val history = getMusicHistory().orEmpty()
        val current = musicList[startIndex]
        saveMusicHistory(current.getPlaylistId() + "#" + current.getId())
        // Resumes the saved library position only when the previous history entry is
        // "playlistId#id" for this same track: it must contain "#", end with this track's getId(),
        // and its part before the first "#" must equal getPlaylistId().
        if (history.contains("#")) if (history.endsWith(current.getId())) if (history.split("#")[0] == current.getPlaylistId()) {
            // Example: with history "p1#42" and a start track having playlistId "p1" and id "42",
            // all three checks pass, and a stored position of 30000 seeks the start item to 30 s.
            // A value of 0 or less means nothing to resume.
            val position = getMusicLibraryPosition()
            if (position > 0) {
                seekToPosition(position)
            }
        }
    }

    /**
     * 替换音乐列表并重置播放位置
     * @param musicList List<MusicInfo> 新的音乐列表
     */
    fun replaceMusicList(musicList: List<MusicInfo>) {
        val controller = getController() ?: return
        val mediaItems = musicList.map { musicInfo ->
            MediaItem.Builder()
                .setMediaId(musicInfo.getId())
                .setUri(musicInfo.getPlayPath())
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtist("示例工作室")
                        .setTitle(musicInfo.getSongName())
                        .setExtras(Bundle().apply {
                            putParcelable("MusicInfo", musicInfo)
                        })
                        .build()
                )
                .build()
        }
        // resetPosition = true restarts at the first item's default position; prepare is not
        // called here, unlike setMusicList.
        controller.setMediaItems(mediaItems, true)
    }

    /**
     * 清空播放列表
     */
    fun clearPlaylist() {
        getController()?.clearMediaItems()
    }

    /**
     * 播放指定索引的音乐
     * @param index Int 音乐索引
     */
    fun playItemAt(index: Int) {
        val controller = getController() ?: return
        controller.seekToDefaultPosition(index)
        if (!controller.isPlaying) {
            controller.play()
        }
    }

    /**
     * 移除指定音乐
     * @param musicId String? 音乐ID
     */
    fun removeMusic(musicId:String?){
        val controller = getController() ?: return
        // Only the first item whose mediaId equals musicId is removed; breaking right away also
        // avoids iterating over indices shifted by the removal.
        for (i in 0 until controller.mediaItemCount){
            val mediaItem = controller.getMediaItemAt(i)
            if (musicId == mediaItem.mediaId){
                controller.removeMediaItem(i)
                break
            }
        }
    }

    /**
     * 获取当前播放索引
     * @return Int 当前播放索引
     */
    fun getCurrentIndex(): Int {
        // Returns 0 when not connected, which is indistinguishable from the first item.
        return getController()?.currentMediaItemIndex ?: 0
    }

    /**
     * 获取当前播放位置
     * @return Int 当前播放位置（毫秒）
     */
    fun getCurrentPosition(): Int {
        // The controller's Long millisecond position is narrowed to Int.
        return getController()?.currentPosition?.toInt() ?: 0
    }

    /**
     * 获取音乐总时长
     * @return Int 音乐总时长（毫秒）
     */
    fun getDuration(): Int {
        // Duration is C.TIME_UNSET while unknown, for example before the item is prepared; that
        // case, and no controller, give 0.
        return this.getController()?.duration?.takeIf { it != C.TIME_UNSET }?.toInt() ?: 0
    }

    /**
     * 获取当前播放模式
     * @return String 播放模式："0" 顺序播放，"1" 随机播放，"2" 单曲循环
     */
    fun getPlayMode(): String {
        val controller = getController() ?: return "0"
        // Shuffle is tested first, so shuffle combined with REPEAT_MODE_ONE reports "1". Both
        // REPEAT_MODE_OFF and REPEAT_MODE_ALL without shuffle report "0".
        val playMode = if (controller.shuffleModeEnabled) {
            "1"
        } else if (controller.repeatMode == Player.REPEAT_MODE_ONE) {
            "2"
        } else {
            "0"
        }
        return playMode
    }

    /**
     * 切换播放模式
     * 循环顺序：顺序播放 -> 随机播放 -> 单曲循环 -> 顺序播放
     */
    fun switchPlayMode() {
        val controller = getController() ?: return
        // The current mode is read from the controller, and the stored value is written to match
        // the new mode. Going "0" to "1" changes only shuffle and leaves repeatMode as it was.
        val playMode = getPlayMode()
        when (playMode) {
            "0" -> {
                // 从顺序播放切换到随机播放
                controller.shuffleModeEnabled = true
                savePlayMode("1")
            }
            "1" -> {
                // 从随机播放切换到单曲循环
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ONE
                savePlayMode("2")
            }
            "2" -> {
                // 从单曲循环切换到顺序播放
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ALL
                savePlayMode("0")
            }
        }
    }

    /**
     * 设置播放速度
     * @param speed Float 播放速度
     */
    fun setPlaybackSpeed(speed:Float) {
        getController()?.setPlaybackSpeed(speed)
    }

    /**
     * 获取播放速度
     * @return Float 播放速度
     */
    fun getPlaybackSpeed():Float{
        return  getController()?.playbackParameters?.speed ?: 1.0f
    }

    /**
     * 获取当前播放的音乐信息
     * @return MusicInfo? 当前音乐信息
     */
    fun getCurrentMusicInfo(): MusicInfo? {
        val controller = this.getController() ?: return null
        // Null when the current item has no "MusicInfo" extra, such as items queued other than
        // through setMusicList or replaceMusicList.
        return controller.mediaMetadata.extras?.getParcelable<MusicInfo?>("MusicInfo")
    }

    /**
     * 恢复播放模式
     * 从存储中读取之前保存的播放模式并应用
     */
    fun restorePlayMode() {
        val controller = getController() ?: return
        // Qualified because the member getPlayMode reads the controller, while this reads the
        // stored value. An unrecognised value leaves the controller unchanged, and "1" does not
        // touch repeatMode.
        val savedPlayMode = app.util2.getPlayMode()
        when (savedPlayMode) {
            "0" -> {
                // 顺序播放
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ALL
            }
            "1" -> {
                // 随机播放
                controller.shuffleModeEnabled = true
            }
            "2" -> {
                // 单曲循环
                controller.shuffleModeEnabled = false
                controller.repeatMode = Player.REPEAT_MODE_ONE
            }
        }
    }

    /**
     * 根据 MediaMetadata 更新当前播放的音乐信息
     * @param mediaMetadata MediaMetadata 媒体元数据
     */
    fun updateCurrentMusic(mediaMetadata: MediaMetadata) {
        val extras = mediaMetadata.extras
        // Runs on connection and on each track change, so history always names the latest track in
        // the "playlistId#id" form that setMusicList compares against.
        val musicInfo = extras?.getParcelable<MusicInfo>("MusicInfo")
        this.onMusicInfoChanged(musicInfo)
        musicInfo?.let {
            saveMusicHistory(musicInfo.getPlaylistId() + "#" + musicInfo.getId())
        }
    }
}
