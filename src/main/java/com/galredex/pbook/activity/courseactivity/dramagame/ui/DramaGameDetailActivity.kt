/*
 * Runs a role-play dialogue game in a chat-style list. The lines of each group in the drama's
 * sourceInfos are revealed one after another. Another role's turn shows one of its lines as a type
 * "3" item, while the user's own turn waits for a recorded reply, which is scored against the
 * lines of that turn. playNextDialogue walks dramaPosition and dramaChildPosition through the
 * data, and the MessageHandler's delayed messages resume that walk after inserting items. Playback
 * completion, the recorder and the help dialog also feed back into the walk. The flags canRecord2,
 * isAudioPlaying2 and isStarted2, plus any queued waitWhat message, decide whether taps are
 * ignored. When every group is done, the total score is sent to ResultActivity.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import audio.player.OnPlayStatusListener
import callback.PermissionCallback
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.dramagame.adapter.DramaGameDetailAdapter
import com.galredex.pbook.activity.courseactivity.dramagame.bean.DramaInfo
import com.galredex.pbook.activity.courseactivity.tflow.flow.customer.SmoothScrollLayoutManager
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.common.base.ShortAudioBaseActivity
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.ActivityDramaGameDetailBinding
import drama.DramaBean
import jp.wasabeef.recyclerview.animators.ScaleInAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionUtils
import app.stepcomplete.StepCompletePresenter
import app.stepcomplete.StepHost
import toast.ToastUtil
import app.util2.PermissionChecker
import app.util2.SingleClickListener
import util.TextSimilarity
import app.user.AppPaths
import app.user.VoiceSession

class DramaGameDetailActivity : ShortAudioBaseActivity(), DramaGameDetailAdapter.DramaListener,
    VoiceSession.SessionCallback, StepHost, OnPlayStatusListener {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityDramaGameDetailBinding.inflate(layoutInflater) }    // 布局

    /**
     * Read from the "data" extra in initView; it supplies the groups of lines, the cover, the
     * user's roleName and the role avatars.
     */
    private var dramaInfo: DramaInfo? = null
    private lateinit var completeDoer: StepCompletePresenter         // 操作步骤完成
    private var stepInfo: Stepinfo? = null

    private lateinit var recordTask: VoiceSession                    // 录音任务
    private lateinit var countDownTimer: RecordCountDownTimer

    /**
     * Index of the current group in dramaInfo.sourceInfos.
     */
    private var dramaPosition = 0                                    // 文案开始位置
    /**
     * Index of the current line in that group's stepModels; index 0 is always treated as the
     * group's opening line.
     */
    private var dramaChildPosition = 0                               // 当前要开始展示的内容
    private var currentStep: Stepmodelinfo? = null                   // 当前文案
    /**
     * Item built in one step and inserted into the adapter later by a delayed handler message
     * (waitWhat or playAudioWhat).
     */
    private var pendingItem: DramaBean? = null                       // 待插入的item

    /**
     * Matches the item types "1", "3", "4" and "5"; it picks both the start animation and the
     * resting icon.
     */
    private var playingMark: String? = null                          // 正在播放的音频标记
    private var playingIcon: ImageView? = null                       // 正在播放的icon

    /**
     * True only during the user's turn, between reaching it in playNextDialogue and the reply
     * being scored.
     */
    private var canRecord2 = false
    /**
     * Set when an item starts auto-playing; a finished auto-played "3" item then advances the
     * dialogue.
     */
    private var isAudioPlaying2 = false
    /**
     * Tracks whether playback has actually started, as reported by onPlayStatusChange.
     */
    private var isStarted2 = false

    private lateinit var handler: MessageHandler
    /**
     * Read by the recordTimeoutWhat check to measure how long the current recording has run.
     */
    private var recordStartTime: Long = 0L                           // 录音开始时间

    /**
     * Sum of per-reply points, 0 to 3 each, passed to ResultActivity as a string.
     */
    private var score = 0                                            // 本次得分

    private lateinit var adapter: DramaGameDetailAdapter

    /**
     * Lines collected for the current turn: consecutive lines sharing one model_pos. It is cleared
     * before the next turn starts.
     */
    private var curRoleDialogueList =
        ArrayList<Stepmodelinfo>()// 当前角色的对话列表

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(binding.root)
        registerEvent(this)
        statusBarView(binding.statusBar)
        addStateListener(this)

        // The handler, recorder, presenter and timer are created before initData, because initData
        // calls playNextDialogue, which already uses handler and countDownTimer.
        handler = MessageHandler()
        recordTask = VoiceSession(this, this)
        completeDoer = StepCompletePresenter(this)
        // Only onFinish does anything: 5 s after the user's turn begins, the list footer is shown
        // unless the timer was cancelled first.
        countDownTimer = RecordCountDownTimer(5000, 1000)

        initView()
        initData()
        bindListeners()
    }

    fun initView() {
        // Both extras must be present, since the non-nullable casts fail on null.
        dramaInfo = intent.getSerializableExtra("data") as DramaInfo    // 拿到数据
        stepInfo = intent.getSerializableExtra("stepinfo") as Stepinfo

        binding.tvTitle.text = dramaInfo?.modelText

        val layoutManager = SmoothScrollLayoutManager(this)
        val deco = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.recycler_transparent_20dp_divider)
        // The divider resource must exist; the drawable is force-unwrapped.
        deco.setDrawable(drawable!!)

        binding.rv.addItemDecoration(deco)
        binding.rv.itemAnimator = ScaleInAnimator()
        binding.rv.layoutManager = layoutManager

        adapter =
            DramaGameDetailAdapter(
                this,
                dramaInfo?.cover,
                dramaInfo?.roleName
            )
        adapter.setOnDramaListener(this)
        binding.rv.adapter = adapter
    }

    fun initData() {
        // The type "0" header carries the cover picture and stays first in the list.
        val onsetDaimon = DramaBean()
        onsetDaimon.type = "0"
        onsetDaimon.pic = dramaInfo?.cover
        adapter.addItem(onsetDaimon)

        // The type "5" item is the footer; later items go in through insertBeforeFooter, so it
        // stays last.
        val right = DramaBean()
        right.type = "5"
        adapter.addItem(right)

        playNextDialogue()         // 准备每个需要播放的音频
    }

    fun bindListeners() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        binding.ivRecord.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // Both branches ask for RECORD_AUDIO; WRITE_EXTERNAL_STORAGE is only added when
                // storage is not scoped. The grant handling is identical in the two.
                if (PermissionChecker.isScopedStorage()) {
                    PermissionUtils.requestPermissionsFromActivity(this@DramaGameDetailActivity,
                        object : PermissionCallback {
                            override fun onGranted(permissions: List<String>) {
                                // Taps are ignored while an auto-played line is running or an
                                // other-role line is still queued.
                                if (isWaiting()) {
                                    return
                                }

                                if (canRecord()) {
                                    // Any current playback is released before recording starts or
                                    // stops, so audio and microphone do not overlap.
                                    if (isPlaying()) {
                                        release()
                                    }
                                    toggleRecording()
                                }
                            }

                            override fun onDenied(permissions: List<String>) {

                            }
                        }, Manifest.permission.RECORD_AUDIO)
                } else {
                    PermissionUtils.requestPermissionsFromActivity(this@DramaGameDetailActivity,
                        object : PermissionCallback {
                            override fun onGranted(permissions: List<String>) {
                                if (isWaiting()) {
                                    return
                                }

                                if (canRecord()) {
                                    if (isPlaying()) {
                                        release()
                                    }
                                    toggleRecording()
                                }
                            }

                            override fun onDenied(permissions: List<String>) {
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        })

        binding.ivHelp.setOnClickListener {
            onHelpClick(it)
        }
    }

    /**
     * Recorder result for a recording made from the main button: the idle icon is restored, then
     * the reply is scored.
     */
    override fun onResultText(violetText: String?, violetLocalFile: String?) {
        binding.ivRecord.setImageResource(R.drawable.icon_drama_detail_record0)
        onSpeechScored(violetText, violetLocalFile)
    }

    override fun onStartRecording() {

    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        // On start, the animation matching playingMark is set and started on the tapped or
        // auto-played icon.
        if (ShortAudioPlayStatus.Started == status) {
            isStarted2 = true

            if (playingIcon == null) {
                return
            }

            when (playingMark) {
                "1" -> {
                    playingIcon!!.setImageResource(R.drawable.anim_ffffff_speaker)
                    (playingIcon!!.drawable as AnimationDrawable).start()
                }

                "3" -> {
                    playingIcon!!.setImageResource(R.drawable.anim_drama_left)
                    (playingIcon!!.drawable as AnimationDrawable).start()
                }

                "4" -> {
                    playingIcon!!.setImageResource(R.drawable.anim_drama_right)
                    (playingIcon!!.drawable as AnimationDrawable).start()
                }

                "5" -> {
                    playingIcon!!.setImageResource(R.drawable.anim_drama_help)
                    (playingIcon!!.drawable as AnimationDrawable).start()
                }
            }
        } else if (ShortAudioPlayStatus.PlaybackCompleted == status) {
            isStarted2 = false

            // An other-role line that was auto-played has finished, so its turn ends and the walk
            // moves on. A line played by a tap clears isAudioPlaying2 and does not advance.
            if ("3" == playingMark && isAudioPlaying2) {
                curRoleDialogueList.clear()
                dramaChildPosition++
                playNextDialogue()
            }

            if (playingIcon == null) {
                return
            }
            // Puts back the resting icon for playingMark; this runs after the advance above.
            resetPlayingIcon()
        }
    }

    /**
     * Callers check playingIcon for null first, since it is force-unwrapped here.
     */
    fun resetPlayingIcon() {
        when (playingMark) {
            "1" -> playingIcon!!.setImageResource(R.drawable.icon_ffffff_speaker3)
            "3" -> playingIcon!!.setImageResource(R.drawable.icon_voice_play3)
            "4" -> playingIcon!!.setImageResource(R.drawable.icon_voice_right3)
            "5" -> playingIcon!!.setImageResource(R.drawable.icon_audio_play3)
        }
    }

    /**
     * Stops any recording first. The dialog opens only on the user's turn and when nothing is
     * pending, and it gets the current turn's candidate lines under "data".
     */
    private fun onHelpClick(view: View) {
        // 助听器
        stopRecording()

        if (!canRecord2) {
            return
        }

        if (isWaiting()) {
            return
        }

        val helpDialog =
            HelpDialog()
        helpDialog.setCallback(object : HelpDialog.RecordCallback {
            override fun onPlayRequested(audio: String?, icon: ImageView?, mark: String?) {
                // Audio played from the dialog clears the auto-play flag, so its completion never
                // advances the dialogue.
                this@DramaGameDetailActivity.setAudioPlaying(false)       // 取消循环播放
                playingMark = mark
                playingIcon = icon
                playAudio(audio)
            }

            override fun onRecordFinished(violetText: String?, violetLocalFile: String?) {
                cancelCountDown()                      // 取消倒计时

                // Hides the list footer, which the countdown may have shown.
                setAdapterPlaying(false)               // 停止播放已经循环播放

                onSpeechScored(violetText, violetLocalFile)                    // 录音完成
            }
        })

        val bundle = Bundle()
        bundle.putSerializable("data", curRoleDialogueList)
        helpDialog.setArguments(bundle)

        if (!helpDialog.isAdded) {
            helpDialog.show(supportFragmentManager, helpDialog.name)
        }
    }

    /**
     * A manual tap cancels recording and turns off auto-advance. The previous icon is reset before
     * the new one is tracked, so only one icon animates.
     */
    override fun onVoiceClick(audioUrl: String?, itemType: Int, ivView: ImageView, mark: String) {
        stopRecording()               // 停止录音

        if (isWaiting()) {
            return
        }

        // 根据类型点击事件
        isAudioPlaying2 = false                     // 关闭自动播放

        if (playingIcon != null) {
            resetPlayingIcon()                     // 恢复之前的图标
        }

        playingMark = mark
        playingIcon = ivView                   // 标记新的语音

        playAudio(audioUrl)
    }

    /**
     * The only place that sets isAudioPlaying2 to true; it lets the PlaybackCompleted branch
     * advance after a "3" item.
     */
    override fun onVoiceAutoPlay(audioUrl: String?, type: Int, ivView: ImageView, mark: String) {
        isAudioPlaying2 = true           // 开启自动播放
        playingMark = mark
        playingIcon = ivView

        playAudio(audioUrl)
    }

    override fun onPromptReset() {
        scrollToPosition(binding.rv, adapter.itemCount - 1)
    }

    // 录音回调
    private fun onSpeechScored(violetText: String?, violetLocalFile: String?) {
        var result = 0f       // 匹配权重
        for (bean in curRoleDialogueList) {
            val rate = (TextSimilarity.similarity(bean.model_text, violetText) + 0.25f) * 3
            if (result < rate) {
                result = rate
            }
        }

        // 添加答案
        val myVoice = DramaBean()
        myVoice.type = "4"
        myVoice.audio = violetLocalFile
        // When course3apple is "1", every reply gets 3 points whatever was said.
        if (stepInfo?.course3apple == "1") {
            score += 3
            myVoice.score = "3"
        } else {
            // Only floor values 3, 2 and 1 score; any other value, including those above 3, falls
            // to 0.
            val aw = Math.floor(result.toDouble())
            when (aw) {
                3.0 -> {
                    score += 3
                    myVoice.score = "3"
                }

                2.0 -> {
                    score += 2
                    myVoice.score = "2"
                }

                1.0 -> {
                    score += 1
                    myVoice.score = "1"
                }

                else -> {
                    score += 0
                    myVoice.score = "0"
                }
            }
        }
        adapter.insertBeforeFooter(myVoice)                // 添加答案
        scrollToPosition(binding.rv, adapter.itemCount - 1)
        // Closes the user's turn; message 100 one second later clears the turn's lines and moves
        // to the next line.
        canRecord2 = false
        handler.sendEmptyMessageDelayed(100, 1000)
    }

    override fun onGetContext(): Activity {
        return this
    }

    override fun onStopPlaying() {

    }

    override fun currentStepInfo(): Stepinfo? {     // 获取当前操作步骤
        return stepInfo
    }

    private fun playNextDialogue() {
        // Recording stays off for every step until a user turn is reached below.
        canRecord2 = false

        if (dramaPosition < (dramaInfo?.sourceInfos?.size
                ?: 0)               //  先根据 [0] 位置 去遍历，直到完成 [0]组所有 [0]小组已经播放完
        ) {
            val dramaGroup = dramaInfo!!.sourceInfos!![dramaPosition]   // 找到 [0]组

            if (dramaChildPosition < (dramaGroup.stepModels?.size
                    ?: 0)     // 如果 有声音数组，定位到第一个item位置
            ) {
                val dramaChildGroup =
                    dramaGroup.stepModels!![dramaChildPosition]    // 定位到 [0]小组中的第 [0] 个item

                // Index 0 of each group is the opening line, shown after 1 s by the firstLineWhat
                // handler instead of joining a turn.
                if (dramaChildPosition == 0) {
                    // 第一个item 单独展示
                    currentStep = dramaChildGroup        // 标记item
                    handler.sendEmptyMessageDelayed(firstLineWhat, 1000)      // 延迟1s播放
                    return
                }

                this.curRoleDialogueList.add(dramaChildGroup)

                if ((dramaGroup.stepModels?.size
                        ?: 0) - 1 != dramaChildPosition && dramaGroup.stepModels!![dramaChildPosition + 1].model_pos == dramaChildGroup.model_pos
                ) {          // 如果当前索引+1 角色等于 当前索引，略过到 下一个
                    dramaChildPosition++
                    playNextDialogue()
                    return
                }

                // The turn's speaker comes from the first collected line's model_name, compared
                // with the user's roleName.
                val b =
                    curRoleDialogueList[0].model_name == dramaInfo?.roleName    // 不是自己的角色时，随机选一句让手机播放出来

                if (!b) {
                    // For another role's turn, one collected line is picked at random, with that
                    // speaker's avatar if roleAvatars has one. It is inserted after 1 s, and the
                    // walk resumes only when its auto-play finishes.
                    val rIdx = (0 until curRoleDialogueList.size).random()          // 随机播放某个人的对话让手机出结果
                    pendingItem =
                        DramaBean()
                    pendingItem!!.type = "3"
                    val bean = curRoleDialogueList[rIdx]
                    pendingItem!!.text = bean.model_text
                    pendingItem!!.audio = bean.model_audio
                    pendingItem!!.played = false

                    if (null != dramaInfo?.roleAvatars) {
                        for (avatarInfo in dramaInfo!!.roleAvatars!!) {
                            if (avatarInfo.roleName == bean.model_name) {
                                pendingItem!!.avatar = avatarInfo.avatarUrl
                            }
                        }
                    }

                    pendingItem!!.selected = false

                    handler.sendEmptyMessageDelayed(waitWhat, 1000)           // 稍作停留
                } else {
                    // 轮到设备主人的角色，允许录音并开始倒计时
                    canRecord2 = true
                    // The user's turn: recording is enabled and the 5 s countdown runs until
                    // recording starts or a reply arrives.
                    countDownTimer.start()
                }
                return
            }

            // The group is exhausted, so the next group starts at its own opening line.
            dramaPosition++               // 接下来就是第[1] 组了
            dramaChildPosition = 0        // 从 [0]组 [0]小组 开始播放
            playNextDialogue()
            return
        }

        // 结果
        completeDoer.init()
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("count", "$score")
        startActivity(intent)
    }

    /**
     * Also cancels the pending duration check, so no stale timeout fires for a cancelled session.
     */
    fun stopRecording() {
        handler.removeMessages(recordTimeoutWhat)
        recordTask.cancel()
        binding.ivRecord.setImageResource(R.drawable.icon_drama_detail_record0)
    }

    private fun onBackClick(iv: View) {
        finish()
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    inner class RecordCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {               // 倒计时结束
            // Shows the footer by setting the adapter's footerVisible.
            this@DramaGameDetailActivity.setAdapterPlaying(true)          // 开启循环播放
        }
    }

    /**
     * Message codes for MessageHandler; the literal 100 used in onSpeechScored is the
     * advance-after-reply message.
     */
    private val recordTimeoutWhat = 99
    private val firstLineWhat = 101
    private val playAudioWhat = 102
    private val waitWhat = 103
    /**
     * Uses the looper of the thread that creates it, which is onCreate on the main thread, so the
     * messages can touch views.
     */
    inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                recordTimeoutWhat -> {                  // 录音时长检查
                    try {
                        // Whole seconds, truncated: a recording at 59.9 s gives 59 and keeps
                        // going, while 60.0 s gives 60 and is stopped.
                        val duration: Long = (System.currentTimeMillis() - recordStartTime) / 1000

                        val b = duration > 59

                        if (b) {
                            if (recordTask.isListening()) {
                                recordTask.stop()
                            }

                            ToastUtil.show(
                                this@DramaGameDetailActivity,
                                "亲，录音最多支持59秒时间~"
                            )
                            removeMessages(recordTimeoutWhat)
                        } else {
                            // Otherwise polls again every 500 ms while the recording lasts.
                            sendEmptyMessageDelayed(recordTimeoutWhat, 500)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                firstLineWhat -> {                  // 第一句
                    // The opening text is added as a type "1" item only if it is non-empty.
                    if (!currentStep?.model_text.isNullOrEmpty()) {
                        val temp = DramaBean()
                        temp.type = "1"
                        temp.text = currentStep?.model_text
                        temp.audio = currentStep?.model_audio
                        temp.played = false

                        adapter.insertBeforeFooter(temp)                // 第一句
                        scrollToPosition(binding.rv, adapter.itemCount - 1)
                    }

                    // If the opening line has a picture, it is held and inserted 1 s later by
                    // playAudioWhat, which then advances. Without one, the walk advances at once.
                    if (!currentStep?.model_pic.isNullOrEmpty()) {
                        val pic = DramaBean()
                        pic.type = "2"
                        pic.pic = currentStep?.model_pic

                        pendingItem = pic

                        handler.sendEmptyMessageDelayed(playAudioWhat, 1000)            // 插入下一句
                    } else {
                        dramaChildPosition++
                        playNextDialogue()
                    }
                }

                // Inserts the other role's line; it does not advance, since that waits for its
                // auto-play to complete. While this message is queued, isWaiting is true.
                waitWhat -> {             // 等待再放

                    adapter.insertBeforeFooter(pendingItem)

                    scrollToPosition(binding.rv, adapter.itemCount - 1)
                }

                // Inserts the held picture and moves to the line after the opening one.
                playAudioWhat -> {                  // 播放下一句

                    adapter.insertBeforeFooter(pendingItem)

                    scrollToPosition(binding.rv, adapter.itemCount - 1)

                    dramaChildPosition++
                    playNextDialogue()
                }

                100 -> {
                    curRoleDialogueList.clear()
                    dramaChildPosition++
                    playNextDialogue()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on each resume, and with sendAnswerMode2 on each pause.
        completeDoer.sendAnswerMode1()
    }

    override fun onPause() {
        super.onPause()
        completeDoer.sendAnswerMode2()
    }

    override fun onDestroy() {
        super.onDestroy()
        recordTask.release()
        // Drops all pending delayed steps, so none of them touch the adapter after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        unregisterEvent(this)
    }

    /**
     * Delivered on the main thread; only the "dramaEnd" string closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(msg: String) {
        if ("dramaEnd" == msg) {
            finish()
        }
    }

    fun setAudioPlaying(b: Boolean) {
        isAudioPlaying2 = b
    }

    fun isAudioPlaying(): Boolean {
        return isAudioPlaying2
    }

    fun setCanRecord(canRecord: Boolean) {
        canRecord2 = canRecord
    }

    fun canRecord(): Boolean {
        return canRecord2
    }

    private fun setAdapterPlaying(b: Boolean) {
        adapter.footerVisible = b
    }

    fun setStarted(b: Boolean) {
        isStarted2 = b
    }

    fun isStarted(): Boolean {
        return isStarted2
    }

    /**
     * True while an auto-played item has started, or while an other-role line is still waiting to
     * be inserted.
     */
    private fun isWaiting(): Boolean {
        return (isAudioPlaying() && isStarted()) || handler.hasMessages(waitWhat)
    }

    private fun cancelCountDown() {
        countDownTimer.cancel()
    }

    fun scrollToPosition(mRecyclerView: RecyclerView, position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    /**
     * setSource comes from the base activity; any exception it throws is printed and swallowed, so
     * a bad url does not crash the screen.
     */
    fun playAudio(url: String?) {          //  播放音频
        try {
            setSource(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first tap starts recording and the second stops it. Starting cancels the countdown,
     * hides the footer and names the file by the current time in AppPaths.recordDir.
     */
    private fun toggleRecording() {
        if (!recordTask.isListening()) {
            cancelCountDown()                      // 取消倒计时

            setAdapterPlaying(false)               // 停止播放

            binding.ivRecord.setImageResource(R.drawable.anim_recording)
            ((binding.ivRecord.drawable) as AnimationDrawable).start()
            recordTask.start(AppPaths.recordDir, "${System.currentTimeMillis()}.wav") // 语音记录
            recordStartTime = System.currentTimeMillis()           // 记录录音开始时间

            // Only one duration check is queued at a time, even after repeated starts.
            if (!handler.hasMessages(recordTimeoutWhat)) {
                handler.sendEmptyMessageDelayed(recordTimeoutWhat, 500)   // 统计时间
            }
        } else {
            handler.removeMessages(recordTimeoutWhat)
            if (recordTask.isListening()) {
                recordTask.stop()
            }
        }
    }
}
