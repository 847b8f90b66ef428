/*
 * Shows every answer of a class in a three-column grid, pre-marks the answer ids passed in, and
 * returns the answers the user confirms. initView must run before initData, because initData uses
 * the adapter. initData posts class_id and leader_id, then fills the adapter from all_answer_list,
 * or shows a toast when the response is of another type.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.CommonUtils.stringHelper
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.ChooseAnswerAdapter
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherRequestBean
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultBean
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityChooseAnswerBinding

class ChooseAnswerActivity : BaseActivity() {

    private lateinit var binding: ActivityChooseAnswerBinding

    private lateinit var adapter: ChooseAnswerAdapter

    /**
     * All three values are read from the intent in initData, and any of them may be null.
     */
    private var classId: String? = null
    private var leaderId: String? = null
    private var answerIds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initView()
        initData()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Walks adapter.data rather than the selected ids, so the result keeps list order and drops
     * ids that are not loaded. For example, data [r1, r2, r3] with selected {r3, r1} returns [r1,
     * r3]. If the request has not completed, an empty list is returned.
     */
    private fun onConfirmSelection(view: View) {
        val data = Intent()
        val selectedList = arrayListOf<CourseAnswerInfo>()
        adapter.data.forEach {
            if (adapter.getSelectedIds().contains(it.resource_id)) {
                selectedList.add(it)
            }
        }
        data.putExtra("selectAnswerList", selectedList)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun initData() {
        classId = intent.getStringExtra("classId")
        leaderId = intent.getStringExtra("leaderId")
        answerIds = intent.getStringExtra("answerIds")
        // A local copy lets the nullable field be smart-cast.
        val answerIds = this.answerIds
        if (answerIds != null) {
            // Marks the selection before the data loads, so the preselected items appear selected
            // once setNewData runs.
            adapter.addSelectedIds(answerIds)
        }
        val requestBean = ClassDetailForTeacherRequestBean()
        requestBean.class_id = classId
        requestBean.leader_id = leaderId
        //请求作业，答案信息
        stringHelper.postJson(requestBean) { apiUrl, response, error, reqObj ->
            if (response is ClassDetailForTeacherResultBean) {
                // A null rlt_data passes null to setNewData.
                adapter.setNewData(response.rlt_data?.all_answer_list)
            } else {
                // Shows the error's message, or a fixed server-error text when no error object is
                // given.
                showToast(if (null == error) "服务器错误" else error.msg)
            }
        }
    }

    private fun initView() {
        // Disables item animations, so item changes redraw without animating.
        binding.rv.itemAnimator = null
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        adapter = ChooseAnswerAdapter(this)
        binding.rv.adapter = adapter
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.tvConfirm.setOnClickListener(this::onConfirmSelection)
    }
}
