/*
 * Shows a centered dialog at 82% of the screen width with confirm and cancel buttons. Confirm runs
 * the optional callback and then dismisses the dialog, while cancel or a tap outside only
 * dismisses it.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogClockInBinding

/**
 * Centered confirmation dialog. setOnConfirmListener should be called before the confirm button is
 * tapped; if no listener is set, confirm only dismisses the dialog.
 */
class ClockInDialog : DialogFragment() {
    private var _binding: DialogClockInBinding? = null

    private lateinit var listener: (() -> Unit)

    /**
     * Valid only between onCreateView and onDestroyView, after which _binding is cleared.
     */
    private val binding get() = _binding!!

    fun getName(): String = "ClockInDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog creates the dialog, or it would not
        // apply.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.gif_dialog_style
        )
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogClockInBinding.inflate(inflater, container, false)
        initListener()
        return binding.root
    }

    fun initListener() {
        binding.confirmText.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            if (::listener.isInitialized) listener.invoke()
            dismiss()
        }

        binding.cancelText.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog!!.window!!
        val outMetrics = resources.displayMetrics
        val params = window.attributes
        window.setGravity(Gravity.CENTER)
        // Truncating conversion. For example, 1080 × 0.82 = 885.6, which becomes 885 px.
        params.width = (outMetrics.widthPixels * 0.82).toInt()
        // The height wraps the content, so only the width depends on the screen.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    fun setOnConfirmListener(listener: (() -> Unit)) {
        this.listener = listener
    }

}
