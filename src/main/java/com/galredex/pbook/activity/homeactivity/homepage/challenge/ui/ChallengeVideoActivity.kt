/*
 * Plays one looping challenge video taken from the intent, showing its like count, view count,
 * title, description and creator, and lets the user like, unlike, pause and seek. onCreate reads
 * the intent extras into fields, wires listeners, starts playback and reports a view through the
 * controller. onResume refreshes the cached login and asks the controller to load the video's
 * feedback, which comes back through showFeedback. Player state callbacks drive the seek bar:
 * while playing, a Timer posts updateProgress to the main thread every 60 ms, and the seeking flag
 * keeps those ticks from overwriting a drag.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.challenge.ChallengeFeedback
import com.galredex.pbook.bean.home.challenge.ChallengeVideoInfo
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityChallengeVideoBinding
import com.galredex.pbook.entity.LoginBackVo
import app.challenge.ChallengeVideoController
import app.challenge.view.ChallengeVideoView
import login.LoginNavigator
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import xyz.doikki.videoplayer.player.BaseVideoView
import java.util.Timer
import java.util.TimerTask

class ChallengeVideoActivity :
    MvpBaseActivity<ChallengeVideoController, ChallengeVideoView>(),
    ChallengeVideoView,
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    BaseVideoView.OnStateChangeListener {

    private lateinit var binding: ActivityChallengeVideoBinding
    /**
     * Last playback position copied into the seek bar; updateProgress compares against it to skip
     * repeated setProgress calls.
     */
    private var position: Long = 0
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateProgress leaves
     * both position and the bar untouched.
     */
    private var seeking: Boolean = false
    /**
     * Lets updateSeekMax set the bar's max once; every play-state change clears it so the next
     * tick sets the max again.
     */
    private var durationKnown: Boolean = false
    private var progressTimer: Timer? = null
    private lateinit var gson: Gson
    private var feedback: ChallengeFeedback? = null
    private var challengeId: String? = null
    private var admireCount: Int = 0
    private var viewCount: Int = 0
    private var videoInfo: ChallengeVideoInfo? = null
    private var loginUser: LoginBackVo? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var feedbackId: String? = ""
    private var videoUrl: String? = ""
    /**
     * Holds "1" for liked; any other value, including "null", counts as not liked in onClick and
     * the icon choices.
     */
    private var admireStatus: String = ""

    override fun createPresenter(): ChallengeVideoController {
        return ChallengeVideoController()
    }

    override fun onRequestComplete(): Unit {
        // no-op
    }

    override fun showUnliked() {
        admireStatus = "0"
        binding.ivLike.setImageResource(R.drawable.icon_video_like)
        // The count changes only locally, with no reload; e.g. 5 becomes 4 here, or 6 in
        // showLiked.
        admireCount--
        binding.tvLikeCount.setText(admireCount.toString() + "")
    }

    override fun showLiked() {
        admireStatus = "1"
        binding.ivLike.setImageResource(R.drawable.icon_video_like1)
        admireCount++
        binding.tvLikeCount.setText(admireCount.toString() + "")
    }

    /**
     * A null or empty message falls back to the generic network error text.
     */
    override fun showMessage(s: String?) {
        if (TextUtils.isEmpty(s)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(s)
        }
    }

    override fun showFeedback(feedback: ChallengeFeedback?) {
        //更新点赞状态
        admireStatus = feedback?.admire_status.toString()
        // Only the status and icon change here, not the count; a null feedback or status becomes
        // the string "null" and shows the unliked icon.
        if ("1" == admireStatus) {
            binding.ivLike.setImageResource(R.drawable.icon_video_like1)
        } else {
            binding.ivLike.setImageResource(R.drawable.icon_video_like)
        }
    }

    private fun initData() {
        challengeId = intent.getStringExtra("challengeId")
        // The extra must be present and be a ChallengeFeedback, or this non-null cast throws.
        feedback = intent.getSerializableExtra("challengeVideoDetail") as ChallengeFeedback
        feedbackId = feedback?.feedback_id
        admireStatus = feedback?.admire_status.toString()
        // A null feedback or count field gives 0.
        admireCount = feedback?.admire_count?.toInt() ?: 0
        viewCount = feedback?.view_count?.toInt() ?: 0

        gson = Gson()
        // feedback_info holds a JSON string; its uploadvideo field becomes the URL that initPlayer
        // plays.
        videoInfo = gson.fromJson(feedback?.feedback_info, ChallengeVideoInfo::class.java)
        videoUrl = videoInfo?.uploadvideo

        binding.tvLikeCount.setText(admireCount.toString() + "")
        // Shows one more than the received count to include the view that initPlayer reports; e.g.
        // 100 shows 101.
        binding.tvHotCount.setText((viewCount + 1).toString() + "")
        binding.tvTitle.setText("#" + feedback?.feedback_title)
        binding.tvContent.setText(videoInfo?.feedback_desc)
        //浏览量显示
        if (viewCount > 100) {
            binding.ivHot.setImageResource(R.drawable.icon_video_hot1)
        } else {
            binding.ivHot.setImageResource(R.drawable.icon_video_hot)
        }
        //默认点赞状态
        if ("1" == admireStatus) {
            binding.ivLike.setImageResource(R.drawable.icon_video_like1)
        } else {
            binding.ivLike.setImageResource(R.drawable.icon_video_like)
        }
        //创建者
        CommonUtils.loadImageWithSizes(this, binding.ivUser, feedback?.customer_photo, -1)
        binding.tvUserName.setText(feedback?.customer_name)
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.ivLike.setOnClickListener(this)
        binding.video.setOnClickListener(this)
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    private fun initPlayer() {
        binding.video.addOnStateChangeListener(this)
        // No player controller is attached; this activity's own views show the pause icon, loading
        // bar and seek bar.
        binding.video.setVideoController(null)
        binding.video.setLooping(true)
        binding.video.setUrl(videoUrl)
        binding.video.start()
        // Reported once per activity creation, after playback starts.
        presenter.updateViewCount(challengeId, feedbackId)
    }

    /**
     * Runs on the main thread through the timer's post. The bar moves only when not seeking, the
     * duration is positive and the position differs from the previous tick; e.g. 1200 then 1200
     * skips the update.
     */
    private fun updateProgress() {
        val position = binding.video.getCurrentPosition()
        val oldPosition = this.position
        if (position > 0 && !this.seeking) {
            this.position = position
        }
        if (!this.seeking) {
            val duration = binding.video.getDuration()
            if (duration > 0) {
                updateSeekMax(duration)
                if (oldPosition != position) {
                    binding.seekBar.setProgress(position.toInt())
                }
            }
        }
    }

    /**
     * The flag is set only for a positive duration, so a zero duration leaves the next tick free
     * to try again.
     */
    private fun updateSeekMax(duration: Long) {
        if (durationKnown) return

        binding.seekBar.setMax(duration.toInt())
        if (duration > 0) {
            durationKnown = true
        }
    }

    override fun onBackPressed() {
        // If the player consumes the back press, the activity stays open.
        if (!binding.video.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()
            R.id.iv_like -> {
                // loginUser is refreshed in onResume, so returning from the login screen picks up
                // the new user.
                if (loginUser == null) {
                    LoginNavigator.toLogin(this)
                    return
                }
                // The choice follows the current status; the icon and count change only when the
                // controller calls showLiked or showUnliked.
                if ("1" == admireStatus) {
                    presenter.cancelAdmire(feedbackId)
                } else {
                    presenter.admire(feedbackId)
                }
            }

            R.id.video -> if (binding.video.isPlaying()) {
                binding.video.pause()
            } else {
                binding.video.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityChallengeVideoBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        titleBarMarginTop(binding.rlHeader)
        // Must run before initPlayer, which needs videoUrl, challengeId and feedbackId.
        initData()
        bindListeners()
        initPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.video.release()
    }

    override fun onPause() {
        super.onPause()
        binding.video.pause()
    }

    // playState values are the player's state codes
    override fun onPlayStateChanged(playState: Int) {
        // Clearing this makes the next progress tick set the bar's max again from the current
        // duration.
        durationKnown = false
        if (playState == 4) {
            binding.ivPause.visibility = View.VISIBLE
        } else {
            binding.ivPause.visibility = View.GONE
        }
        if (playState == 1 || playState == 2 || playState == 6) {
            binding.pb.visibility = View.VISIBLE
        } else {
            binding.pb.visibility = View.GONE
        }
        //播放进度
        mainHandler.post({
            when (playState) {
                -1, 0 ->           //重置进度条
                    resetVideoProgress()

                1 ->           //禁止手动滚动进度条
                    binding.seekBar.setEnabled(false)

                2 -> {           //启用手动滚动进度条
                    binding.seekBar.setEnabled(true)
                    // Here the max is set directly from the duration, without the durationKnown
                    // guard.
                    binding.seekBar.setMax(binding.video.getDuration().toInt())
                }
                3 -> {           //启动Timer
                    startProgressTimer()
                    binding.seekBar.setEnabled(true)
                }

                5 -> {           //停止Timer
                    stopProgressTimer()
                    // The bar is filled to its max and dragging is turned off.
                    binding.seekBar.setProgress(binding.seekBar.getMax())
                    binding.seekBar.setEnabled(false)
                }
                else -> Unit
            }
        })
    }

    override fun onPlayerStateChanged(playerState: Int) {
        //什么都不用管
    }


    /**
     * Leaves the current progress value on the bar; only stops the ticks and disables dragging.
     */
    private fun resetVideoProgress() {
        stopProgressTimer()
        binding.seekBar.setEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        loginUser = GxtCacheHelper.getLoginInfo()
        binding.video.resume()
        // Runs on every resume, so the like status is synced again after returning from login.
        presenter.loadVideo(feedbackId, challengeId)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        this.seeking = true
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // With no known duration the drag is dropped; seeking is still cleared so ticks resume.
        if (binding.video.duration > 0) {
            // Progress uses the same units as the player's duration, which set the bar's max.
            val position = seekBar!!.progress
            this.position = position.toLong()
            binding.video.seekTo(position.toLong())
        }
        seeking = false
    }

    private fun startProgressTimer() {
        // Any existing timer is cancelled first, so repeated starts never leave two timers
        // posting.
        progressTimer?.apply {
            cancel()
            progressTimer = null
        }
        progressTimer = Timer()
        // Runs on the Timer's own thread with no delay and a 60 ms period; posting to mainHandler
        // keeps view access on the main thread.
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                //获取进度
                mainHandler.post { updateProgress() }
            }
        }, 0, 60)
    }

    /**
     * Does nothing when no timer is running.
     */
    private fun stopProgressTimer() {
        progressTimer?.apply {
            cancel()
            progressTimer = null
        }
    }

}
