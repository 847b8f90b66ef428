/*
 * Submits a clock-in for the task whose id comes in the intent, with a plus/minus counter shown on
 * screen. init wires each button. Submit posts a task-complete request whose feedback is a
 * Gson-serialized upload bean with an empty data list. A success response posts completion events
 * and a toast.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.PlanCompletedIdEvent
import com.galredex.pbook.bean.classmanage.TaskCompleteRequestBean
import com.galredex.pbook.bean.wiki.ClockInUploadBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityQuickClockInBinding
import app.util2.CommonUtils

class QuickClockInActivity : BaseActivity() {
    private lateinit var binding: ActivityQuickClockInBinding
    private var taskId: String? = null
    /**
     * Shown in tvCount; starts at 1 and never goes below 1.
     */
    private var count = 1

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSubmitClick(v: View) {
        submitClockIn()
    }

    private fun onDecreaseClick(v: View) {
        // Decrement stops at 1, so tapping minus at 1 does nothing; increment has no upper bound.
        if (count > 1) {
            count--
            binding?.tvCount?.text = count.toString()
        }
    }

    private fun onIncreaseClick(v: View) {
        count++
        binding?.tvCount?.text = count.toString()
    }

    private fun onClockInResult(s: String?, response: Response?, netErrorBean: NetErrorBean?, o: Any?) {
        // Only rlt_code "00" counts as success; any other response, or a null one, is ignored
        // without feedback.
        if (response != null && "00" == response.rlt_code) {
            // Posts a generic string event and an event carrying the task id, so listeners can
            // react to any completion or to this specific task.
            postEvent("CompletedPlan")
            postEvent(PlanCompletedIdEvent(taskId))
            showToast("打卡成功")
        }
    }

    private fun init() {
        // taskId is null if the extra is missing, and it is sent as is.
        taskId = intent.getStringExtra("taskId")
        binding?.ivBack?.setOnClickListener(::onBackClick)
        binding?.subtract?.setOnClickListener(::onDecreaseClick)
        binding?.add?.setOnClickListener(::onIncreaseClick)
        binding?.tvConfirm?.setOnClickListener(::onSubmitClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuickClockInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        init()
    }

    /**
     * reasonIndex defaults to an empty string, and that value is sent as is_add.
     */
    private fun submitClockIn(reasonIndex: String = "") {
        val bean = ClockInUploadBean()
        // The data list is left empty before the bean is serialized into feedback_info.
        bean.data = ArrayList()
        CommonUtils.stringHelper.postJson(TaskCompleteRequestBean().apply {
            is_add = reasonIndex
            task_id = taskId
            feedback_info = Gson().toJson(bean)
        }) { s, r, e, o ->
            onClockInResult(s, r, e, o)
        }
    }
}
