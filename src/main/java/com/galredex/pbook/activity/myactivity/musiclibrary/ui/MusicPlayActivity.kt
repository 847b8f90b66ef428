/*
 * Shows a player screen for a track list passed in the intent and keeps the seek bar, time labels,
 * play/pause icon and a spinning cover in step with the player held by the base activity. Status
 * codes come from two places: the player's listener and MusicHandler's repeating message 100. Both
 * go through onPlayStatusChanged2, which posts the next message only on code "3", so the polling
 * loop ends on any other code. Track switches refresh the title, cover and speed label. Buttons
 * open dialogs for speed, queue, adding to a list and deletion, and onAfterNet reports the delete
 * result.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import com.galredex.pbook.R
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.DeleteMusicRequest
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.MusicBaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivityMusicPlayBinding
import com.galredex.pbook.service.music.MusicInfo
import com.galredex.pbook.service.music.MusicPlayer
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.SingleClickListener
import app.util2.getSpeed
import app.util2.saveSpeed
import java.lang.ref.WeakReference

class MusicPlayActivity : MusicBaseActivity(), MusicPlayer.PlayStatusListener, MusicPlayer.SwitchingListener, INetinfo2Listener {
    // Refreshes the progress every 100 ms while playing
    class MusicHandler(activity: MusicPlayActivity) : Handler() {
        /**
         * Held weakly so a delayed message still in the queue does not keep a finished activity
         * alive; once the activity is collected, get() returns null and the message is dropped.
         */
        val activityRef: WeakReference<MusicPlayActivity> = WeakReference<MusicPlayActivity>(activity)
        public override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            // Message 100 is the only one handled. It turns isPlaying() into code "3" or "6", and
            // "3" makes onPlayStatusChanged2 post another 100 after 100 ms, which forms the loop.
            if (msg.what == 100) {
                if (activity.isPlaying()) {
                    activity.onPlayStatusChanged2("3")
                } else {
                    activity.onPlayStatusChanged2("6")
                }
            }
        }
    }

    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Last angle reported by the animator. startRotation animates from rotation-360 to rotation,
     * so with rotation at 90 the spin runs from -270 to 90 and starts where the cover already
     * stood.
     */
    private var rotation: Float = 0.0f
    private lateinit var handler: Handler
    private var playlistId: String? = null
    private var sysFlag: String? = null
    private var musicList: ArrayList<MusicInfo>? = null
    private var currentMusic: MusicInfo? = null
    private var position: Int = 0
    /**
     * True while the user drags the thumb, so applyPlayStatus leaves the bar's progress alone; on
     * release the chosen progress is passed to seekTo.
     */
    private var isTrackingTouch: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        // Created before initData, because initData calls onPlayStatusChanged2, which may post
        // messages to it.
        handler = MusicHandler(this)
        initView()
        bindListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing every message stops the 100 ms loop, and the infinite rotation animator is
        // cancelled so it does not outlive the screen.
        handler.removeCallbacksAndMessages(null)
        cancelRotation()
    }

    private fun cancelRotation() {
        try {
            if (rotateAnimator != null) {
                rotateAnimator!!.cancel()
            }
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    private fun getPlayModeIcon(): Int {
        // getMusicTitle() picks the mode icon: "1" gives random, "2" gives single, and any other
        // value, null included, gives loop.
        when (getMusicTitle()) {
            "1" -> return R.drawable.icon_music_random
            "2" -> return R.drawable.icon_music_single
            else -> return R.drawable.icon_music_loop
        }
    }

    private fun bindListeners() {
        musicPlayer.setPlayStatusListener(this)
        musicPlayer.setSwitchingListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvSpeed.setOnClickListener(this)
        binding.ivN.setOnClickListener(this)
        binding.ivPlayModel.setOnClickListener(this)
        binding.ivP.setOnClickListener(this)
        binding.ivPlayStatus.setOnClickListener(this)
        binding.seekProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTrackingTouch = true
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTrackingTouch = false
                seekTo(seekBar.getProgress())
            }
        })
        binding.ivDelete.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // Deletion runs only after confirmation; initData disables this view unless is_sys
                // is "0".
                displayDialog("", "确认删除?", "取消", null, "确定") { delete() }
            }
        })
        binding.ivShowSongList.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val dialog = PlayingQueueOperateDialog()
                // The mode icon is read again when the queue dialog closes, so it matches any
                // change made there.
                dialog.setOnDismissListener {
                    binding.ivPlayModel.setImageResource(getPlayModeIcon())
                }
                dialog.setPlaylist(playlistId, sysFlag)
                dialog.show(getSupportFragmentManager(), dialog.getName())
            }
        })
        binding.ivAdd.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // With no current track there is nothing to add, so no dialog opens.
                if (currentMusic == null) {
                    return
                }
                val dialog = SongListChooseDialog()
                dialog.listener = { dialog.dismiss() }
                dialog.modelId = currentMusic?.getMusicId()
                dialog.show(getSupportFragmentManager(), dialog.name)
            }
        })
    }

    private fun applyPlayStatus(resultCode: String?) {
        // Both values start at 0, so codes "-1", "1", "2" and unknown codes reset the bar and both
        // time labels to zero, and "6" sets only the maximum while progress shows 0.
        var maxSize: Long = 0
        var currentPosition: Long = 0
        try {
            when (resultCode) {
                "-1" -> binding.seekProgress.hideLoading()
                "1", "2" -> binding.seekProgress.showLoading()
                "3", "4" -> {
                    currentPosition = getCurrentPosition().toLong()
                    maxSize = getDuration().toLong()
                    binding.seekProgress.hideLoading()
                }
                "6" -> {
                    maxSize = getDuration().toLong()
                    binding.seekProgress.hideLoading()
                }
                else -> {}
            }
            binding.seekProgress.max = maxSize.toInt()
            if (!isTrackingTouch) {
                binding.seekProgress.progress = currentPosition.toInt()
            }
            binding.tvStartTime.text = FormatUtils.formatHourMinuteSecond(currentPosition)
            binding.tvEndTime.text = FormatUtils.formatHourMinuteSecond(maxSize)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    private fun onPlayStatusChanged2(resultCode: String?) {
        applyPlayStatus(resultCode)
        // Only "3" shows icon_music_play and schedules the next tick; every other code shows the
        // pause drawable and removes pending ticks.
        if (resultCode == "3") {
            binding.ivPlayStatus.setImageResource(R.drawable.icon_music_play)
            handler.sendEmptyMessageDelayed(100, 100L)
        } else {
            binding.ivPlayStatus.setImageResource(R.drawable.icon_music_pause)
            handler.removeMessages(100)
        }
    }

    private fun updateMusicInfo() {
        updateSpeedLabel()
        binding.tvMusicName.text = currentMusic?.getSongName()
        CommonUtils.loadImageWithSizes(this, binding.ivMusic, currentMusic?.getCoverUrl(), -1)
        startRotation()
    }

    private fun startRotation() {
        try {
            // A running animator is kept, so switching tracks does not restart the spin.
            if (rotateAnimator != null && rotateAnimator!!.isRunning()) {
                return
            }
            rotateAnimator = ObjectAnimator.ofFloat(binding.ivMusic, "Rotation", rotation - 360, rotation)
            rotateAnimator!!.duration = 15000L
            rotateAnimator!!.repeatMode = ValueAnimator.RESTART
            rotateAnimator!!.interpolator = LinearInterpolator()
            rotateAnimator!!.repeatCount = ValueAnimator.INFINITE
            rotateAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    // Records each frame's angle so a later startRotation continues from it.
                    rotation = animator.animatedValue as Float
                }
            })
            rotateAnimator!!.start()
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }

    override fun onMusicSwitching() {
        // The player calls this when the track changes; the current track is read again and the
        // header redrawn.
        currentMusic = getCurrentMusic()
        updateMusicInfo()
    }

    override fun bindClickView(id: Int) {
        super.bindClickView(id)
        when (id) {
            R.id.iv_back -> finish()
            R.id.iv_n -> next()
            R.id.iv_p -> previous()
            R.id.iv_play_model -> {
                // After release() the mode icon is read again from getMusicTitle().
                release()
                binding.ivPlayModel.setImageResource(getPlayModeIcon())
            }
            R.id.iv_play_status -> stop2()
            R.id.tv_speed -> {
                val dialog = MusicSpeedDialog()
                dialog.speed = musicPlayer.getSpeed()
                // The chosen speed is applied to the player, stored with saveSpeed, and the label
                // is then rebuilt from the stored value.
                dialog.setListener { speed: Float ->
                    musicPlayer.setSpeed(speed)
                    saveSpeed(speed)
                    updateSpeedLabel()
                }
                dialog.show(getSupportFragmentManager(), dialog.getName())
            }
        }
    }

    private fun delete() {
        // The request carries the playlist and current track ids. The activity is passed as
        // listener, so the reply reaches onAfterNet.
        val request = DeleteMusicRequest()
        request.playlist_id = playlistId
        request.model_id = currentMusic?.getMusicId()
        CommonUtils.stringHelper.postJson(request, this)
    }

    private fun initData() {
        musicList = getIntent().getParcelableArrayListExtra("musicList")
        // position defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra("position", 0)
        playlistId = getIntent().getStringExtra("playlist_id")
        sysFlag = getIntent().getStringExtra("is_sys")
        // Only the exact string "0" enables deletion; null or any other value shows the disabled
        // icon.
        if ("0" == sysFlag) {
            binding.ivDelete.setImageResource(R.drawable.icon_delete_for_list)
            binding.ivDelete.setEnabled(true)
        } else {
            binding.ivDelete.setImageResource(R.drawable.icon_delete_for_list1)
            binding.ivDelete.setEnabled(false)
        }
        play()
        // A null list leaves currentMusic null and skips playback, but position must lie inside
        // the list because get throws otherwise.
        currentMusic = musicList?.get(position)
        if (currentMusic != null) {
            playMusic(musicList, currentMusic!!)
            updateMusicInfo()
            // The value from getMusicAuthor() is fed in as the first status code, which sets the
            // bar, icon and polling state.
            onPlayStatusChanged2(getMusicAuthor())
        }
    }

    override fun onPlayStatusChanged(resultCode: String?) {
        onPlayStatusChanged2(resultCode)
        // Besides the normal update, code "1" re-reads the current track and refreshes name, cover
        // and rotation.
        if (resultCode == "1") {
            currentMusic = getCurrentMusic()
            updateMusicInfo()
        }
    }

    private fun updateSpeedLabel() {
        val speed = getSpeed()
        // Exact float matches only: 0.8, 1.25 and 1.5 get their own label, and any other speed,
        // 1.0 or 2.0 for example, shows the generic "倍速" text.
        if (speed == 0.8f) {
            binding.tvSpeed.text = "0.8X"
        } else if (speed == 1.25f) {
            binding.tvSpeed.text = "1.25X"
        } else if (speed == 1.5f) {
            binding.tvSpeed.text = "1.5X"
        } else {
            binding.tvSpeed.text = "倍速"
        }
    }

    private fun initView() {
        binding.ivPlayModel.setImageResource(getPlayModeIcon())
    }

    public override fun onAfterNet(tag: String?, response: Response?, error: NetErrorBean?, ext: Any?) {
        // Replies with other tags are ignored.
        if ("coursemusic/deletemusictoplaylist.json" == tag) {
            // Success needs rlt_code "00" and posts two refresh events. Otherwise a non-empty
            // server message is shown, and a null response or an empty message falls through to
            // the generic failure toast.
            if (response != null && response.getRlt_code() == "00") {
                postEvent("CustomSongListRefresh")
                postEvent("SongListRefresh")
                showToast("操作成功")
            } else {
                if (response != null) {
                    val message: String? = response.getRlt_msg()
                    if (!message.isNullOrEmpty()) {
                        showToast(message)
                        return
                    }
                }
                showToast("操作失败")
            }
        }
    }

    /**
     * Assigned first thing in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMusicPlayBinding
}
