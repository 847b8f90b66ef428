/*
 * Shows a list of books passed in by intent and uploads a clock-in for the task given by "taskId".
 * The "isCompleted" extra decides whether the confirm bar or the completed-status bar is visible.
 * Confirm and reclock send an empty is_add flag, while addClock sends "1". A successful upload
 * posts two events, shows a toast, opens TaskDetailActivity and, when the reply reports a reward,
 * also opens GetWaterFertilizerActivity. The back button returns the adapter's current book list
 * to the caller.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util2.CommonUtils
import app.util2.SingleClickListener
import app.util2.setGone
import app.util2.setVisible
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.ClockInConfirmAdapter
import com.galredex.pbook.activity.homeactivity.garden.ui.GetWaterFertilizerActivity
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.bean.classmanage.PlanCompletedIdEvent
import com.galredex.pbook.bean.classmanage.TaskCompleteRequestBean
import com.galredex.pbook.bean.classmanage.TaskCompleteResultBean
import com.galredex.pbook.bean.wiki.ClockInUploadBean
import com.galredex.pbook.bean.wiki.ClockInUploadInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivityClockInConfirmBinding

/**
 * Desc:打卡确认页面
 */
class ClockInConfirmActivity : BaseActivity() {
    private lateinit var binding: ActivityClockInConfirmBinding
    private lateinit var adapter: ClockInConfirmAdapter
    /**
     * Taken from the intent. It is false when the extra is missing.
     */
    private var isCompleted: Boolean = false
    private var taskId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClockInConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        init()
    }

    fun init() {
        binding.ivBack.setOnClickListener {
            // The list returned is whatever the adapter holds now, under "selectData" with
            // RESULT_OK.
            val result = arrayListOf<BookInfo>()
            adapter.data.forEach {
                result.add(it)
            }
            val intent = Intent()
            intent.putExtra("selectData", result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        isCompleted = intent.getBooleanExtra("isCompleted", false)
        taskId = intent.getStringExtra("taskId")
        // The cast is unchecked. If the "data" extra is missing, null is passed to the adapter as
        // is.
        val selectData = intent.getSerializableExtra("data") as ArrayList<BookInfo>?
        //初始化列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_transparent_20dp_divider)!!)
        binding.recyclerView.addItemDecoration(divider)
        // The adapter is created here, and both the back handler and uploadClockIn read its data.
        adapter = ClockInConfirmAdapter(this, selectData)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.bindToRecyclerView(binding.recyclerView)
        // isCompleted picks which bar is visible: slConfirm when the task is not completed,
        // llCompletedStatus when it is.
        if (isCompleted) {
            binding.slConfirm.setGone()
            binding.llCompletedStatus.setVisible()
        } else {
            binding.slConfirm.setVisible()
            binding.llCompletedStatus.setGone()
        }
        // SingleClickListener routes the tap to onSingleClick, so each button calls uploadClockIn
        // from there.
        binding.tvConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                uploadClockIn()
            }
        })
        binding.reclock.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                uploadClockIn()
            }
        })
        binding.addClock.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                uploadClockIn("1")
            }
        })
    }

    /**
     * Called with no argument, is_add is an empty string. The addClock button passes "1".
     */
    private fun uploadClockIn(is_add: String = "") {
        val book_list = ClockInUploadBean()
        val data = arrayListOf<ClockInUploadInfo>()
        // Only book_id is copied for each book, in adapter order. If the list is empty, an empty
        // data list is sent.
        adapter.data.forEach {
            val clockInUploadInfo = ClockInUploadInfo()
            clockInUploadInfo.book_id = it.book_id
            data.add(clockInUploadInfo)
        }
        book_list.data = data


        val bean = TaskCompleteRequestBean().apply {
            this.is_add = is_add
            this.task_id = this@ClockInConfirmActivity.taskId
            // The book list is sent as a JSON string that Gson builds, nested inside the request's
            // feedback_info field.
            this.feedback_info = Gson().toJson(book_list)
        }

        CommonUtils.stringHelper.postJson(bean, INetinfo2Listener { _, responseObject, _, _ ->
            if (responseObject != null && "00" == responseObject.rlt_code) {
                postEvent("CompletedPlan")
                // Two events are posted, the plain "CompletedPlan" marker and one carrying this
                // task's id, so listeners of either type are notified.
                postEvent(PlanCompletedIdEvent(this.taskId))
                showToast("打卡成功")
                startActivity(Intent(this, TaskDetailActivity::class.java))
                if (responseObject is TaskCompleteResultBean && responseObject.extend_obj != null) {
                    val this_time_water_num = responseObject.extend_obj.this_time_water_num
                    val this_time_fertilizer_num =
                        responseObject.extend_obj.this_time_fertilizer_num
                    // The counts are compared as strings. The reward page opens unless both equal
                    // "0", so "0" and "3" opens it, and so does a null count.
                    if (this_time_water_num != "0" || this_time_fertilizer_num != "0") {
                        val intent = Intent(this, GetWaterFertilizerActivity::class.java)
                        intent.putExtra("waterNum", this_time_water_num)
                        intent.putExtra("fertilizerNum", this_time_fertilizer_num)
                        startActivity(intent)
                    }
                }
            }
        })
    }
}
