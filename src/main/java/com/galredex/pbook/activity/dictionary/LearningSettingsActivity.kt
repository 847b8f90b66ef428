/*
 * Lets the user pick one of four daily learning plans for a word list, adjust each plan's review
 * count, see a projected completion date, and save the choice to the server. initData reads the
 * starting values from intent extras and selects a row. onClick changes planLevel and the
 * highlighted row through selectLevel, or edits review counts through adjustReviewNum. On confirm,
 * the selected row's texts are copied into planLearnNum and planReviewNum before submitSettings
 * posts them. The reply arrives in onAfterNet, which on success may clear local learning data and
 * then closes the screen.
 */
package com.galredex.pbook.activity.dictionary

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.schedule.WordLearningRecordManager
import app.schedule.WordLearningScheduleManager
import app.util2.CommonUtils
import app.util2.FormatUtils
import com.galredex.pbook.R
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.dictionary.LearningSettingsRequestBean
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivityLearningSettingsBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LearningSettingsActivity : BaseActivity(), INetinfo2Listener {

    lateinit var binding: ActivityLearningSettingsBinding
    var allWordNum: String? = null
    var thesaurusId: String? = null
    var planLearnNum: String? = null
    var planReviewNum: String? = null
    /**
     * When true, a successful save also clears local learning records and the learning schedule.
     */
    var isClear: Boolean = false
    /**
     * Values "1" to "4" map to rows ll1 to ll4; the confirm handler and updateEndDate treat any
     * other value as row 4.
     */
    var planLevel: String = "1"
    /**
     * Both fields stay null until the first selectLevel call, so no row is reset on that call;
     * they are later used to restore the previous row's look.
     */
    var selectedLayout: LinearLayout? = null
    var selectedIcon: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // initData writes to binding views and calls selectLevel, so it must run after the binding
        // is inflated and set as content.
        initData()
    }

    fun initView() {
        statusBarView(binding.view)

        binding.ivBack.setOnClickListener(this)
        binding.ll1.setOnClickListener(this)
        binding.add1.setOnClickListener(this)
        binding.subtract1.setOnClickListener(this)

        binding.ll2.setOnClickListener(this)
        binding.add2.setOnClickListener(this)
        binding.subtract2.setOnClickListener(this)

        binding.ll3.setOnClickListener(this)
        binding.add3.setOnClickListener(this)
        binding.subtract3.setOnClickListener(this)

        binding.ll4.setOnClickListener(this)
        binding.add4.setOnClickListener(this)
        binding.subtract4.setOnClickListener(this)

        //确定按钮
        binding.tvConfirm.setOnClickListener(this)
    }

    fun initData() {
        val intent = intent
        var setPlanNum: String? = null
        var setReviewNum: String? = null
        if (intent != null) {
            thesaurusId = intent.getStringExtra("thesaurusId")
            allWordNum = intent.getStringExtra("allWordNum")
            setPlanNum = intent.getStringExtra("setPlanNum")
            setReviewNum = intent.getStringExtra("setReviewNum")
            isClear = intent.getBooleanExtra("isClear", false)
        }

        // Maps the incoming plan count to a row: "20" gives row 4, "15" row 3, "10" row 2, and
        // anything else, including null, row 1.
        when (setPlanNum) {
            "20" -> {
                planLevel = "4"
                selectLevel(binding.ll4, binding.iv4)
                // The restored review count is written after selectLevel; updateEndDate reads only
                // the daily count, so this order leaves the date unchanged.
                binding.review4.text = setReviewNum
            }

            "15" -> {
                planLevel = "3"
                selectLevel(binding.ll3, binding.iv3)
                binding.review3.text = setReviewNum
            }

            "10" -> {
                planLevel = "2"
                selectLevel(binding.ll2, binding.iv2)
                binding.review2.text = setReviewNum
            }

            else -> {
                // Row 1 restores the review count only when setPlanNum parses above zero, for
                // example "5"; otherwise row 1 keeps its current text.
                if (FormatUtils.parseNonNegativeInt(setPlanNum) > 0) {
                    binding.review1.text = setReviewNum
                }
                planLevel = "1"
                selectLevel(binding.ll1, binding.iv1)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> this@LearningSettingsActivity.finish()
            // The saved numbers come from whichever row planLevel points at when confirm is
            // pressed.
            R.id.tv_confirm -> {
                when (planLevel) {
                    "1" -> {
                        planLearnNum = binding.today1.text.toString()
                        planReviewNum = binding.review1.text.toString()
                    }

                    "2" -> {
                        planLearnNum = binding.today2.text.toString()
                        planReviewNum = binding.review2.text.toString()
                    }

                    "3" -> {
                        planLearnNum = binding.today3.text.toString()
                        planReviewNum = binding.review3.text.toString()
                    }

                    else -> {
                        planLearnNum = binding.today4.text.toString()
                        planReviewNum = binding.review4.text.toString()
                    }
                }
                submitSettings()
            }

            R.id.ll_1 -> {
                planLevel = "1"
                selectLevel(binding.ll1, binding.iv1)
            }
            R.id.ll_2 -> {
                planLevel = "2"
                selectLevel(binding.ll2, binding.iv2)
            }
            R.id.ll_3 -> {
                planLevel = "3"
                selectLevel(binding.ll3, binding.iv3)
            }
            R.id.ll_4 -> {
                planLevel = "4"
                selectLevel(binding.ll4, binding.iv4)
            }
            // "1" means increment; each row has its own cap of 10, 20, 30 or 40.
            R.id.add1 -> adjustReviewNum(binding.review1, "1", 10)
            R.id.add2 -> adjustReviewNum(binding.review2, "1", 20)
            R.id.add3 -> adjustReviewNum(binding.review3, "1", 30)
            R.id.add4 -> adjustReviewNum(binding.review4, "1", 40)

            // "0" means decrement, which stops at zero.
            R.id.subtract1 -> adjustReviewNum(binding.review1, "0", 10)
            R.id.subtract2 -> adjustReviewNum(binding.review2, "0", 20)
            R.id.subtract3 -> adjustReviewNum(binding.review3, "0", 30)
            R.id.subtract4 -> adjustReviewNum(binding.review4, "0", 40)
        }
    }

    override fun onAfterNet(iscache: String?, msg: Response?, errmsg: NetErrorBean?, `object`: Any?) {
        // The request path is matched so that only the plan-setting reply is handled here.
        if (iscache == "/lexicon/setmyplan.json") {
            if (msg != null && "00" == msg.rlt_code) {
                showToast("设置成功")
                // Local records and the schedule are cleared only after the server confirms with
                // code "00".
                if (isClear) {
                    WordLearningRecordManager.getInstance().clearRecords()
                    WordLearningScheduleManager.getInstance().clearSchedule()
                }
                finish()
            } else {
                // Falls back to the generic network error string when the error bean or its
                // message is missing or empty.
                val errorMessage = errmsg?.msg ?: ""
                if (TextUtils.isEmpty(errorMessage)) {
                    showToast(getString(R.string.net_error))
                } else {
                    showToast(errorMessage)
                }
            }
        }
    }

    /**
     * 【点击事件】选择计划
     */
    fun selectLevel(container: LinearLayout, icon: ImageView) {
        // Tapping the already selected row returns early, which also skips recomputing the
        // completion date.
        if (selectedLayout === container && selectedIcon === icon) {
            return
        }
        // The previously highlighted row is reset to the unselected background and icon before the
        // new row is highlighted.
        if (selectedLayout != null && selectedIcon != null) {
            resetLevelView(selectedLayout!!, selectedIcon!!)
        }
        container.setBackgroundResource(R.drawable.bg_radius_16px_ebf7f2_1px_19caad)
        icon.setImageResource(R.drawable.icon_green_radio_y)
        this.selectedLayout = container
        this.selectedIcon = icon
        // The completion date is recomputed on every selection change, but not when review counts
        // are adjusted.
        updateEndDate()
    }

    /**
     * 【点击事件】加减复习次数
     */
    fun adjustReviewNum(textView: TextView, typeValue: String, maxNum: Int) {
        // The count is kept within 0 to maxNum: with text "10" and a cap of 10, an add leaves 10;
        // with "0", a subtract leaves 0. Any typeValue other than "0" increments.
        var limit = FormatUtils.parseNonNegativeInt(textView.text.toString())
        if ("0" != typeValue) {
            if (limit < maxNum) {
                limit++
            }
        } else {
            if (limit > 0) {
                limit--
            }
        }
        textView.text = limit.toString()
    }

    fun resetLevelView(container: LinearLayout, icon: ImageView) {
        container.setBackgroundResource(R.drawable.bg_btn_radius_16px_f8f9fa)
        icon.setImageResource(R.drawable.icon_green_radio_n)
    }

    /**
     * 获取到最新的复习数据，设置完成时间
     */
    fun updateEndDate() {
        // The day count comes from the total word count and the selected row's daily count.
        val allNum = FormatUtils.parseNonNegativeDouble(allWordNum)
        var todayStr: String? = null
        when (planLevel) {
            "1" -> todayStr = binding.today1.text.toString()
            "2" -> todayStr = binding.today2.text.toString()
            "3" -> todayStr = binding.today3.text.toString()
            else -> todayStr = binding.today4.text.toString()
        }
        val today = FormatUtils.parseNonNegativeDouble(todayStr)
        // Days are rounded up, for example 95 words at 20 per day gives 4.75, which becomes 5.
        val days = Math.ceil((allNum / today).toDouble()).toInt()

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The end date is the current date plus that many days.
        calendar.add(Calendar.DATE, days)
        val format = SimpleDateFormat("yyyy年MM月dd日")
        binding.tvCompleteTime.text = format.format(calendar.time)
    }

    /**
     * 设置学习计划
     */
    fun submitSettings() {
        // Sends the lexicon id and the chosen counts; the reply is delivered to onAfterNet because
        // this activity is passed as the listener.
        val httpRequester = CommonUtils.stringHelper
        val bean = LearningSettingsRequestBean()
        bean.setLexicon_id(thesaurusId)
        bean.setPlanlearn_num(planLearnNum)
        bean.setPlanreview_num(planReviewNum)
        httpRequester.postJson(bean, this)
    }
}
