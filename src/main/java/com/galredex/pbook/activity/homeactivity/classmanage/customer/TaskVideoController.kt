package com.galredex.pbook.activity.homeactivity.classmanage.customer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.AttrRes

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.homeworkpic.NewHomeworkPicActivity
import com.galredex.pbook.customer.RoundImageView

import app.util2.BitmapSaver
import app.util2.CommonUtils
import app.util2.setGone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * Acts as a video controller for the doikki player. initView binds the views and wires the
 * fullscreen button, the play button and the seek bar. onPlayStateChanged records each state,
 * which the play button reads to decide between replaying and toggling. It also switches the icon,
 * starts or stops progress updates, and hides the cover once playback starts. setProgress mirrors
 * times and the seek bar. loadCover either loads an online image or builds a thumbnail from a
 * local file on an IO coroutine, and window attach and detach cancel or restart that job.
 */
class TaskVideoController : BaseVideoController {

    var endTimeView: TextView? = null
    var seekBar: SeekBar? = null
    var startTimeView: TextView? = null
    var screenView: ImageView? = null
    var playStatusView: ImageView? = null
    var coverView: RoundImageView? = null

    // 0:初始状态；1：准备中；2：准备完成；3：播放中；4：暂停；5：播放完成；-1：播放出错
    private var playState = 0

    /**
     * coverPending stays true from launch until the bitmap is applied on the main thread. If the
     * job is cancelled first, the flag stays set, and onAttachedToWindow uses it to restart the
     * job with coverLocalPath.
     */
    private var coverJob: Job? = null
    private var coverPending = false
    private var coverLocalPath: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.layout_task_video_controller
    }

    override fun initView() {
        super.initView()

        coverView = findViewById(R.id.iv_sl)
        endTimeView = findViewById(R.id.tv_end)
        seekBar = findViewById(R.id.seekbar)
        startTimeView = findViewById(R.id.tv_start)
        screenView = findViewById(R.id.iv_screen)
        playStatusView = findViewById(R.id.iv_play_status)

        // The max stays 0 until the first setProgress call supplies the real duration.
        seekBar!!.max = 0

        screenView!!.setOnClickListener {
            toggleFullScreen()
        }

        playStatusView!!.setOnClickListener {// 即将开始播放时（初始、暂停或播放完成），先暂停页面上其他正在播放的视频
            if (context is NewHomeworkPicActivity && (playState == 0 || playState == 4 || playState == 5)){
                val videoViewList = (context as NewHomeworkPicActivity).videoViews
                for (item in videoViewList){
                    if (item.isPlaying()){
                        item.pauseVideo()
                    }
                }
            }

            // State 5 (finished) goes through replay, while every other state goes through
            // togglePlay.
            if (playState == 5){
                mControlWrapper.replay(true)
            }else{
                togglePlay()
            }
        }

        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // setProgress also sets the progress from code, which fires this callback with
                // fromUser false. Without this check, each update would seek the player back to
                // its own position.
                if (fromUser) {
                    mControlWrapper.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

    }


    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // The state is kept so the play button's click handler can decide what to do.
        this.playState = playState
        when (playState) {
            -1, 0, 4, 5 -> playStatusView!!.setImageResource(R.drawable.icon_video_pause2)
            1, 2, 3 -> playStatusView!!.setImageResource(R.drawable.icon_video_play2)

        }

        when (playState) {
            3 -> {// 开始播放
                // startProgress starts the base controller's progress updates, which arrive in
                // setProgress. States 4 and 5 stop them.
                startProgress()

                // INVISIBLE rather than GONE keeps the cover's space in the layout.
                coverView!!.visibility = View.INVISIBLE
            }
            5, 4 -> {// 播放完成、暂停
                stopProgress()

            }
        }
    }


    override fun setProgress(duration: Int, position: Int) {
        super.setProgress(duration, position)
        startTimeView!!.text = formatTime(position)
        endTimeView!!.text = formatTime(duration)

        // The max is reset on every update, so the seek bar follows a duration that changes after
        // start.
        seekBar!!.max = duration
        seekBar!!.progress = position
    }


    /**
     * For example, 3725000 ms gives 3725 s, which is hour 1, minute 2, second 5, shown as
     * "01:02:05". 65000 ms has no hour part and shows as "01:05".
     */
    fun formatTime(milliSecond: Int): String {
        val totalSeconds = milliSecond / 1000

        val hour = totalSeconds / 3600

        val minute = totalSeconds % 3600 / 60

        val seconds = totalSeconds % 60

        return if (hour != 0) {
            "%02d:%02d:%02d".format(hour, minute, seconds)
        } else {
            "%02d:%02d".format(minute, seconds)
        }
    }


    fun loadCover(onlinePath: String?, localPath: String?){
        if (onlinePath.isNullOrEmpty()){// 没有线上地址时，从本地文件生成封面
            // Cancelling any earlier job stops an older thumbnail from overwriting this one.
            coverJob?.cancel()
            coverLocalPath = localPath
            coverPending = true
            coverJob = CoroutineScope(Dispatchers.IO).launch {
                val coverBit = BitmapSaver.loadThumbnail(localPath, 178, 100)

                // The view update and the flag reset run on the main thread after decoding
                // finishes on IO.
                withContext(Dispatchers.Main){
                    coverView!!.setCornerRadius(0)
                    coverView!!.setImageBitmap(coverBit)
                    coverPending = false
                }
            }

        }else{// 有线上地址时直接加载
            // An online path loads directly, without starting a job or touching coverPending.
            CommonUtils.loadImageWithSizes(context, coverView, onlinePath, 1)

        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This restarts a thumbnail job that detach cancelled before it finished, but only if no
        // job is still running.
        if (coverPending && coverJob?.isActive != true) {
            loadCover(null, coverLocalPath)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The job is cancelled while coverPending is left set, so a later reattach can generate
        // the cover again.
        coverJob?.cancel()
    }


    fun hideScreenButton(){
        // Hides the fullscreen button for hosts that do not offer fullscreen.
        screenView!!.setGone()
    }

}
