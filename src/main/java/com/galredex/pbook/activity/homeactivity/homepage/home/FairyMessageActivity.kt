/*
 * Plays a scripted chat built from the RankMessage list passed in the intent, revealing one
 * FairyMessageBean at a time through a main-looper Handler. A what=1 message appends the item at
 * index and picks the delay before the next one. The chain pauses after audio playback starts and
 * before a type "1" item. It resumes when playback ends or errors, or when the user submits text
 * through the adapter's content listener. A what=2 message animates the playing row while audio
 * plays, and submitFeedback posts the collected replies before the screen closes.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.FairyMessageAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.FairyMessageBean
import com.galredex.pbook.bean.home.homepage.NameCallbackRequest
import com.galredex.pbook.bean.home.homepage.RankMessage
import com.galredex.pbook.common.base.ShortAudioBaseActivity
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.ActivityFairyMessageBinding
import audio.player.OnPlayStatusListener
import app.util2.ScreenUtils
import app.util2.isNotNullOrEmpty
import app.util2.CommonUtils.stringHelper

class FairyMessageActivity : ShortAudioBaseActivity(), OnPlayStatusListener {
    lateinit var binding: ActivityFairyMessageBinding
    lateinit var adapter: FairyMessageAdapter
    /**
     * Position in messageList of the next item to reveal; every item before it has already been
     * added to the adapter.
     */
    private var index = 0

    private val messageList = ArrayList<FairyMessageBean>(5)

    /**
     * Collects every reply the user enters, in order, and is sent as rank_reason on exit.
     */
    private val replyBuilder = StringBuilder()

    /**
     * messageList position of the item whose audio is playing, or -1 when none; items are appended
     * to the adapter in the same order, so the same number addresses its row.
     */
    private var playingIndex = -1

    private fun initView() {
        adapter = FairyMessageAdapter(this)

        // Blank header and footer views leave 80dp of space above the first message and 20dp below
        // the last.
        val mHeaderView = View(this)
        mHeaderView.minimumHeight = ScreenUtils.dpToPx(this, 80f)
        adapter.addHeaderView(mHeaderView)

        val mFooterView = View(this)
        mFooterView.minimumHeight = ScreenUtils.dpToPx(this, 20f)
        adapter.addFooterView(mFooterView)

        binding.recyclerView.itemAnimator = null
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.recycler_transparent_14dp_divider))
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(binding.recyclerView)
    }

    private fun initData() {
        var rank = intent.getStringExtra("rank")
        // A missing rank becomes an empty string, so the adapter always receives a non-null
        // replacement.
        if (rank.isNullOrEmpty()) {
            rank = ""
        }
        val data = intent.getSerializableExtra("message") as ArrayList<RankMessage>?

        adapter.replacement = rank
        // A type "1" entry expands to a type "0" item followed by a type "2" item carrying text
        // and audio. Any other entry with text expands to one type "3" item per "|"-separated
        // piece, then a type "1" and a type "4" item; e.g. "a|b" yields 3, 3, 1, 4.
        data?.forEach {
            if (it.message_type == "1") {
                messageList.add(FairyMessageBean("0"))
                messageList.add(FairyMessageBean("2", it.message, it.message_audio))
            } else if (isNotNullOrEmpty(it.message))  {
                val itemData = it.message!!
                itemData.split("|").forEach { t->
                    messageList.add(FairyMessageBean("3", t))
                }

                messageList.add(FairyMessageBean("1"))
                messageList.add(FairyMessageBean("4"))
            }
        }
        // Starts the reveal chain after half a second.
        scheduleMessage(500L)
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFairyMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTop(binding.ivBack)

        initView()
        setListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending reveal and blink steps so none of them run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun submitFeedback() {
        val req = NameCallbackRequest()
        req.rank_reason = replyBuilder.toString()
        // The activity finishes whatever the outcome; HideFairy is posted only when rlt_code is
        // "00".
        stringHelper.postJson(req) { rawStr: String?, response: Response?, error: NetErrorBean?, data: Any? ->
            if (response != null && response.rlt_code == "00") {
                postEvent("HideFairy")
            }
            finish()
        }
    }

    private fun setListeners() {
        addStateListener(this)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvExit.setOnClickListener {
            submitFeedback()
        }

        adapter.setOnContentListener(object : FairyMessageAdapter.ContentListener {
            override
            fun onClick(text: String?) {
                // The entered text becomes the content of the item that follows the current one
                if (index < messageList.size && messageList[index].type == "1" && !handler.hasMessages(1)) {
                    messageList[index+1].content = text
                    replyBuilder.append(text)
                    scheduleMessage(100L);
                }
            }

            override
            fun onAction(type: Int, text: String?) {
            }
        })
    }

    override
    fun onPlayStatusChange(shortAudioPlayStatus: ShortAudioPlayStatus?) {
        // Start begins a 200ms blink loop. Error or completion stops the loop, resets the row's
        // playIndex to -1 and resumes the chain after 100ms.
        if (shortAudioPlayStatus === ShortAudioPlayStatus.Started) {
            handler.sendEmptyMessageDelayed(2, 200L)
        } else if (shortAudioPlayStatus === ShortAudioPlayStatus.Error
                || shortAudioPlayStatus === ShortAudioPlayStatus.PlaybackCompleted) {
            handler.removeMessages(2)
            adapter.updatePlayIndex(playingIndex, -1)
            playingIndex = -1
            scheduleMessage(100L)
        }
    }

    private fun scheduleMessage(delay: Long) {
        handler.sendEmptyMessageDelayed(1, delay)
    }

    private
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override
        fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Once index reaches the end, nothing more is scheduled and the chain stops.
                    if (index < messageList.size) {
                        val item = messageList[index]
                        adapter.animationEnabled = true
                        adapter.addData(item)
                        // Advanced before branching, so from here index names the following item.
                        index++

                        when (item.type) {
                            "2" -> {
                                binding.recyclerView.smoothScrollToPosition(adapter.itemCount)
                                if (isNotNullOrEmpty(item.messageAudio)) {
                                    // index - 1 is the item just added; the next reveal waits for
                                    // onPlayStatusChange instead of a timer.
                                    playingIndex = index - 1
                                    setSource(item.messageAudio)
                                } else {
                                    sendEmptyMessageDelayed(1, 1000L)
                                }
                            }
                            "3" -> {
                                binding.recyclerView.smoothScrollToPosition(adapter.itemCount)
                                // Consecutive type "3" pieces appear at once. After the last
                                // piece, the chain pauses at the following type "1" item until the
                                // user replies.
                                if (messageList[index].type == "3") {
                                    sendEmptyMessage(1)
                                }
                            }
                            "0" -> {
                                // Type "0" and type "1" items move on after 100ms without
                                // scrolling.
                                sendEmptyMessageDelayed(1, 100L)
                            }
                            "1" -> {
                                sendEmptyMessageDelayed(1, 100L)
                            }
                            else -> {
                                binding.recyclerView.smoothScrollToPosition(adapter.itemCount)
                                // Type "4" and any other type scroll to the bottom and wait one
                                // second before the next item.
                                sendEmptyMessageDelayed(1, 1000L)
                            }
                        }
                    }
                }
                2 -> {
                    if (playingIndex != -1) {
                        // Cycles the row's playIndex 0 → 1 → -1 → 0 on each 200ms tick while
                        // playingIndex is set; any other value is left unchanged, but the timer
                        // keeps running.
                        when ((adapter.getItem(playingIndex) as FairyMessageBean?)?.playIndex) {
                            0 -> {
                                adapter.updatePlayIndex(playingIndex, 1)
                            }
                            1 -> {
                                adapter.updatePlayIndex(playingIndex, -1)
                            }
                            -1 -> {
                                adapter.updatePlayIndex(playingIndex, 0)
                            }
                        }
                        sendEmptyMessageDelayed(2, 200L)
                    }
                }
            }
        }
    }
}
