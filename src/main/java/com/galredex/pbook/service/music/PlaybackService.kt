/*
 * Hosts an ExoPlayer inside a Media3 MediaSessionService, so controllers can play audio while the
 * service listens to its own player. While playback runs, a main-thread runnable saves the
 * position every two seconds. The position goes to task or library storage, depending on whether
 * the current item's MusicInfo id starts with "taskId_". For task tracks, start and end timestamps
 * are appended to a cached log. Once the study time computed from that log passes the track's
 * target, a PlanCompletedMessageEvent is posted. A broadcast with the PAUSE action pauses the
 * player.
 */
package com.galredex.pbook.service.music

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.constants.ApiPaths
import app.studytime.computeStudyDuration
import app.studytime.resetLastUploadTime
import app.studytime.saveHistoryFileName
import app.user.CacheUtils
import app.util2.FormatUtils
import app.util2.getPlayPositionKey
import app.util2.registerReceiverCompat
import app.util2.savePlayPosition
import app.util2.savePlayPositionKey
import app.util2.saveMusicLibraryPosition
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent
import org.greenrobot.eventbus.EventBus

class PlaybackService : MediaSessionService(), Player.Listener{
    private var mediaSession: MediaSession? = null
    private lateinit var player: Player
    private lateinit var progressHandler: Handler
    /**
     * The runnable reschedules itself on every run, so it keeps firing until removeCallbacks; it
     * saves only while the player is actually playing.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (player.isPlaying) {
                savePlaybackProgress()
            }
            progressHandler.postDelayed(this, 2000)
        }
    }
    private lateinit var radioReceiver: MusicReceiver
    private var endMusicInfo: MusicInfo? = null
    private fun savePlaybackProgress() {
        val musicType = isTaskMusic()
        if(musicType){
            // The position is stored only while it is still before the duration, so a position at
            // the end of the track is not saved.
            if(player.currentPosition < player.duration){
                savePlayPosition(player.currentPosition.toInt())
                val key = getMusicInfo2()!!.musicId
                savePlayPositionKey(key)
            }
        }else{
            if(player.currentPosition < player.duration){
                saveMusicLibraryPosition(player.currentPosition.toInt())
            }
        }
    }

    private fun resetProgressIfChanged() {
        val info = getMusicInfo2()!!
        val key = info.musicId
        if (getPlayPositionKey() != key) {
            if (isTaskMusic()) {
                savePlayPosition(0)
                savePlayPositionKey(key)
            } else saveMusicLibraryPosition(0)
        }
    }

    private fun flushPlayRecord() {
        if (isTaskMusic()) resetLastUploadTime()
    }

    private fun reportPlayEnd() {
        if (isTaskMusic()) recordPlayEvent("end:${System.currentTimeMillis()},")
    }
    private fun reportPlayStart() {
        if (isTaskMusic()) recordPlayEvent("start:${System.currentTimeMillis()},")
    }

    /**
     * Removing before posting keeps a single copy of the runnable queued, so repeated starts do
     * not double the save rate.
     */
    private fun startProgressTimer() {
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    private fun stopProgressTimer() {
        // One last save after cancelling keeps the position reached just before pausing.
        progressHandler.removeCallbacks(progressRunnable)
        savePlaybackProgress()
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs on the main thread, so the timer and the player's callbacks share one
        // looper.
        progressHandler = Handler(Looper.getMainLooper())
        player = ExoPlayer.Builder(this).build()
        mediaSession = MediaSession.Builder(this, player)
            .build()
        player.addListener(this)
        radioReceiver = MusicReceiver()
        val registerFilter = IntentFilter()
        registerFilter.addAction("com.galredex.pbook.intent.action.MusicService.PAUSE")
        // The receiver registered here is unregistered in onDestroy.
        registerReceiverCompat(this,radioReceiver,registerFilter)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if(isPlaying){
            startProgressTimer()
            reportPlayStart()
        }else{
            stopProgressTimer()
            reportPlayEnd()
        }
        Log.e(PlaybackService::class.java.name,isPlaying.toString())
    }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        Log.e(PlaybackService::class.java.name,"onMediaItemTransition----" + reason)
        // Automatic advances and repeats record an end for the finished play and a start for the
        // next one. On an automatic advance, endMusicInfo briefly points at the previous item, so
        // getMusicInfo2 returns it for the end event. It is cleared before the start event, which
        // goes to the new item. A repeat leaves it null, so both events use the current item.
        if(reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT ||reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO){
            flushPlayRecord()
            startProgressTimer()
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && player.previousMediaItemIndex != C.INDEX_UNSET) {
                endMusicInfo = player.getMediaItemAt(player.previousMediaItemIndex).mediaMetadata.extras?.getParcelable("MusicInfo")
            }
            reportPlayEnd()
            endMusicInfo = null
            reportPlayStart()
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
        Log.e(PlaybackService::class.java.name,"onMediaMetadataChanged")
    }

    override fun onDestroy() {
        stopProgressTimer()
        // The session's player is released before the session. The field is then nulled, so
        // onGetSession returns null afterwards.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
        unregisterReceiver(radioReceiver)
    }
    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession?.player!!
        // After the app's task is swiped away, the service stops only when playback is not
        // requested or the playlist is empty; otherwise it keeps playing.
        if (!player.playWhenReady || player.mediaItemCount == 0) {
            stopSelf()
        }
    }
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession?  = mediaSession

    /**
     * Appends "start:ms," or "end:ms," to a cached log keyed by the record URL plus the track id.
     * For a status of "0", the study time computed from the log is compared with the track's
     * duration converted to ms; a duration of "300" gives a target of 300000. Exceeding it sets
     * status "1" on this MusicInfo object and posts the completion event.
     */
    private fun recordPlayEvent(type: String) {
        if (!isTaskMusic()) return
        val info = getMusicInfo2()!!
        val url = ApiPaths.musicTaskRecordUrl + info.id
        var cachedData = CacheUtils.readCache(url)
        cachedData = cachedData + type
        CacheUtils.writeCache(url, cachedData)
        val historyFileName = info.id
        saveHistoryFileName(historyFileName)
        val microcourseStatus = info.status
        if ("0" == microcourseStatus) {
            val essay = computeStudyDuration(cachedData, player.duration.toInt())
            val targetTime = FormatUtils.parseNonNegativeLong(info.duration) * 1000
            if (essay > targetTime) {
                info.status = "1"
                val lessonId = getMusicInfo2()!!.lessonId
                EventBus.getDefault().post(PlanCompletedMessageEvent(lessonId))
            }
        }
    }


    /**
     * While endMusicInfo is set, it wins over the current item's metadata. Otherwise the MusicInfo
     * parcelable is read from the current metadata extras, and null means there is none.
     */
    private fun getMusicInfo2(): MusicInfo? {
        endMusicInfo?.let { return it }
        val extras = player.mediaMetadata.extras
        return extras?.getParcelable("MusicInfo")
    }

    private fun isTaskMusic(): Boolean {
        // A missing MusicInfo counts as library music.
        return getMusicInfo2() != null && getMusicInfo2()!!.id.startsWith("taskId_")
    }
    /**
     * Only the PAUSE action acts; a null or empty action is ignored.
     */
    inner class MusicReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null || TextUtils.isEmpty(intent.action)) {
                return
            }
            when (intent.action) {
                "com.galredex.pbook.intent.action.MusicService.PAUSE" -> {
                    player.pause()
                }
            }
        }
    }
}
