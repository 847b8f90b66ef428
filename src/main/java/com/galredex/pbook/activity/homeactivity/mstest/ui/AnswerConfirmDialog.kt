/*
 * Centered confirmation dialog fragment whose confirm button runs a caller-supplied callback and
 * then dismisses, while the close icon and cancel text only dismiss. Callers may call setData to
 * replace the layout's title, body and confirm-button text. They must call setOnConfirmListener
 * before confirm can be tapped. Both calls have to happen before the view is created, because
 * onCreateView reads the stored text and wires the buttons once. onStart then sizes the window
 * relative to the screen.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.util2.SingleClickListener
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogAnswerConfirmBinding

class AnswerConfirmDialog : DialogFragment() {
    private var _binding: DialogAnswerConfirmBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView, and throws if read outside that span.
     */
    private val binding get() = _binding!!
    /**
     * Stays false unless setData runs, so the layout's own default texts are kept.
     */
    private var isResetText = false
    private var title = ""
    private var content = ""
    private var confirmText = ""
    fun getName(): String {
        return "AnswerConfirmDialog"
    }
    private fun initListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                listener.invoke()
                dismiss()
            }
        })
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAnswerConfirmBinding.inflate(inflater, container, false)
        // The stored strings are applied only here, so a setData call made after the view exists
        // has no visible effect.
        if (isResetText){
            binding.textView28.text = title
            binding.textView29.text = content
            binding.tvConfirm.text = confirmText
        }
        initListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Assumes the dialog already has a window by onStart, and throws otherwise.
        window!!.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window.attributes
        // Width is 80% of the screen width and height a quarter of the screen height, so a
        // 1080x2340 screen gives an 864x585 dialog.
        lp.width = (displayMetrics.widthPixels * 0.8).toInt()
        lp.height = (displayMetrics.heightPixels / 4)
        window.attributes = lp
    }
    fun setData(title:String,content:String,confirmText:String){
        isResetText = true
        this.title = title
        this.content = content
        this.confirmText = confirmText
    }

    /**
     * lateinit, so tapping confirm before setOnConfirmListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit
    fun setOnConfirmListener(listener: () -> Unit){
        this.listener = listener
    }
}
