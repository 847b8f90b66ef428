/*
 * Shows a centered dialog with up to three caller-set texts, a close icon and two action buttons.
 * Both buttons report through one Boolean callback: exit passes false and clear passes true, and
 * each then dismisses the dialog. The close icon notifies the optional CloseListener and then
 * dismisses. The texts must be assigned before the view is created, and the view binding lives
 * only between onCreateView and onDestroyView. The window is always 82% of the screen width,
 * whatever the orientation.
 */
package com.galredex.pbook.activity.dictionary

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogExitBinding

import app.util2.SingleClickListener

class ExitDialog : DialogFragment() {
    val name = "ExitDialog"
    var title: String? = null
    var subtitle: String? = null
    var message: String? = null
    private var binding: DialogExitBinding? = null
    private val mBinding get() = binding!!
    /**
     * This is optional; when it is null, tapping the close icon only dismisses the dialog.
     */
    private var closeListener: CloseListener? = null
    /**
     * This must be set through setConfirmListener before exit or clear is tapped, or invoking it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (Boolean) -> Unit
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    fun setCloseListener(listener: CloseListener) {
        this.closeListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogExitBinding.inflate(inflater, container, false)
        initView()
        initListener()
        return mBinding.root
    }

    private fun initView() {
        // Each text that is null keeps the layout's default.
        title?.let {
            mBinding.firstText.text = it
        }
        subtitle?.let {
            mBinding.secondText.text = it
        }
        message?.let {
            mBinding.thirdText.text = it
        }
    }

    // 处理点击事件
    private fun initListener() {
        // This uses a plain click listener, while the two action buttons use SingleClickListener.
        mBinding.closeIcon.setOnClickListener {
            closeListener?.close()
            dismiss()
        }
        mBinding.exitText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // Exit reports false, and clear below reports true.
                listener.invoke(false)
                dismiss()
            }
        })
        mBinding.clearText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                listener.invoke(true)
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window!!
        val lp = window.attributes
        window.setGravity(Gravity.CENTER)
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // For example, a width of 720 px gives 590.4, which is truncated to 590.
        lp.width = (displayMetrics.widthPixels * 0.82).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    /**
     * The callback for the close icon, kept separate from the Boolean action callback.
     */
    interface CloseListener {
        fun close()
    }

    fun setConfirmListener(l: (Boolean) -> Unit) {
        this.listener = l
    }
}
