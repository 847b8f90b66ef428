/*
 * Shows the result of a finished reading-comprehension step and lets the learner close it, retry
 * it, or review it. The step arrives as a "stepinfo" extra, and its course and step ids start a
 * homework load on the step view model. The observed result carries a JSON comment that is parsed
 * into a submit bean and drawn as a star icon, a time and an accuracy. Restart and review both
 * relaunch the exercise activity with the same step and finish this one.
 */
package com.galredex.pbook.activity.courseactivity.readingcomprehension

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.ScreenUtils
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.readingcomprehension.RCSubmitBean
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.course.refreshomework.Ask4RefreshomeworkBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityReadingComprehensionResultBinding

class ReadingComprehensionResultActivity : BaseActivity() {
    private lateinit var binding: ActivityReadingComprehensionResultBinding
    /**
     * Read from the launching intent in init; when the extra is missing it stays null, and null
     * ids go to the homework load.
     */
    private var stepInfo: Stepinfo? = null
    /**
     * Null until the first homework result is parsed; the review button forwards whatever it holds
     * at click time.
     */
    private var resultInfo: RCSubmitBean? = null

    private val gson by lazy {
        Gson()
    }
    private val stepViewModel: StepViewModel by lazy {
        getActivityScopeViewModel(StepViewModel::class.java)
    }

    private fun init() {
        stepInfo = intent.getSerializableExtra("stepinfo") as Stepinfo?

        stepViewModel.loadHomework(stepInfo?.course_id, stepInfo?.step_id)

        // Observed with this activity as lifecycle owner, so each new emission re-parses and
        // redraws, while null emissions are skipped.
        stepViewModel.homeworkResult().observe(this) { it1 ->
            it1?.let {
                // comment_info holds the submitted answer as JSON text, which Gson maps onto
                // RCSubmitBean.
                resultInfo = gson.fromJson<RCSubmitBean>(it.comment_info, RCSubmitBean::class.java)
                showResult(resultInfo)
            }
        }
    }

    private fun initListeners() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvRestart.setOnClickListener {
            // reset the homework on the server, then start the exercise again
            val bean = Ask4RefreshomeworkBean()
            bean.step_id = stepInfo?.step_id
            bean.course_id = stepInfo?.course_id
            // The reply comes back in a callback; a null bean ends it, and only an rlt_code of
            // "00" relaunches the exercise, so any other code leaves this screen open.
            CommonUtils.stringHelper.postJson(
                bean
            ) { status, baseBean, danbaoBean, info ->
                if (baseBean == null)
                    return@postJson
                if (baseBean.rlt_code == "00") {
                    val intent = Intent(
                        this@ReadingComprehensionResultActivity,
                        ReadingComprehensionActivity::class.java
                    )
                    intent.putExtra("stepinfo", stepInfo)
                    startActivity(intent)
                    finish()
                }
            }
        }

        binding.tvResult.setOnClickListener {
            val intent = Intent(
                this@ReadingComprehensionResultActivity,
                ReadingComprehensionActivity::class.java
            )
            intent.putExtra("stepinfo", stepInfo)
            // Sending resultInfo along with the step is what sets review apart from the restart
            // path, which sends only stepinfo.
            intent.putExtra("resultInfo", resultInfo)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because showResult writes into its views.
        binding = ActivityReadingComprehensionResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initListeners()
    }

    private fun showResult(bean: RCSubmitBean?) {
        if (bean == null)
            return
        bean.run {
            // Below 66 shows the single-star icon and anything else the three-star icon, so "65"
            // gives one star and "66" gives three.
            val accuracyInt = FormatUtils.parseNonNegativeInt(accuracy)
            if (accuracyInt < 66) {
                binding.ivStar.setImageResource(R.drawable.icon_a_star)
            } else if (accuracyInt in 66..99) {
                binding.ivStar.setImageResource(R.drawable.icon_three_stars)
            } else {
                binding.ivStar.setImageResource(R.drawable.icon_three_stars)
            }

            //显示用时
            binding.tvTime.text = SpannableStringBuilder("用时 ${time}min").apply {
                // Index 3 skips the "用时 " label (two characters and a space), so for time "12" the
                // text "用时 12min" is styled only on indices 3 to 5, the digits.
                setSpan(
                    AbsoluteSizeSpan(
                        ScreenUtils.getDimenPixelSize(
                            this@ReadingComprehensionResultActivity,
                            R.dimen.sp_22
                        )
                    ), 3, (3 + time.length),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.pub_color_f9f5d8, null)),
                    3, (3 + time.length),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            //显示正确率
            binding.tvAccuracy.text = SpannableStringBuilder("正确率 ${accuracy}%").apply {
                // The "正确率 " label is four characters long, so for accuracy "80" the spans cover
                // indices 4 to 6 of "正确率 80%" and leave the label and percent sign plain.
                setSpan(
                    AbsoluteSizeSpan(
                        ScreenUtils.getDimenPixelSize(
                            this@ReadingComprehensionResultActivity,
                            R.dimen.sp_22
                        )
                    ), 4, 4 + accuracy.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.pub_color_f9f5d8, null)),
                    4, 4 + accuracy.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }
}
