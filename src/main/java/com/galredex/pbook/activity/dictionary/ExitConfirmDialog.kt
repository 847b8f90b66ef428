/*
 * Shows a centered confirmation dialog with a cancel and a confirm button, and can swap the first
 * text for a caller-supplied message. The caller sets message and the confirm callback before
 * showing the dialog, because the text is read only when the view is built. The view binding
 * exists only between onCreateView and onDestroyView. onStart sizes the window to 82% of the
 * screen height in landscape and 82% of the width otherwise.
 */
package com.galredex.pbook.activity.dictionary

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogExitConfrimBinding

import app.util2.SingleClickListener
import app.util2.isNotNullOrEmpty

class ExitConfirmDialog : DialogFragment() {
    val name = "ExitConfirmDialog"
    var message: String = ""
    private var binding: DialogExitConfrimBinding? = null
    /**
     * Throws if used while binding is null, which is before onCreateView and after onDestroyView.
     */
    private val mBinding get() = binding!!
    /**
     * This must be set through setOnConfirmListener before confirm is tapped, or invoking it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the theme applies to that dialog.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogExitConfrimBinding.inflate(inflater, container, false)
        // An empty message keeps the layout's default text.
        if (message.isNotNullOrEmpty()) {
            mBinding.firstText.text = message
        }
        initListener()
        return mBinding.root
    }

    // 处理点击事件
    private fun initListener() {
        mBinding.cancelText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dismiss()
            }
        })
        mBinding.confirmText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // The callback runs while the dialog is still showing, and the dialog is dismissed
                // afterwards.
                listener.invoke()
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
        // This throws if there is no dialog or window at this point.
        val window = dialog?.window!!
        val lp = window.attributes
        window.setGravity(Gravity.CENTER)
        val displayMetrics: DisplayMetrics = resources.displayMetrics

        // For example, a portrait screen 1080 px wide gives 1080 × 0.82 = 885.6, which is
        // truncated to 885.
        lp.width = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (displayMetrics.heightPixels * 0.82).toInt()
        } else {
            (displayMetrics.widthPixels * 0.82).toInt()
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes only take effect once they are assigned back to the window.
        window.attributes = lp
    }

    fun setOnConfirmListener(l: () -> Unit) {
        this.listener = l
    }
}
