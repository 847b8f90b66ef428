package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util2.SingleClickListener
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogTaskCompleteConfirmBinding

/**
 * Centered confirm dialog at 80% of the screen width; tapping outside or cancel only dismisses it,
 * while confirm runs the listener from setOnConfirmListener once and then dismisses.
 */
class TaskCompleteConfirmDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: DialogTaskCompleteConfirmBinding? = null

    /**
     * lateinit: stays unset if setOnConfirmListener was not called (e.g. after recreation), in which
     * case confirm only dismisses the dialog.
     */
    private lateinit var listener: (() -> Unit)
    /**
     * Throws if called outside the onCreateView to onDestroyView window.
     */
    private fun requireBinding(): DialogTaskCompleteConfirmBinding = binding!!
    private fun initListener() {
        requireBinding().tvCancel.setOnClickListener {
            dismiss()
        }

        // SingleClickListener is used here so that quick repeated taps do not run the confirm
        // listener more than once.
        requireBinding().tvConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (::listener.isInitialized) listener.invoke()
                dismiss()

            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super.onCreateDialog so the style is already set when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTaskCompleteConfirmBinding.inflate(inflater, container, false)
        initListener()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to views that have been destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then.
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val display = resources.displayMetrics
        val params = window!!.attributes
        window.setGravity(Gravity.CENTER)
        // For example, on a screen 1080 px wide the dialog is 864 px wide.
        params.width = (display.widthPixels * 0.8).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    fun getName(): String = "TaskCompleteConfirmDialog"

    fun setOnConfirmListener(listener: () -> Unit) {
        this.listener = listener
    }
}
