/*
 * Fetches the steps of one course period, then either hands a single step straight to a
 * StepDispatcher or opens StepListActivity for the whole period. requestStepList posts a
 * StepListRequestBean built from listBean, and its callback, onStepListResponse, chooses between
 * dispatchStep and openStepList. taskId, isTaskCompleted and answerList are read only when the
 * response arrives, so callers set them before that point. As the dispatcher's host, the helper
 * supplies the Activity and shows an update prompt when a step cannot be handled.
 */
package app.steplist

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.presenter.StepDispatcher
import app.util2.CommonUtils
import app.util2.isNotNullOrEmpty
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean
import com.galredex.pbook.bean.classmanage.QueryPeriodInfoResultInfo
import com.galredex.pbook.bean.course.Ans4Steplist
import com.galredex.pbook.bean.course.StepListRequestBean
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo
import com.galredex.pbook.widget.CustomDialog

/**
 * 获取步骤列表弹窗助手
 *
 * @param context 上下文
 * @param listBean 大课模块Bean
 */
class StepListDialogHelper(
    context: Activity,
    private val listBean: QueryPeriodInfoResultInfo.ListBean
) : StepDispatcher.DispatchHost {
    /**
     * Used to build intents and dialogs, and handed to the dispatcher through onGetContext.
     */
    val activity: Activity = context
    /**
     * Copied onto a dispatched step, and added as the taskId extra only when it is neither null
     * nor empty.
     */
    var taskId: String? = ""
    //当前任务是否已完成
    var isTaskCompleted: Boolean = true
    //策略执行器（传入：宿主）
    private val presenter: StepDispatcher = StepDispatcher(this)
    /**
     * Answer records are copied onto a dispatched step, or sent as a parcelable list extra when
     * the list has at least one entry.
     */
    var answerList: ArrayList<CourseAnswerInfo>? = null

    /**
     * 步骤列表请求回调：只返回一条步骤时直接分发，否则打开步骤列表页
     */
    private fun onStepListResponse(isTry: Boolean, stepids: String?, bean: Response?) {
        // A null response, a code other than "00", a different response type, a null step list or
        // a list of zero or several steps all fall through to openStepList below.
        if (bean != null && bean.rlt_code == "00") {
            if (bean is Ans4Steplist) {
                val rltData = bean.rlt_data
                if (rltData != null) {
                    if (rltData.size == 1) {
                        val stepinfo = rltData[0]
                        // The single step gets the period ids and this helper's task state before
                        // dispatch; e.g. with taskId "t1" and isTaskCompleted false, the
                        // dispatched step carries "t1" and isCompleted false.
                        stepinfo.apply {
                            course_id = listBean.course_id
                            period_id = listBean.period_id
                            this.setIstry(false)
                            this.isNewTry = isTry
                            this.taskId = this@StepListDialogHelper.taskId
                            this.isCompleted = isTaskCompleted
                            this.answerList = this@StepListDialogHelper.answerList
                            // 分发具体步骤至策略执行器
                            presenter.dispatchStep(stepinfo)
                        }
                        // Returning here keeps the list page from opening as well.
                        return
                    }
                }
            }
        }
        //回退旧逻辑：打开步骤列表页
        openStepList(isTry, stepids)
    }

    /**
     * 打开步骤列表页
     *
     * @param isTry 是否试学
     * @param stepids 步骤 id 多逗号分割
     */
    private fun openStepList(isTry: Boolean, stepids: String? = "") {
        val activity = activity
        val intent = Intent(activity, StepListActivity::class.java)
        val dataBean = Intent2SteplistBean()
        dataBean.courseid = listBean.course_id
        dataBean.periodname = listBean.period_name
        dataBean.coursename = listBean.course_name
        dataBean.lessonid = ""
        dataBean.periodid = listBean.period_id
        dataBean.period_pic = listBean.period_pic
        dataBean.training_id = listBean.training_id
        dataBean.training_name = listBean.training_name
        // The flag is the string "true" for a trial and null otherwise, never "false".
        dataBean.istry = if (isTry) "true" else null
        intent.putExtra("GEC_INTENT_KEY", dataBean)
        intent.putExtra("isTaskCompleted", isTaskCompleted)
        // Step ids, task id and answers are added only when present, so a caller passing no step
        // ids sends no StepIds extra.
        if (stepids.isNotNullOrEmpty()) {
            intent.putExtra("StepIds", stepids)
        }
        if (taskId.isNotNullOrEmpty()) {
            intent.putExtra("taskId", taskId)
        }
        if (!answerList.isNullOrEmpty()) {//答题记录
            intent.putParcelableArrayListExtra("answerList", answerList)
        }
        activity.startActivity(intent)
    }

    /**
     * 请求大课列表
     *
     * @param isTry 是否试学
     * @param stepids 步骤 id
     */
    fun requestStepList(isTry: Boolean, stepids: String? = "") {
        //组装请求及数据
        val bean = StepListRequestBean(isTry)
        bean.course_id = listBean.course_id
        bean.period_id = listBean.period_id
        bean.step_ids = stepids
        //请求
        CommonUtils.stringHelper.postJson(bean) { rawResponse, response, netError, custom ->
            onStepListResponse(
                isTry,
                stepids,
                response
            )
        }
    }

    /**
     * 点击确定按钮
     */
    private fun onConfirmDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * 点击取消按钮
     */
    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Called by the dispatcher for a step it cannot handle; shows a prompt asking the user to
     * update, and both buttons only dismiss it.
     */
    override fun onUnknownStep() {
        val builder = CustomDialog.Builder(activity)
        builder.setTitle(R.string.prompt)
        builder.setMessage("由于当前您的版本过低，部分课程无法展示，请您更新最新版本后再试")
        builder.setPositiveButton(R.string.confirm) { dialog, which ->
            onConfirmDialog(dialog, which)
        }
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, which -> onCancelDialog(dialog, which) }
        builder.create().show()
    }

    override fun onGetContext(): Activity {
        return activity
    }

    /**
     * 类型映射器
     */
    companion object TypeLabelMapper {
        /**
         * Maps a step type code string to a display label; several codes share a label, e.g. "2",
         * "6", "28" and "43" all give "作业", and null or any unlisted code gives "未知".
         */
        fun getTypeLabel(type: String?): String {
            return when (type) {
                "1" -> "视频"
                "2" -> "作业"
                "3" -> "点读"
                "4" -> "阅读"
                "5" -> "跟读"
                "6" -> "作业"
                "7" -> "测评"
                "8" -> "点读"
                "9" -> "闪卡"
                "10" -> "点读"
                "11" -> "跟读"
                "12" -> "音频"
                "13" -> "学唱"
                "14" -> "跟读"
                "15" -> "配对拼读"
                "16" -> "摇一摇"
                "17" -> "阅读"
                "18" -> "跟读"
                "19" -> "Q&A"
                "20" -> "练一练"
                "21" -> "跟看"
                "22" -> "记单词"
                "23" -> "翻页跟读"
                "24" -> "拼单词"
                "25" -> "记一记"
                "26" -> "玩一玩"
                "27" -> "选一选"
                "28" -> "作业"
                "29" -> "Trace"
                "30" -> "判断"
                "31" -> "填空"
                "32" -> "选择"
                "33" -> "视频互动"
                "34" -> "Spell"
                "35" -> "听力"
                "36" -> "互动课堂"
                "37" -> "排序"
                "38" -> "情景对话"
                "39" -> "填空"
                "40" -> "阅读训练"
                "41" -> "阅读理解"
                "42" -> "阅读章节书"
                "43" -> "作业"
                else -> "未知"
            }
        }
    }
}
