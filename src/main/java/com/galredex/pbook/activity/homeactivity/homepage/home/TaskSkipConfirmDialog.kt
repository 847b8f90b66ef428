/*
 * A dialog fragment that asks for confirmation before a task is skipped. The caller sets the task
 * name and a confirm callback before showing it. The view builds the prompt with the name
 * highlighted, and confirm runs the callback and then dismisses. The binding exists only between
 * onCreateView and onDestroyView. onStart centres the window at 80% of the screen width and lets a
 * touch outside cancel it.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogTaskSkipConfirmBinding
import app.util2.SingleClickListener

class TaskSkipConfirmDialog : DialogFragment() {

    private var binding: DialogTaskSkipConfirmBinding? = null
    /**
     * Must be set before the view is created, because initView reads it only once.
     */
    private var taskName: String = ""
    private lateinit var listener: () -> Unit

    fun setOnConfirmListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setTaskName(name: String) {
        this.taskName = name
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is built so that the no-title style and the custom theme take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTaskSkipConfirmBinding.inflate(inflater, container, false)
        initView()
        initListener()
        return binding!!.root
    }

    private fun initView() {
        // 构建文本："你即将跳过”xxx”\n跳过任务后，本任务将被标记为完成"
        val fullText = "你即将跳过”${taskName}”\n跳过任务后，本任务将被标记为完成"
        val spannable = SpannableString(fullText)
        // 高亮任务名称部分
        val startIndex = 6
        val endIndex = taskName.length + 6
        spannable.setSpan(
            ForegroundColorSpan(android.graphics.Color.parseColor("#FF8763")),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.textView02.text = spannable
    }

    private fun initListener() {
        binding!!.tvCancel.setOnClickListener {
            dismiss()
        }

        // If no callback was set, confirm only dismisses.
        binding!!.tvConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (::listener.isInitialized) listener.invoke()
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun getName(): String {
        return "TaskSkipConfirmDialog"
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(true)
        }

        val window = dialog?.window
        val dm = resources.displayMetrics
        val params = window!!.attributes

        window.setGravity(Gravity.CENTER)

        // A screen 1080 pixels wide gives a width of 864 pixels, and the height follows the
        // content.
        params.width = (dm.widthPixels * 0.8).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
}
