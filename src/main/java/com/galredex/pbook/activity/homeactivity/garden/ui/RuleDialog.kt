/*
 * Shows the activity rules in a centered dialog with a close icon and two option buttons. Each
 * option reports "1" or "2" through the callback given to setListener, then dismisses; the close
 * icon only dismisses. The view binding lives from onCreateView to onDestroyView, and onStart
 * sizes the window from the screen height once the dialog exists.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.LayoutRuleBinding

/**
 * 活动规则
 */
class RuleDialog : DialogFragment() {

    private var binding: LayoutRuleBinding? = null
    /**
     * Must be set through setListener before the dialog is shown, because it is lateinit and
     * tapping either option without it throws.
     */
    private lateinit var listener: (String) -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the Dialog, so the theme it picks up already has no
        // title.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutRuleBinding.inflate(inflater, container, false)
        initListener()
        return getBinding().root
    }

    fun initListener() {
        getBinding().ivClose.setOnClickListener { onCloseClick(it) }
        getBinding().tvClose.setOnClickListener { onFirstOptionClick(it) }
        getBinding().tvGoStudy.setOnClickListener { onSecondOptionClick(it) }
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    private fun onFirstOptionClick(v: View?) {
        listener.invoke("1")
        dismiss()
    }

    private fun onSecondOptionClick(v: View?) {
        listener.invoke("2")
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog?.window
        val mDisplayMetrics = resources.displayMetrics
        val height = mDisplayMetrics.heightPixels  // 获取屏幕的高
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER)
        // For a 1000 px tall screen this gives a width of 1120 and a height of 700; the width is
        // derived from the height alone.
        lp.width = (height * 0.7 * 1.6).toInt() // 宽度设置为高度的1.6倍
        lp.height = (height * 0.7).toInt() // 高度设置为屏幕高度70%
        dialogWindow.attributes = lp

    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    val name: String
        get() = "RuleDialog"

    /**
     * Valid only between onCreateView and onDestroyView; outside that span binding is null and
     * this throws.
     */
    fun getBinding(): LayoutRuleBinding = binding!!
}
