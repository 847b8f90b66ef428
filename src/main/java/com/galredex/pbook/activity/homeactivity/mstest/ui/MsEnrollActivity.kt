/*
 * Runs a competition entry screen. On each resume it reloads the login info and the competition
 * detail, then decides what to show from the server's replies. The detail observer either shows an
 * intro image with an enroll button (team entries open level selection, individual ones confirm
 * and call enroll) or, when already enrolled, asks for the examination record. That record selects
 * a start panel, a waiting panel for a later round, or an empty view. Starting reloads cached
 * answers, asks the server to begin, and from the elapsed time opens one of two answering screens
 * or submits at once. The questionIds and uploadList fields are shared by these steps:
 * handleData4Time fills them before it sends the begin request whose reply reads them.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import app.constants.ApiPaths
import app.user.CacheUtils
import app.user.GxtCacheHelper
import app.util2.FormatUtils
import app.util2.SingleClickListener
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import image.ImageLoader2
import imagecallback.BitmapCallback
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsAnswerDataCache
import com.galredex.pbook.activity.homeactivity.mstest.bean.UploadInfo
import com.galredex.pbook.activity.homeactivity.mstest.ui.v2.MsTestV2Activity
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MsEnrollViewModel
import com.galredex.pbook.bean.mscontest.Question
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMsEnrollBinding
import com.galredex.pbook.entity.LoginBackVo
import login.LoginNavigator
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds no state across recreation beyond its fields. competitionId, userInfo and the
 * cached-answer lists are refilled from the intent, the login cache and the answer file each time
 * they are needed.
 */
class MsEnrollActivity : BaseActivity() {
    lateinit var binding: ActivityMsEnrollBinding
    val viewModel:MsEnrollViewModel by lazy { getActivityScopeViewModel(MsEnrollViewModel::class.java) }
    var userInfo: LoginBackVo? = null
    var competitionId:String?=null
    private var isModify = false
    var orderId:String?=null
    var competitionBase:String?=null//1--团队    2--个人
    /**
     * init() must run here, before onResume, because onResume passes competitionId to the detail
     * request and init() is what reads it from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsEnrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        // Registration here is paired with unregistration in onDestroy, so the screen receives
        // posted events for its whole lifetime.
        registerEvent(this)
        initFile()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    /**
     * Any posted object reaches this method, but only the exact string checked below closes the
     * screen. The enroll observer posts that same string, so every open instance of this screen
     * finishes after a successful enrollment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: Any) {
        if(type is String && "MsEnrollSuccess" == type){
            finish()
        }
    }

    /**
     * Runs on every return to the foreground, so coming back from login or level selection
     * re-reads the login state and refetches the detail, which replays the whole show-or-start
     * decision.
     */
    override fun onResume() {
        super.onResume()
        userInfo = GxtCacheHelper.getLoginInfo()
        viewModel.getCompetitionDetail(competitionId)
    }

    private var competitionLevelDesc:String?=null//赛区描述
    private var competitionGroup:String?=null//竞赛组别
    private var timeSlot:String?=null//时间段
    var videoUrl:String?=null//视频
    /**
     * cacheName is built by plain string concatenation onto this path, so no separator is added
     * between the directory and the file name here.
     */
    private val cachePath = ApiPaths.ANSWER_RECORD_PATH
    /**
     * Creates the answer-cache directory before any answer file is read or cleared under it.
     */
    private fun initFile() {
        createFile(cachePath)
    }


    override fun isModifyTextTheme(): Boolean {
        return false
    }

    /**
     * mkdirs also creates any missing parent folders. Its boolean result is ignored, so a failure
     * here shows up only later, when the cache is used.
     */
    private fun createFile(path: String) {
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
    }
    /**
     * Wires the static click handlers and all ViewModel observers. The observers only fire once
     * onResume and the start button trigger their requests.
     */
    private fun init() {
        competitionId = intent.getStringExtra("id")
        // The presence of an order_id extra, not its value, switches on modify mode. In that mode
        // the button is relabelled and the detail observer skips the already-enrolled check, so
        // the enroll flow is always offered.
        val hasOrderId = intent.hasExtra("order_id")
        if(hasOrderId){
            isModify = true
            orderId = intent.getStringExtra("order_id")
            binding.tvEnroll.text = "修改报名"
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvInfo.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick() {
                // Nothing happens until the detail response has supplied a video address.
                if(videoUrl.isNullOrEmpty()) return
               val intent = Intent(this@MsEnrollActivity,SimplePlayActivity::class.java)
                intent.putExtra("title","门萨答题赛介绍")
                intent.putExtra("videosrc",videoUrl)
                startActivity(intent)
            }
        })
        viewModel.detailInfo.observe(this) {
            it.rlt_data?.let {data->
                competitionBase = data.competition_base//团队、个人
                videoUrl = data.competition_desc_url
                competitionGroup = data.competition_group
                competitionLevelDesc = data.competition_level_desc
                // The leading space is deliberate: this text is appended directly after the
                // weekday in parentheses. For example, hours "09:00" and "10:00" give "
                // 09:00-10:00".
                timeSlot = " " + data.competition_begin_hour+"-"+data.competition_end_hour
                if(isModify){
                    val dm = getSystemService(WINDOW_SERVICE) as WindowManager
                    // The image is scaled to the full screen width with its aspect ratio kept. For
                    // example, a 540x800 bitmap on a 1080-pixel screen gives scaleW 2.0 and a view
                    // height of 1600.
                    val screenWidth = dm.defaultDisplay.width
                    ImageLoader2.loadBitmap(getThis(), data.competition_desc_pic, object : BitmapCallback {
                        override fun bitmap(resource: Bitmap) {
                            var scaleW = 1.0f * screenWidth / resource.width
                            var viewHeight = (scaleW * resource.height).toInt()
                            val params = binding.iv.layoutParams
                            params.height = viewHeight
                            binding.iv.layoutParams = params
                            binding.iv.setImageBitmap(resource)
                        }
                    })
                    setVisible(binding.scrollView2)
                    setVisible(binding.tvEnroll)
                    // This handler is identical to the one in the not-enrolled branch below, so a
                    // change in enroll routing has to be made in both places.
                    binding.tvEnroll.setOnClickListener(object : SingleClickListener() {
                        override fun onSingleClick() {
                            // A logged-out user is sent to login and this screen closes. When the
                            // user comes back, a new instance starts with fresh login info.
                            if (userInfo == null) {
                                LoginNavigator.toLogin(this@MsEnrollActivity)
                                finish()
                                return
                            }
                            if ("1" == competitionBase) {//团队
                                val intent = Intent(this@MsEnrollActivity, LevelSelectionActivity::class.java)
                                intent.putExtra("id", competitionId)
                                intent.putExtra("competition_group",data.competition_group)
                                intent.putExtra("order_id", orderId)
                                // Passes true when competition_status is "2", which the
                                // level-selection screen reads as changes not being allowed.
                                intent.putExtra("noCanModify","2" == data.competition_status)//是否可以修改--true不可修改 false可以修改
                                startActivity(intent)
                            } else {//个人
                                val dialog = AnswerConfirmDialog()
                                dialog.setData("报名确认", "是否确认报名？", "立即报名")
                                dialog.show(supportFragmentManager, dialog.getName())
                                // The actual enroll result comes back through the enroll LiveData
                                // observer near the end of init().
                                dialog.setOnConfirmListener { viewModel.enroll(competitionId)}
                            }
                        }
                    })
                }else{
                    // An order_status of "1" skips the intro entirely and requests the examination
                    // record, which is handled by the resultList observer. Any other value, null
                    // included, shows the intro and the enroll option.
                    when(data.order_status){
                        "1"->{//同一个赛事 已报名，查询信息
                            viewModel.getExamination(competitionId)
                        }
                        else->{//同一个赛事 未报名
                            val dm = getSystemService(WINDOW_SERVICE) as WindowManager
                            val screenWidth = dm.defaultDisplay.width
                            ImageLoader2.loadBitmap(getThis(), data.competition_desc_pic, object : BitmapCallback {
                                override fun bitmap(resource: Bitmap) {
                                    var scaleW = 1.0f * screenWidth / resource.width
                                    var viewHeight = (scaleW * resource.height).toInt()
                                    val params = binding.iv.layoutParams
                                    params.height = viewHeight
                                    binding.iv.layoutParams = params
                                    binding.iv.setImageBitmap(resource)
                                }
                            })
                            setVisible(binding.scrollView2)
                            // When the group is already enrolled ("1"), this code never makes the
                            // enroll button visible, so the user can view the intro but cannot
                            // enroll again.
                            if("1" != data.group_order_status){//1--竞赛组别已报名
                                setVisible(binding.tvEnroll)
                                binding.tvEnroll.setOnClickListener(object : SingleClickListener() {
                                    override fun onSingleClick() {
                                        if (userInfo == null) {
                                            LoginNavigator.toLogin(this@MsEnrollActivity)
                                            finish()
                                            return
                                        }
                                        if ("1" == competitionBase) {//团队
                                            val intent = Intent(this@MsEnrollActivity, LevelSelectionActivity::class.java)
                                            intent.putExtra("id", competitionId)
                                            intent.putExtra("competition_group",data.competition_group)
                                            intent.putExtra("order_id", orderId)
                                            intent.putExtra("noCanModify","2" == data.competition_status)//是否可以修改--true不可修改 false可以修改
                                            startActivity(intent)
                                        } else {//个人
                                            val dialog = AnswerConfirmDialog()
                                            dialog.setData("报名确认", "是否确认报名？", "立即报名")
                                            dialog.show(supportFragmentManager, dialog.getName())
                                            dialog.setOnConfirmListener { viewModel.enroll(competitionId)}
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
        // Handles the examination record. It decides between four layouts: an unfinished session
        // ready to start, a finished session waiting for the next one, no session yet but a
        // scheduled next one, and nothing at all. Each branch sets every panel's visibility, so
        // the order of earlier responses does not matter.
        viewModel.resultList.observe(this) { it ->
            if (it.rlt_data != null) {
                it.rlt_data?.let {data->
                    cacheName = (cachePath + userInfo?.customer_id
                            + "_" + competitionId
                            + "_" + data.examination_id
                            + "_MENSA" + ".txt")
                    examinationType = data.examination_type//1-PC,2-简单
                    // Saved for the simple type, where a start is compared against this total in
                    // minutes.
                    totalDuration = data.answer_time_limit
                    if(!data.competition_level_desc.isNullOrEmpty()){
                        // A level description from the record replaces the one from the detail
                        // response only when it is non-empty.
                        competitionLevelDesc = data.competition_level_desc
                    }
                    if(data.next_event_type.isNullOrEmpty()){
                        // When no next event type is given, the current event type is used, so the
                        // playoff check in the finished branch falls back to the session just
                        // played.
                        data.next_event_type = data.event_type
                    }
                    // A result_status of "1" means this session was submitted. Any other value,
                    // including null, counts as still open and shows the start panel.
                    if (!data.examination_id.isNullOrEmpty() && data.result_status != "1") {  // 有场次发起答赛信息，未结束 可以答赛
                        setVisible(binding.clStart)
                        setGone(binding.clWait)
                        setGone(binding.clPlayoffWait)
                        setGone(binding.viewBottomBg)
                        setGone(binding.scrollView2)
                        setGone(binding.tvEnroll)
                        setGone(binding.llEmpty)

                        if("1" == competitionBase){//团队 答题界面样式
                            setVisible(binding.textView35)
                        }else{//个人 答题界面样式
                            setGone(binding.textView35)
                        }
                        binding.tvScore.text = data.full_points
                        binding.tvTime.text = data.answer_time_limit
                        var title = ""
                        // An event_type of "2" marks a playoff session. It swaps which of the two
                        // header images is shown and builds the title from the group name instead
                        // of the level description.
                        if("2" ==  data.event_type ){
                            setVisible(binding.imageView25)
                            setInvisible(binding.imageView26)
                            title = "你即将进入"+data.competition_group_name+"季后赛"
                        }else{
                            setInvisible(binding.imageView25)
                            setVisible(binding.imageView26)
                            title = "你即将进入"+competitionLevelDesc
                        }
                        binding.textView33.text = title
                        val questions = data.question_list
                        // The start button is wired only when questions exist. With an empty or
                        // null list, the count shows 0 and the button keeps whatever listener it
                        // had before.
                        if (!questions.isNullOrEmpty()) {
                            // Kept in the field because the begin observer later splits and
                            // forwards this same list.
                            questionList = questions
                            val quesSize = questions.size
                            binding.tvQuestionCount.text = quesSize.toString()
                            binding.tvStartTest.setOnClickListener(object : SingleClickListener() {
                                override fun onSingleClick() {
                                    val dialog = AnswerConfirmDialog()
                                    dialog.show(supportFragmentManager, dialog.getName())
                                    dialog.setOnConfirmListener {
                                        // isClickBeginTest blocks a second begin request while one
                                        // is pending. The begin success and begin error observers
                                        // both clear it.
                                        if(!isClickBeginTest){
                                            handleData4Time(data.examination_id)
                                        }
                                    }
                                }
                            })
                        } else {
                            binding.tvQuestionCount.text = "0"
                        }
                    }else if(!data.examination_id.isNullOrEmpty()&& data.result_status == "1"){ //有场次 已完成答赛
                        // The session is already submitted, so its local answer file is no longer
                        // needed. The no-session branches below also clear it.
                        CacheUtils.clearCache(cacheName)
                        setVisible(binding.viewBottomBg)
                        setGone(binding.clStart)
                        setGone(binding.scrollView2)
                        setGone(binding.tvEnroll)
                        setGone(binding.llEmpty)
                        if("2" == data.next_event_type){ // 2--季后赛
                            setVisible(binding.clPlayoffWait)
                            setGone(binding.clWait)
                           // Without a next examination id, only the finished message is shown and
                           // the date lines are hidden.
                           if(data.next_examination_id.isNullOrEmpty()){//没有下一场
                               binding.textView1.text = "今日比赛已完成"
                               setGone(binding.textView2)
                               setGone(binding.textView3)
                           }else{  //有下一场
                               setVisible(binding.textView2)
                               setVisible(binding.textView3)
                               binding.textView1.text = "今日比赛已完成"+"\n"+data.competition_group_name+"季后赛时间"+":"
                               // The line reads as month and day, the weekday in full-width
                               // parentheses, then timeSlot, for example "<date>（<weekday>）
                               // 09:00-10:00".
                               val date = FormatUtils.formatMonthDayChinese(data.next_examination_date)
                               binding.textView2.text = date +"（"+data.next_examination_day_of_week+"）"+timeSlot
                           }
                            binding.tvPlayoffConfirm.setOnClickListener {
                                finish()
                            }
                        }else{//非季后赛
                            setGone(binding.clPlayoffWait)
                            setVisible(binding.clWait)
                            binding.tv01.text = "你已成功报名"+"\n"+competitionLevelDesc
                            if(data.next_examination_id.isNullOrEmpty()){//没有下一场
                                binding.tv02.text = "今日比赛已完成"
                                setGone(binding.tv03)
                                setGone(binding.tv04)
                            }else{//有下一场
                                setVisible(binding.tv03)
                                setVisible(binding.tv04)
                                binding.tv02.text = "今日比赛已完成"+"\n"+"下一场时间："
                                val date = FormatUtils.formatMonthDayChinese(data.next_examination_date)
                                binding.tv03.text = date +"（"+data.next_examination_day_of_week+"）"+timeSlot
                            }
                            binding.tvConfirm.setOnClickListener {
                                finish()
                            }
                        }
                    }else{
                        // Reached when no session is open or finished but a next session is
                        // scheduled. The layout mirrors the finished branch, without the finished
                        // message.
                        if(!data.next_examination_id.isNullOrEmpty()&& data.examination_id.isNullOrEmpty()){//有场次 (没有答赛场次,有下一场次)
                            CacheUtils.clearCache(cacheName)
                            setVisible(binding.viewBottomBg)
                            setGone(binding.clStart)
                            setGone(binding.scrollView2)
                            setGone(binding.tvEnroll)
                            setGone(binding.llEmpty)
                           if("2" == data.next_event_type ){// 2--季后赛
                               setVisible(binding.clPlayoffWait)
                               setGone(binding.clWait)
                               binding.textView1.text = data.competition_group_name+"季后赛时间:"
                               setVisible(binding.textView2)
                               setVisible(binding.textView3)
                               val date = FormatUtils.formatMonthDayChinese(data.next_examination_date)
                               binding.textView2.text = date +"（"+data.next_examination_day_of_week+"）"+timeSlot
                               binding.tvPlayoffConfirm.setOnClickListener {
                                   finish()
                               }
                           }else{//非季后赛
                               setGone(binding.clPlayoffWait)
                               setVisible(binding.clWait)
                               setVisible(binding.tv03)
                               setVisible(binding.tv04)

                               binding.tv01.text = "你已成功报名"+"\n"+competitionLevelDesc
                               binding.tv02.text = "下一场时间："
                               val date = FormatUtils.formatMonthDayChinese(data.next_examination_date)
                               binding.tv03.text = date +"（"+data.next_examination_day_of_week+"）"+timeSlot
                               binding.tvConfirm.setOnClickListener {
                                   finish()
                               }
                           }
                        }else{//无场次
                            // Neither a current nor a next session exists, so only the empty view
                            // is left visible.
                            CacheUtils.clearCache(cacheName)
                            setVisible(binding.llEmpty)
                            setGone(binding.clWait)
                            setGone(binding.clPlayoffWait)
                            setGone(binding.viewBottomBg)
                            setGone(binding.clStart)
                            setGone(binding.scrollView2)
                            setGone(binding.tvEnroll)
                        }
                    }
                }
            } else {
                setVisible(binding.llEmpty)
                setGone(binding.clWait)
                setGone(binding.clPlayoffWait)
                setGone(binding.viewBottomBg)
                setGone(binding.clStart)
                setGone(binding.scrollView2)
                setGone(binding.tvEnroll)
            }
        }
        // Request errors show the empty view. A blank message is replaced by the app's generic
        // network-error text.
        viewModel.resultMessage.observe(this) {
            setVisible(binding.llEmpty)
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }
        // Handles the server's begin response. Elapsed time is the server clock (sys_date) minus
        // the session start (begin_date), in milliseconds. The PC type then splits the questions
        // by time, while the simple type compares the elapsed time against the total duration.
        viewModel.beginLiveData.observe(this) {
            // Cleared before the data check, so the start button works again even when the
            // response carries no data.
            isClickBeginTest = false
            it.rlt_data?.let {data->
                val start = FormatUtils.parseDateTimeToMillis(data.begin_date)
                val end = FormatUtils.parseDateTimeToMillis(data.sys_date)
                val skipTime = end - start
                // "1" is the PC type. Each question has its own time budget in minutes, and
                // questions whose budgets fit inside the elapsed time count as already used up.
                if("1" == examinationType){//类型为PC
                    //先判断是否大于0
                    if(skipTime > 0){ //开始时间>开始答题时间 已经有答题记录
                        val notDoQuestions = ArrayList<Question>() //没有答过的题目数据
                        val doQuestions = ArrayList<Question>() //已经答过的题目数据
                        var remainingTime = 0L//剩余跳过时长
                        var accumulatedTime = 0L  // 累计的时间
                        val questionList = questionList
                        // Each item's time is added to a running total. An item whose running
                        // total is at or below skipTime counts as done. A later item counts as
                        // done only if the cache already answered it. For example, budgets of 2, 3
                        // and 5 minutes with 250000 ms elapsed: Q1 (120000) is done, Q2 (300000)
                        // is not done with remainingTime 180000-50000=130000, and Q3 is not done.
                        questionList?.forEachIndexed { _, item ->
                            val itemTime = FormatUtils.parseNonNegativeLong(item.answer_time) * 60 * 1000
                            accumulatedTime += itemTime
                            if (accumulatedTime > skipTime) {//累计的时间 大于 跳过的时间 --表示的是 后面的题目(没答的题目)
                                //判定当前题目是否有缓存记录有的话 算作已做   没有算作未做
                                if(questionIds.contains(item.question_id)){
                                    doQuestions.add(item)
                                }else{
                                    // remainingTime stays 0 until it is set here. If the computed
                                    // value is clamped to 0, a later unanswered question can set
                                    // it again.
                                    if(remainingTime == 0L ){ //第一次未做的题目 给剩余跳过时长赋值
                                        remainingTime = (itemTime - (accumulatedTime - skipTime)).coerceAtLeast(0L)
                                    }
                                    notDoQuestions.add(item)
                                }
                            } else{//累计的时间 小于 跳过的时间 --表示的是 前面的题目(应该做过的题目)
                                doQuestions.add(item)
                            }
                        }
                        val tempQuestionList = ArrayList<Question>()
                        // Every question counted as done but missing from the cache gets an upload
                        // entry with answer value "0", so the submitted list covers it.
                        if(doQuestions.size > 0){//补齐缓存记录
                            doQuestions.forEach {doQ->
                              if(!questionIds.contains(doQ.question_id)){
                                  questionIds.add(doQ.question_id)
                                  val uploadInfo = UploadInfo()
                                  uploadInfo.question_id = doQ.question_id
                                  uploadInfo.answer_value = "0"
                                  uploadList.add(uploadInfo)
                              }
                            }
                            tempQuestionList.addAll(doQuestions)
                        }
                        if(notDoQuestions.size > 0 ){//需要答的题目在后面
                            tempQuestionList.addAll(notDoQuestions)
                        }
                        //先判断是否全部答题了
                        if(doQuestions.size == questionList!!.size){
                              viewModel.updateExamination(data.examination_id, gson.toJson(uploadList))
                        } else{
                            val intent = Intent(this@MsEnrollActivity, MsTestActivity::class.java)
                            intent.putExtra("cacheName", cacheName)
                            intent.putExtra("examinationId", data.examination_id)
                            intent.putExtra("beginDate", data.begin_date)//记录答题的开始时间
                            intent.putExtra("skipTime", remainingTime)//跳过时长
                            // The lists are attached only when non-empty, so the test screen
                            // receives them only when there is something to restore.
                            if (questionIds.size > 0) {
                                intent.putStringArrayListExtra("questionIds", questionIds)
                            }
                            if (uploadList.size > 0 ) {
                                intent.putParcelableArrayListExtra("uploadList", uploadList)
                            }
                            // 显示需要显示的题目
                            intent.putParcelableArrayListExtra("showQuestionList", notDoQuestions)
                            //全部题目
                            intent.putParcelableArrayListExtra("allQuestionList", questionList)
                            startActivity(intent)
                            finish()
                        }
                    }else{//开始答题时间<=开始时间  无答题记录
                        val intent = Intent(this@MsEnrollActivity, MsTestActivity::class.java)
                        intent.putExtra("cacheName", cacheName)
                        intent.putExtra("examinationId", data.examination_id)
                        intent.putExtra("beginDate", data.begin_date)//记录答题的开始时间
                        //全部题目
                        intent.putParcelableArrayListExtra("showQuestionList", questionList)
                        intent.putParcelableArrayListExtra("allQuestionList", questionList)
                        startActivity(intent)
                        finish()
                    }

                }else if("2" ==  examinationType ){//类型为 简单
                    val tempSkipTime = skipTime
                    val totalTime = FormatUtils.parseNonNegativeLong(totalDuration)*60*1000
                    // For example, a 30-minute limit gives 1800000 ms. Any elapsed time above that
                    // means the time is over, so every unanswered question is filled with "0" and
                    // the list is submitted.
                    if(tempSkipTime > totalTime){//表示已经答完了  直接提交服务器
                       questionList?.let { qList->
                           qList.forEach { item ->
                              if(!questionIds.contains(item.question_id)){//表示没有答过 补充上答题记录
                                  questionIds.add(item.question_id)
                                  val uploadInfo = UploadInfo()
                                  uploadInfo.question_id = item.question_id
                                  uploadInfo.answer_value = "0"
                                  uploadList.add(uploadInfo)
                              }
                           }
                       }
                        viewModel.updateExamination(data.examination_id, gson.toJson(uploadList))
                    }else{
                        val intent = Intent(this@MsEnrollActivity, MsTestV2Activity::class.java)
                        // Unlike the PC type, the full elapsed time is passed here, along with the
                        // total duration, instead of a remainder for one question.
                        intent.putExtra("skipTime", skipTime)
                        intent.putExtra("cacheName", cacheName)
                        intent.putExtra("beginDate", data.begin_date)
                        intent.putExtra("totalDuration", totalDuration)
                        intent.putExtra("examinationId", data.examination_id)
                        if (uploadList.size > 0) {
                            intent.putParcelableArrayListExtra("uploadList", uploadList)
                        }
                        intent.putParcelableArrayListExtra("allQuestionList", questionList)
                        startActivity(intent)
                        finish()
                    }
                }
                else{
                    // Any examinationType other than "1" or "2", including null, only shows a
                    // toast, and no request or navigation follows.
                    showToast("不支持的类型，请升级APP版本！")
                }
            }

        }
        // Clears the double-start guard so the user can retry after a failed begin request.
        viewModel.beginMessage.observe(this) {
            isClickBeginTest = false
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }

        // Handles the submit response. Only result_status "1" clears the cache and opens a result
        // screen. Any other status leaves the screen as it is.
        viewModel.endLiveData.observe(this) {
            it.rlt_data?.let { data->
                if(data.result_status == "1"){//已答题
                   CacheUtils.clearCache(cacheName)
                    // The result screen is chosen by the competition_base in this response, not by
                    // the competitionBase field set from the detail call.
                    if("1" == data.competition_base){//1-团队
                        val intent = Intent(this@MsEnrollActivity, MsTestResultActivity::class.java)
                        intent.putExtra("userName",data.customer_name)//用户昵称
                        intent.putExtra("userPhoto",data.customer_photo)//用户头像
                        intent.putExtra("points",data.result_points)//用户得分
                        intent.putExtra("medal",data.result_medal)
                        intent.putExtra("area",data.competition_area)//赛区名称
                        intent.putExtra("level",data.competition_level)
                        intent.putExtra("rankArea",data.competition_rank_area)//赛区排名
                        intent.putExtra("rankAll",data.competition_rank_all)//总排名
                        startActivity(intent)
                    }else{
                        val intent = Intent(this@MsEnrollActivity, MsEnglishTestResultActivity::class.java)
                        intent.putExtra("points",data.result_points)//用户得分
                        intent.putExtra("medal",data.result_medal)
                        startActivity(intent)
                    }
                    finish()
                }
            }

        }
        viewModel.endMessage.observe(this) {
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }
        // The value "yes" means enrollment succeeded. An empty value is treated as a network
        // error. Any other text is shown as the server's reason in an error dialog.
        viewModel.enroll.observe(this) {
            if ("yes" == it) {
                startActivity(Intent(this, EnrollSuccessActivity::class.java))
                // Posted after starting the success screen, so this and any other open instance of
                // this screen close through onRefreshEvent.
                postEvent("MsEnrollSuccess")
                finish()
            } else {
                if(TextUtils.isEmpty(it)){
                    showToast(getString(R.string.net_error))
                }else{
                    val dialog = EnrollErrorDialog()
                    dialog.setData(it)
                    dialog.show(supportFragmentManager, dialog.getName())
                }

            }
        }
    }

    private val gson: Gson by lazy {
        Gson()
    }
    /**
     * Restores answers saved by an earlier attempt before asking the server to begin. With an
     * empty cache, the in-memory lists are left as they were. The begin reply is then handled by
     * the beginLiveData observer, which reads these lists.
     */
    private fun handleData4Time(examinationId: String) {
        val readCache = CacheUtils.readCache(cacheName)
        if (readCache.isNotEmpty()) {
            // The cache file holds a JSON MsAnswerDataCache whose uploadInfoList is the set of
            // answers already recorded.
            val bean = gson.fromJson(readCache, MsAnswerDataCache::class.java)
            // questionIds and uploadList are both rebuilt from the cache.
            questionIds.clear()
            bean.uploadInfoList.forEach {
                questionIds.add(it.question_id)
            }
            uploadList.clear()
            uploadList.addAll(bean.uploadInfoList)
        }
        viewModel.beginExamination(examinationId)
        // Set only after the request is sent, and cleared by the begin success and begin error
        // observers.
        isClickBeginTest = true
    }
    var isClickBeginTest = false
    /**
     * Question ids that already have an upload entry. Used to tell answered questions from
     * unanswered ones and to avoid adding duplicate "0" entries.
     */
    private val questionIds = ArrayList<String>() //用于判断是否已做
    /**
     * Answers to submit or forward. Entries come from the answer cache, plus "0" placeholders
     * added for questions whose time ran out.
     */
    private val uploadList = ArrayList<UploadInfo>()//上传的数据
    private var questionList:ArrayList<Question>?=null//用于显示的数据
    /**
     * Stays empty until the examination record arrives. Clearing the cache before then uses this
     * empty name.
     */
    private var cacheName = ""
    private var examinationType:String?=null
    private var totalDuration:String?=null//答题总时长
}
