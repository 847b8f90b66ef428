/*
 * Shows a bottom-anchored dialog that fetches the step list for the course and period it was given
 * and lays the steps out in a three-column grid. When the steps arrive it pre-marks those whose
 * ids are in selectedIds. A header row toggles every step at once, and the adapter's per-item
 * callback keeps that header in step with the items. On confirm it turns the chosen steps into
 * StepTaskInfo objects and hands them to the listener. setCourseId, setPeriodId and setSelectedIds
 * must be called before the view is created, and setListener before confirm is tapped.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.steplist.StepListDialogHelper
import app.util2.CommonUtils
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.ChooseStepAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.StepTaskInfo
import com.galredex.pbook.bean.course.Ans4Steplist
import com.galredex.pbook.bean.course.StepListRequestBean
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.DialogChooseStepBinding

class ChooseStepDialog : DialogFragment(), INetinfo2Listener {
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter below throws
     * outside that window.
     */
    private var _binding: DialogChooseStepBinding? = null

    private lateinit var adapter: ChooseStepAdapter

    /**
     * Whether every listed step is chosen. The header row flips it, and the adapter callback
     * recomputes it with isAllChosen.
     */
    private var selectAll = false

    private var courseId: String? = null
    private var periodId: String? = null


    private lateinit var listener: ((ArrayList<StepTaskInfo>) -> Unit)
    /**
     * Read only in onAfterNet. When it is null, each step keeps the isChoose value it arrived
     * with.
     */
    private var selectedIds: ArrayList<String>? = null

    private val binding get() = _binding!!

    fun getName(): String = "ChooseStepDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog builds the dialog, or it would not
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChooseStepBinding.inflate(inflater, container, false)
        // initView must run first because it assigns the lateinit adapter that onAfterNet writes
        // into once requestSteps gets a reply.
        initView()
        initListener()
        requestSteps()
        return binding.root
    }

    fun initListener() {
        binding.linearLayout3.setOnClickListener {
            // Every item is set to the new state. For example, if some items are chosen and
            // selectAll is false, one tap chooses them all.
            selectAll = !selectAll
            adapter.setAllChosen(selectAll)
            updateSelectAllView()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Only chosen items are sent back, in adapter order, and each step_type is turned into
            // a display name by StepListDialogHelper.
            val stepInfos = arrayListOf<StepTaskInfo>()
            adapter.data.forEach {
                if (it.isChoose) {
                    val stepInfo = StepTaskInfo().apply {
                        stepId = it.step_id
                        stepName = StepListDialogHelper.getTypeLabel(it.step_type)
                    }
                    stepInfos.add(stepInfo)
                }
            }
            // If nothing is chosen, the listener is skipped but the dialog still closes.
            if (stepInfos.isNotEmpty()) {
                listener.invoke(stepInfos)
            }
            dismiss()
        }
    }

    fun initView() {
        val decoration = GridItemDecoration.Builder(context)
            .setHorizontalSpacingRes(R.dimen.dp_14)
            .setVerticalSpacingRes(R.dimen.dp_14)
            .setColorRes(R.color.transparent2)
            .setIncludeEdge(true).build()

        binding.rv.addItemDecoration(decoration)

        // Three columns, with 14dp transparent spacing that includes the outer edges because
        // setIncludeEdge is true.
        val layoutManager = GridLayoutManager(context, 3)
        binding.rv.layoutManager = layoutManager
        adapter = ChooseStepAdapter()
        binding.rv.adapter = adapter
        // The adapter calls this after an item is tapped, so the header shows "all" only when no
        // step is left unchosen.
        adapter.setListener {
            selectAll = isAllChosen()
            updateSelectAllView()
        }
    }

    /**
     * get step list
     */
    private fun requestSteps() {
        // The ids are read when the request is built, so any setter called after onCreateView has
        // no effect on this request.
        val bean = StepListRequestBean(false).apply {
            course_id = courseId
            period_id = periodId
        }
        // The dialog is passed as the listener, so the reply comes back through onAfterNet.
        CommonUtils.stringHelper.postJson(
            bean,
            this
        )
    }

    override fun onAfterNet(
        tag: String?,
        responseObject: Response?,
        neterror: NetErrorBean?,
        sender: Any?
    ) {
        // The list is filled only when rlt_code is "00" and the reply is an Ans4Steplist. Any
        // other reply, or a null one, clears the grid.
        if (responseObject?.rlt_code == "00" && responseObject is Ans4Steplist) {
            if (responseObject.rlt_data != null && responseObject.rlt_data.isNotEmpty()) {
                for (i in 0 until responseObject.rlt_data!!.size) {
                    if (selectedIds != null) {
                        // This overwrites the received flag. Steps whose ids are in selectedIds
                        // become chosen, and all others become unchosen.
                        responseObject.rlt_data!![i].isChoose = selectedIds!!.contains(responseObject.rlt_data!![i].step_id)
                    }
                }
                adapter.setNewData(responseObject.rlt_data)
            } else {
                adapter.setNewData(null)
            }
        } else {
            adapter.setNewData(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart sizes the dialog on each start: pinned to the bottom, full width, and closable
        // by tapping outside.
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog!!.window!!
        val outMetrics = resources.displayMetrics
        val params = window.attributes
        window.setGravity(Gravity.BOTTOM)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Multiplying before dividing keeps integer precision. For example, 2000 px × 4 / 10 = 800
        // px, which is 40% of the screen.
        params.height = outMetrics.heightPixels * 4 / 10
        window.attributes = params
    }


    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    fun getCourseId(): String? {
        return this.courseId
    }

    fun setListener(l: ((ArrayList<StepTaskInfo>) -> Unit)) {
        this.listener = l
    }

    fun setPeriodId(periodId: String?) {
        this.periodId = periodId
    }

    fun getPeriodId(): String? {
        return this.periodId
    }

    fun setSelectedIds(ids: ArrayList<String>?) {
        this.selectedIds = ids
    }

    fun getSelectedIds(): ArrayList<String>? {
        return this.selectedIds
    }

    /**
     * change select all color
     */
    private fun updateSelectAllView() {
        if (selectAll) {
            binding.ivSelectAll.setImageResource(R.drawable.icon_19caad_selected)
            binding.tvSelectAll.setTextColor(Color.parseColor("#19caad"))
        } else {
            binding.ivSelectAll.setImageResource(R.drawable.icon_hui_unselect)
            binding.tvSelectAll.setTextColor(Color.parseColor("#c9c9c9"))
        }
    }

    /**
     * whether every listed step is chosen
     */
    fun isAllChosen(): Boolean {
        adapter.data.forEach {
            if (!it.isChoose) {
                return false
            }
        }
        return true
    }
}
