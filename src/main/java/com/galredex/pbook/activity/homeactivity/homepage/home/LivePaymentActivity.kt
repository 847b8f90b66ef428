/*
 * Shows a scheduled live broadcast passed in the intent and decides on each resume whether the
 * viewer can wait for it or must buy its course first. Product ids "1" to "5" go straight to a
 * countdown, "6" first asks the server whether the course is bought, and any other id leaves the
 * layout as inflated. The countdown timer rewrites tvCountdown every second. When the timer ends,
 * or the start time has already passed, requestLiveStatus asks the server whether the broadcast is
 * running: if so it opens the live room and records the id in a per-day preference list, otherwise
 * it shows an ended or waiting message. initData must run before onResume because
 * checkPaymentState reads broadcast.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import app.util2.FormatUtils
import app.util2.PreferenceStore
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.setBold
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setRoundedBackground
import app.util2.setVisible
import app.util2.loadImage
import app.util2.CommonUtils.stringHelper
import com.galredex.pbook.bean.classmanage.QueryCourseBuyRequestBean
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResult
import com.galredex.pbook.bean.home.sesame.Broadcast
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusRequestBean
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer
import com.galredex.pbook.databinding.ActivityLivePaymentBinding
import transform.BlurTransform
import image.ImageLoader2
import live.LiveLauncher
import config.AppConfig
import java.util.HashMap

class LivePaymentActivity : BaseActivity() {
    /**
     * Created in initData; the commit button's click handler relies on it being set.
     */
    private lateinit var courseEnterDoer: CourseEnterDoer
    private var broadcast: Broadcast? = null
    lateinit var binding: ActivityLivePaymentBinding
    /**
     * Replaced on every resume that starts a countdown, and cancelled in onDestroy so it stops
     * ticking after the view is gone.
     */
    var countDownTimer: LiveCountdownTimer? = null
    /**
     * Reused buffer that onTick clears and refills each second instead of building a new string.
     */
    private val timeText = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLivePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTop(binding.ivClose)
        initView()
        initData()
    }

    fun initData() {
        courseEnterDoer = CourseEnterDoer(this)
        broadcast = intent.getSerializableExtra("liveBroadcast") as Broadcast?
        broadcast?.let {
            binding.apply {
                tvUser.text = it.broadcast_anchor
                tvLiveName.text = it.broadcast_title
                // The start time is formatted from broadcast_date and followed by a fixed suffix.
                tvStartTime.text = FormatUtils.formatDateTimeDash(it.broadcast_date) + "开播"
                tvCourseName.text = it.course_bean?.course_name
                ivCourse.loadImage(this@LivePaymentActivity, it.course_bean?.course_square_pic, -1)
                // The same square picture is loaded a second time with a blur transform into bg,
                // behind the content.
                ImageLoader2.loadImage(
                    this@LivePaymentActivity,
                    it.course_bean?.course_square_pic,
                    -1,
                    bg,
                    BlurTransform(25, 10)
                )
            }
        }

    }

    fun initView() {
        binding.theme.setRoundedBackground(
            Color.parseColor("#33FFFFFF"), ScreenUtils.dpToPx(this, 5f)
        )
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvLiveName.setBold()

        binding.tvCommit.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                courseEnterDoer.enterCourse(broadcast?.course_bean?.course_id)
            }
        })
    }

    /**
     * Counts down to the broadcast start in one-second steps. The day count is always printed, and
     * the branches pick how hours and minutes are shown.
     */
    inner class LiveCountdownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val days = millisUntilFinished / (60 * 60 * 24 * 1000)
            timeText.setLength(0)
            timeText.append("距离开播还剩 ").append(days.toString()).append("天 ")
            // Under a minute only the seconds vary: 45000 ms prints 0 days, 0 hours, 0 minutes and
            // 45 seconds.
            if (millisUntilFinished < 60 * 1000L) {
                timeText.append("0时").append("0分")
                    .append(((millisUntilFinished % (60 * 1000L)) / 1000).toString())
                    .append("秒")
            } else if (millisUntilFinished in (60 * 1000L) until (60 * 60 * 1000L)) {
                timeText.append("0时").append(((millisUntilFinished % (60 * 60 * 1000L)) / (60 * 1000L)).toString()).append("分")
                    .append(((millisUntilFinished % (60 * 1000L)) / 1000).toString()).append("秒")
            } else {
                // days are shown separately, so only the hours of the current day remain
                timeText.append(((millisUntilFinished % (24 * 60 * 60 * 1000L)) / (60 * 60 * 1000L)).toString()).append("时").append(
                        ((millisUntilFinished % (60 * 60 * 1000L)) / (60 * 1000L)).toString()
                    ).append("分")
                    .append(((millisUntilFinished % (60 * 1000L)) / 1000).toString()).append("秒")
            }
            binding.tvCountdown.text = timeText.toString()
        }

        override fun onFinish() {
            // Stops the timer before the status request so it cannot tick again.
            cancel()
            requestLiveStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after returning from a purchase flow the bought state is
        // checked again and the layout updates.
        checkPaymentState()
    }

    private fun checkPaymentState() {
        when (broadcast?.product_id) {
            "1", "2", "3", "4", "5" -> {
                binding.apply {
                    courseViewGroup.setGone()
                    tvCommit.setGone()
                    tvCountdown.setVisible()
                }
                // A start time already in the past gives zero or less, so the server is asked for
                // the live status instead of starting a timer.
                val totalTime =
                    FormatUtils.parseDateTimeToMillis(broadcast?.broadcast_date) - System.currentTimeMillis()
                if (totalTime > 0) {
                    // Any earlier timer is cancelled first, so a second resume does not leave two
                    // timers writing tvCountdown.
                    countDownTimer?.cancel()
                    countDownTimer = LiveCountdownTimer(totalTime).apply { start() }
                } else {
                    requestLiveStatus()
                }
            }

            "6" -> {
                // The course counts as bought only when rlt_code is "00" and order_status is "1"
                // or "3". A failed request or any other answer fails the type check and falls to
                // the branch that shows the purchase views.
                stringHelper.postJson(QueryCourseBuyRequestBean().apply { course_id = broadcast?.course_bean?.course_id }) { tag, response, parserError, e ->
                    if (response is QueryCourseBuyResult && "00" == response.rlt_code && (response.rlt_data?.order_status == "1" || response.rlt_data?.order_status == "3")) {
                        //购买成功则设置倒计时 管理
                        binding.apply {
                            courseViewGroup.setGone()
                            tvCommit.setGone()
                            tvCountdown.setVisible()
                        }
                        val countdown =
                            FormatUtils.parseDateTimeToMillis(broadcast!!.broadcast_date)
                        val totalTime = countdown - System.currentTimeMillis()
                        if (totalTime > 0) {
                            countDownTimer?.cancel()
                            countDownTimer = LiveCountdownTimer(totalTime).apply { start() }
                        } else {
                            requestLiveStatus()
                        }
                    } else {
                        // Not bought: the course card and the commit button show, and the
                        // countdown is hidden but still takes its space.
                        binding.apply {
                            courseViewGroup.setVisible()
                            tvCommit.setVisible()
                            tvCountdown.setInvisible()
                        }
                    }
                }
            }
        }
    }


    private fun requestLiveStatus() {
        // The live room opens only when rlt_data is present and both show_status and status are
        // "1". Status "2" shows the ended text, and every other answer, including a failed
        // request, shows the waiting text.
        stringHelper.postJson(SesameLiveStatusRequestBean().apply { broadcast_id = broadcast?.broadcast_id }) { tag, response, parserError, e ->
            if (response is SesameLiveStatusResultBean && response.rlt_data != null && "1" == response.rlt_data?.show_status && "1" == response.rlt_data?.status) {
                val map = HashMap<String, String>()
                // Needs a non-null broadcast id; the id is passed to the live launcher under the
                // AppConfig.userId key.
                map[AppConfig.userId] = broadcast?.broadcast_id!!
                LiveLauncher.launchLiveAndFinish(
                    this@LivePaymentActivity,
                    broadcast?.liveId,
                    broadcast?.anchorId,
                    map
                )
                // Marks this broadcast as completed for today once the live room has been
                // launched.
                recordCompletedBroadcast(broadcast?.broadcast_id!!)
            } else {
                binding.tvCountdown.text = if (response is SesameLiveStatusResultBean && response.rlt_data?.status == "2") {
                    "直播已结束"
                } else {
                    "主播正在骑马赶来的路上..."
                }
            }
        }
    }

    /**
     * 记录直播完成的
     * @param broadcastId String 直播ID
     * 记录今天完成有哪几个
     */
    private fun recordCompletedBroadcast(broadcastId: String) {
        // The stored value has the form "<today>,id1,id2". Its first field is the date and the
        // rest are broadcast ids.
        val currentDate = FormatUtils.formatDate(System.currentTimeMillis())
        val completedBroadcasts =
            PreferenceStore.getInstance().getString("BroadcastLiveTaskCompleted", "")

        var updatedBroadcasts = completedBroadcasts
        if (completedBroadcasts.isNotEmpty()) {
            // A list saved on an earlier day is cleared, so only broadcasts completed today are
            // kept.
            if (!completedBroadcasts.startsWith(currentDate)) {
                PreferenceStore.getInstance().putString("BroadcastLiveTaskCompleted", "")
                updatedBroadcasts = ""
            }
        }

        // Duplicate ids are not appended; the check compares whole ids after the date prefix.
        if (!updatedBroadcasts.split(",").drop(1).contains(broadcastId)) {
            // An empty list starts a new record with today's date as its first field.
            if (updatedBroadcasts.isEmpty()) {
                PreferenceStore.getInstance().putString(
                    "BroadcastLiveTaskCompleted", "$currentDate,$broadcastId"
                )
            } else {
                // Example: stored "<today>,a" with id "b" becomes "<today>,a,b".
                PreferenceStore.getInstance().putString(
                    "BroadcastLiveTaskCompleted", "$updatedBroadcasts,$broadcastId"
                )
            }
        }
    }
}
