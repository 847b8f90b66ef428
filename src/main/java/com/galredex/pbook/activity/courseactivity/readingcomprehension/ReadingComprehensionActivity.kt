/*
 * Runs one reading-comprehension step: it shows a passage, pages through its question groups and
 * submits the chosen answers with a score and the time spent. On create it reads the step and any
 * earlier result from the intent, then registers observers on the step view model before asking it
 * to load the step's models. Loaded models fill the passage and build one pager fragment per
 * practice group. Answer picks come back through onAnswerSelected into a shared map, which the
 * submit click turns into JSON alongside a per-second timer count.
 */
package com.galredex.pbook.activity.courseactivity.readingcomprehension

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.config.AppConfig
import app.stepcomplete.StepCompletePresenter
import app.stepcomplete.StepHost
import util.PlatformHelper
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel
import com.galredex.pbook.activity.courseactivity.readingcomprehension.adapter.OptionsPagerAdapter
import com.galredex.pbook.bean.activity.readingcomprehension.RCResultBean
import com.galredex.pbook.bean.activity.readingcomprehension.RCSubmitBean
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityReadingComprehensionBinding
import java.util.TreeMap
import kotlin.math.ceil
import kotlin.math.roundToInt

//阅读理解
class ReadingComprehensionActivity : BaseActivity(), StepHost {

    /**
     * Resolved on first use, so the view model is only created once observeViewModel or a submit
     * click touches it.
     */
    private val stepViewModelLazy = lazy { getActivityScopeViewModel(StepViewModel::class.java) }
    private val stepViewModel by stepViewModelLazy

    private lateinit var binding: ActivityReadingComprehensionBinding

    /**
     * Shared with the option fragments through the "isExpand" event; starts expanded and flips on
     * each show-all click.
     */
    var isExpand = true
    private var stepInfo: Stepinfo?=null//单元信息
    private lateinit var quicksandBold: Typeface
    lateinit var quicksandMedium: Typeface
    private lateinit var pagerAdapter: OptionsPagerAdapter
    private val gsonLazy = lazy { Gson() }
    private lateinit var jjCompleteDoer: StepCompletePresenter
    /**
     * Non-null only when the intent carries an earlier result, which switches the screen straight
     * into the answering layout and passes the earlier picks to each fragment.
     */
    private var submitBean: RCSubmitBean?=null
    /**
     * Whole seconds since onCreate, advanced by TimerHandler and read only when building the
     * submission.
     */
    private var seconds = 0
    private lateinit var handler: TimerHandler
    /**
     * Question id to chosen option; a repeat pick for the same id replaces the earlier one, and
     * iteration follows string order of the ids.
     */
    private val answers = TreeMap<String, Stepmodelinfo>()

    /**
     * Null or empty input leaves the screen untouched and the pager without an adapter.
     */
    private fun bindOptionModels(models: List<Stepmodelinfo?>?) {
        if (models == null || models.isEmpty()) {
            return
        }

        // TreeMap orders groups by the numeric value of model_group, so "2" sorts before "10";
        // non-numeric ids come first, in text order.
        val grouped = TreeMap<String, ArrayList<Stepmodelinfo>>(compareBy<String>({ it.toIntOrNull() }, { it }))
        // The first model is always the passage itself, and every later one is a question option
        // filed under its model_group.
        for (i in models.indices) {
            when (i) {
                0 -> models[i]?.let { model ->
                    binding.tvTitle.text = model.model_name
                    binding.tvContent.text = model.model_text
                }
                else -> models[i]?.let { model ->
                    val groupId = model.model_group
                    // Appends to an existing group or starts a new list for a first-seen group id.
                    grouped[groupId]?.add(model) ?: run {
                        grouped[groupId] = ArrayList<Stepmodelinfo>(5).apply { add(model) }
                    }
                }
            }
        }

        val fragments = ArrayList<Fragment>()
        // Counts only groups that become pages, so question numbers run 1, 2, 3 without gaps even
        // when non-practice groups are skipped.
        var groupNumber = 0
        grouped.values.forEach { group ->
            if (hasPracticeGroup(group)) {
                fragments.add(
                    ReadingComprehensionOptionsFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("dataList", group)
                            putInt("index", ++groupNumber)
                            submitBean?.let { bean ->
                                putSerializable("selectList", bean.user_select)
                            }
                        }
                    }
                )
            }
        }

        pagerAdapter = OptionsPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        // Set once here because the page listener only refreshes the label while the pager is
        // scrolling.
        binding.tvPageIndex.text = "1/${fragments.size}"
    }

    private fun openResultPage(data: String?) {
        // Runs the presenter's init before leaving, then hands the step to the result screen and
        // closes this one so back does not return here.
        jjCompleteDoer.init()
        val intent = Intent(this, ReadingComprehensionResultActivity::class.java)
        intent.putExtra("stepinfo",stepInfo)//单元信息
        startActivity(intent)
        finish()
    }

    private fun showSubmitError(m: String?) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(m)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(m!!)
        }
    }

    private fun initView() {
        quicksandBold = Typeface.createFromAsset(assets, "QuicksandBold.ttf")
        quicksandMedium = Typeface.createFromAsset(assets, "QuicksandMedium.ttf")

        binding.tvTitle.typeface = quicksandBold

        binding.tvHint.typeface = quicksandMedium
        binding.tvContent.typeface = quicksandMedium
        binding.tvPageIndex.typeface = quicksandMedium
        if (PlatformHelper.isAtLeastO()) {
            // Mode 1 is inter-word justification, which the platform only supports from Android O.
            binding.tvContent.setJustificationMode(1)
        }

        // Keeps up to five pages on each side of the current one alive, so fragments holding
        // selections are not rebuilt while paging.
        binding.viewPager.offscreenPageLimit = 5

        // Review mode skips the start button and shows the same controls as the tv_start click.
        if (submitBean!=null) {
            isExpand = true
            binding.tvStart.setGone()
            binding.tvHint.setInvisible()
            binding.ivNext.setVisible()
            binding.ivShowAll.setVisible()
            binding.viewPager.setVisible()
            binding.ivPrevious.setVisible()
            binding.tvPageIndex.setVisible()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_start -> {
                binding.tvStart.setGone()
                binding.tvHint.setInvisible()
                binding.ivNext.setVisible()
                binding.ivShowAll.setVisible()
                binding.viewPager.setVisible()
                binding.ivPrevious.setVisible()
                binding.tvPageIndex.setVisible()
            }
            R.id.iv_previous -> {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
            R.id.iv_next -> {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
            // Every stored answer is sent as a question/option pair; an answer counts as right
            // when its model_validity is "1".
            R.id.tv_submit -> {
                val item = ArrayList<RCResultBean>()
                var rightNumber = 0//正确的题目数量
                answers.forEach { (questionId, answer) ->
                    if ("1" == answer.model_validity) {
                        rightNumber++
                    }
                    item.add(RCResultBean(questionId,answer.model_id))
                }
                // The ratio goes through AppConfig.roundTo2Decimals before scaling to a whole
                // percent; for example 3 right of 4 gives 0.75 and so "75".
                val sCorrectness=(AppConfig.roundTo2Decimals(rightNumber.toDouble()/item.size)*100).roundToInt().toString()
                // Minutes rounded up, so 61 seconds reports "2" and 0 seconds reports "0".
                val sTimes=ceil(seconds / 60.0).toInt().toString()
                val data = gsonLazy.value.toJson(RCSubmitBean(sTimes,sCorrectness,item))
                stepViewModel.submitHomework(stepInfo?.course_id, stepInfo?.step_id, data, "50:1")
            }
            R.id.iv_show_all -> {
                isExpand = !isExpand
                if (isExpand) {
                    binding.tvPageIndex.setVisible()
                    binding.ivShowAll.setImageResource(R.drawable.icon_white_down_arrow)
                } else {
                    binding.tvPageIndex.setGone()
                    binding.ivShowAll.setImageResource(R.drawable.icon_white_up_arrow)
                }

                // Fragments that listen for this event read isExpand to match the toggled state.
                postEvent("isExpand")
            }
            R.id.iv_back -> {
                finish()
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before initView, and submitBean must be read before it, because
        // initView checks that field to choose the layout.
        binding = ActivityReadingComprehensionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        stepInfo= intent.getSerializableExtra("stepinfo") as Stepinfo?
        submitBean= intent.getSerializableExtra("resultInfo") as RCSubmitBean?
        jjCompleteDoer= StepCompletePresenter(this)

        initView()

        setupListeners()

        // Observers are attached inside before the load request is made, so the loaded models
        // always reach bindOptionModels.
        observeViewModel()

        handler= TimerHandler()
        // First tick comes one second after creation.
        handler.sendEmptyMessageDelayed(100, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending tick so the timer stops once the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Paired with sendAnswerMode1 in onResume, so the presenter is told each time the screen
        // leaves and regains the foreground.
        jjCompleteDoer.sendAnswerMode2()
    }

    override fun onResume() {
        super.onResume()
        jjCompleteDoer.sendAnswerMode1()
    }

    private fun setupListeners(){
        binding.ivBack.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)
        binding.ivPrevious.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.ivShowAll.setOnClickListener(this)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll callback with the left-hand page's position; the first page
                // hides the previous arrow and the last hides the next arrow, so a single page
                // hides both.
                if (position == 0) {
                    binding.ivPrevious.setGone()
                } else {
                    binding.ivPrevious.setVisible()
                }
                if (position == pagerAdapter.count - 1) {
                    binding.ivNext.setGone()
                } else {
                    binding.ivNext.setVisible()
                }
                binding.tvPageIndex.text = "${position + 1}/${pagerAdapter.count}"
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun observeViewModel(){
        stepViewModel.getStepModels().observe(this) {
            bindOptionModels(it)
        }

        stepViewModel.submitResult().observe(this) {
            openResultPage(it)
        }

        stepViewModel.getMessage().observe(this) {
            showSubmitError(it)
        }

        // Passing null ids is allowed when the intent had no step info; the view model receives
        // them as given.
        stepViewModel.loadStepModels(stepInfo?.step_id, stepInfo?.step_type)
    }

    private fun hasPracticeGroup(groupModels: ArrayList<Stepmodelinfo>): Boolean {
        return groupModels.any { it.model_practice_group == "1" }
    }

    override fun currentStepInfo(): Stepinfo? {
        return stepInfo
    }

    override fun onGetContext(): ReadingComprehensionActivity {
        return this
    }

    // 每秒累计一次答题用时
    inner class TimerHandler : Handler() {
        /**
         * Message 100 is the only one handled; removing any queued copy before re-posting keeps
         * exactly one tick pending per second.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 100) {
                handler.removeMessages(100)
                seconds++
                handler.sendEmptyMessageDelayed(100, 1000)
            }
        }
    }

    //用指定id确认答案选项
    fun onAnswerSelected(questionId: String, info: Stepmodelinfo) {
        // Called by the option fragments; the submit button appears only once the number of
        // answered question ids equals the number of pages, otherwise the page index comes back.
        answers[questionId] = info

        if (answers.size == pagerAdapter.count) {
            binding.tvSubmit.setVisible()
            binding.tvPageIndex.setInvisible()
        } else {
            binding.tvSubmit.setGone()
            binding.tvPageIndex.setVisible()
        }
    }
}
