/*
 * Drives a listening screen tied to a music task: it restores or starts playback of the passed
 * track list, mirrors player state in the play icon, song name, cover and a GIF, and counts down
 * the listening time still owed for today. onCreate calls play(), initView() and then initData(),
 * so the player listeners and loop icon are in place before the track and remaining time are
 * chosen. Player status callbacks start and cancel the countdown, and isCounting and
 * remainingTimeInMillis are shared so that a paused countdown resumes from its last tick. When the
 * countdown ends it posts a completion event once and reinstalls the playlist with every track's
 * status set to "1".
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.LinearInterpolator
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.MusicListBean
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent
import com.galredex.pbook.common.base.MusicBaseActivity
import com.galredex.pbook.databinding.ActivityAiMusicBinding
import com.galredex.pbook.service.music.MusicInfo
import com.galredex.pbook.service.music.MusicPlayer
import app.constants.ApiPaths
import app.studytime.computeStudyDuration
import app.studytime.resetLastUploadTime
import app.user.CacheUtils
import app.util2.formatHourMinuteSecond
import app.util2.getPlayPositionKey
import app.util2.loadDrawableRes
import app.util2.loadImageUrl
import app.util2.parseNonNegativeInt
import app.util2.setBold
import app.util2.setGone
import app.util2.setVisible

class AiMusicActivity : MusicBaseActivity(), MusicPlayer.PlayStatusListener, MusicPlayer.SwitchingListener {
    lateinit var binding: ActivityAiMusicBinding
    /**
     * Set from the "isCompleted" extra or when the countdown finishes; while true, the countdown
     * is neither started nor cancelled.
     */
    private var completed = false
    private var isCounting = false
    private var musicListBean: MusicListBean? = null
    private var currentMusic: MusicInfo? = null
    private var countDownTimer: TaskCountDownTimer? = null
    /**
     * Time left on today's task. It is computed once in initData and overwritten on every tick, so
     * a timer rebuilt after a pause continues from the last tick.
     */
    private var remainingTimeInMillis: Long = 0
    private var musicList: ArrayList<MusicInfo>? = null
    private var rotationAnimator: ObjectAnimator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        CacheUtils.saveUrl(ApiPaths.musicTaskRecordUrl)
        play()
        initView()
        initData()
    }

    private fun initData() {
        completed = intent.getBooleanExtra("isCompleted", false)
        // The branches below index the first entry of musicList without a null check, so this
        // extra must be present and non-empty.
        musicList = intent.getParcelableArrayListExtra<MusicInfo>("musicList")
        musicListBean = intent.getSerializableExtra("dialogMusicListData") as MusicListBean?
        if (isPlaying) {
            if (getCurrentMusic().tag == musicList!![0].tag) {
                currentMusic = getCurrentMusic()
            } else {
                currentMusic = findCurrentMusic()
                playMusic(musicList, currentMusic)
            }
        } else {
            if (getCurrentMusic() != null) {
                if (getCurrentMusic().tag == musicList!![0].tag) {
                    currentMusic = getCurrentMusic()
                    // Same tag while nothing plays: the new list is installed and stop2(), the
                    // play button's own call, is invoked instead of restarting the track.
                    setPlaylist(musicList)
                    stop2()
                } else {
                    currentMusic = findCurrentMusic()
                    playMusic(musicList, currentMusic)
                }
            } else {
                currentMusic = findCurrentMusic()
                playMusic(musicList, currentMusic)
            }
        }
        // musicAuthor is passed as the status string, so the playing icon shows only when it
        // equals "3".
        updatePlayIcon(musicAuthor)
        updateSongView()
        if (!completed) {
            // The remaining time must be known before startCountDown, which builds its timer from
            // remainingTimeInMillis.
            computeRemainingTime()
            if (isPlaying) {
                startCountDown()
            }
            setVisible(binding.tv1)
        } else {
            // Task already done: the bar is filled through a 5 ms delayed post rather than
            // directly, and no countdown runs.
            binding.progress.postDelayed({
                binding.progress.setProgress(100f)
            }, 5)
            setGone(binding.tv1)
            binding.tvCountdown.textSize = 23f
            binding.tvCountdown.text = "今日任务已完成"
        }
    }

    private fun initView() {
        loadDrawableRes(binding.ivGif, this, R.drawable.dinosaur_listening)
        setBold(binding.tvTitle)
        setBold(binding.tvSongName)
        binding.ivLoop.setImageResource(loopModeIcon)
        

        musicPlayer.setPlayStatusListener(this)
        musicPlayer.setSwitchingListener(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivLoop.setOnClickListener {
            // Switches the repeat mode between "2" and "0" according to musicTitle, then redraws
            // the icon using the same check.
            if (musicTitle == "0") musicPlayer.setRepeatMode("2") else musicPlayer.setRepeatMode("0")
            binding.ivLoop.setImageResource(loopModeIcon)
        }
        binding.ivPlay.setOnClickListener { stop2() }
        binding.ivPre.setOnClickListener {
            // The last upload time is reset before each manual track change.
            resetLastUploadTime()
            previous()
        }
        binding.ivNext.setOnClickListener {
            resetLastUploadTime()
            next()
        }
        binding.ivList.setOnClickListener {
            val dialog = AiMusicPlayingQueueDialog()
            dialog.setQueue(musicListBean?.musicList)
            dialog.show(supportFragmentManager, dialog.getName())
        }
        startRotation()
    }

    override fun onMusicSwitching() {
        currentMusic = getCurrentMusic()
        updateSongView()
    }

    override fun onPlayStatusChanged(status: String?) {
        updatePlayIcon(status)
        // Status "1" refreshes the song view; "3" resumes the GIF and countdown; "4" pauses both;
        // any other value only changes the play icon.
        if (status == "1") {
            currentMusic = getCurrentMusic()
            updateSongView()
        }
        if (status == "3") {
            (binding.ivGif.drawable as GifDrawable).start()
            startCountDown()
        } else if (status == "4") {
            (binding.ivGif.drawable as GifDrawable).stop()
            cancelCountDown()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer and animator are cancelled and dropped so that no later tick or animation
        // frame runs against this activity.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            isCounting = false
            countDownTimer = null
        }
        if (rotationAnimator != null) {
            rotationAnimator!!.cancel()
            rotationAnimator = null
        }
    }

    private fun startRotation() {
        // Turns the cover from -360 to 0 degrees, one full turn every 15000 ms, at constant speed
        // and without end.
        rotationAnimator = ObjectAnimator.ofFloat(binding.iv, "Rotation", -360f, 0f)
        rotationAnimator!!.duration = 15000
        rotationAnimator!!.repeatMode = ObjectAnimator.RESTART
        rotationAnimator!!.interpolator = LinearInterpolator()
        rotationAnimator!!.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator!!.start()
    }

    private fun updatePlayIcon(status: String?) {
        if (status == "3") binding.ivPlay.setImageResource(R.drawable.icon_ai_music_playing) else binding.ivPlay.setImageResource(
            R.drawable.icon_ai_music_pause
        )
    }

    private fun updateSongView() {
        binding. tvSongName.setText(currentMusic?.songName)
        loadImageUrl(binding.iv, this, currentMusic?.coverUrl, -1)
    }

    private fun startCountDown() {
        // Both guards keep a second timer from starting while one runs, and keep any timer from
        // starting once the task is complete.
        if (isCounting) {
            return
        }
        if (completed) {
            return
        }
        countDownTimer = TaskCountDownTimer(remainingTimeInMillis)
        countDownTimer!!.start()
        isCounting = true
    }

    private fun cancelCountDown() {
        if (completed) {
            return
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            isCounting = false
            countDownTimer = null
        }
    }

    /**
     * Returns the entry whose id equals the saved play position key, or the first entry when none
     * matches.
     */
    private fun findCurrentMusic(): MusicInfo {
        val currentPlayPosition = getPlayPositionKey()
        for (music in musicList!!) {
            if (currentPlayPosition == music.id) {
                return music
            }
        }
        return musicList!![0]
    }

    private fun computeRemainingTime() {
        val historyTimeString = CacheUtils.readCache(ApiPaths.musicTaskRecordUrl + currentMusic?.tag)
        var musicTime = this.duration
        // A player duration of 0 (track not ready) is replaced by the full track length in
        // milliseconds before it is passed to computeStudyDuration.
        if (musicTime == 0) {
            musicTime = (currentMusic?.duration.parseNonNegativeInt() * 1000)
        }
        // Duration "300" gives a total of 300000 ms. If computeStudyDuration reports 120000 ms
        // already studied, then 180000 ms remain.
        val total = (currentMusic?.duration.parseNonNegativeInt() * 1000).toLong()
        val studyElapsed = computeStudyDuration(historyTimeString, musicTime)
        remainingTimeInMillis = total - studyElapsed
    }

    private val loopModeIcon: Int
        get() = if (musicTitle == "0") R.drawable.icon_music_task_loop else R.drawable.icon_music_task_single_cycle

    // Counts down the listening time left for today's task and marks the task completed when it ends.
    private inner class TaskCountDownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * Progress shows the share of the whole track length already covered. With l = 180000 and
         * a duration of "300", remainingPart is 0.6, so the bar reads 40.
         */
        override fun onTick(l: Long) {
            isCounting = true
            remainingTimeInMillis = l
            val max = 100f
            val remainingPart = l.toFloat() / (currentMusic?.duration.parseNonNegativeInt() * 1000)
            binding.progress.setProgress(max - max * remainingPart)
            binding.tvCountdown.text = l.formatHourMinuteSecond()
        }

        override fun onFinish() {
            // The screen switches to the finished text whatever the state, but the event and the
            // playlist update happen only on the first finish.
            cancel()
            isCounting = false
            setGone(binding.tv1)
            binding.tvCountdown.textSize = 23f
            binding.tvCountdown.text = "今日任务已完成"
            if (!completed) {
                // The task id is the tag without its "taskId_" prefix; for example, "taskId_42"
                // becomes "42".
                val currentTaskId = currentMusic?.tag?.replace("taskId_", "", false)
                postEvent(PlanCompletedMessageEvent(currentTaskId))
                if (musicList != null) {
                    // Every track is marked with status "1", and the list is reinstalled so that
                    // the player holds the updated statuses.
                    for (music in musicList!!) {
                        music.status = "1"
                    }
                }
                setPlaylist(musicList)
                completed = true
            }
        }
    }
}
