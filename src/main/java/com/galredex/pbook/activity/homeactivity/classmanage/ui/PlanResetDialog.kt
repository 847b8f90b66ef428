/*
 * Shows a centered, full-width dialog with two mutually exclusive options and a confirm button,
 * and reports the choice through a caller-supplied listener. Tapping an option stores "0" or "1"
 * in selection and restyles both options so that only the chosen one is highlighted. Confirm
 * passes true for "1" and false for "0", and just dismisses if nothing was chosen. setListener
 * must be called before a choice is confirmed, because listener is lateinit.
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
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogPlanResetBinding

class PlanResetDialog : DialogFragment() {
    private var binding: DialogPlanResetBinding? = null
    /**
     * If confirm is tapped with a selection before setListener has been called, reading this
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (repeat: Boolean) -> Unit
    /**
     * Stays empty until an option is tapped; after that it is always "0" or "1".
     */
    private var selection: String = ""

    // Only valid between onCreateView and onDestroyView
    private val requireBinding: DialogPlanResetBinding
        get() = binding!!

    private fun initListener() {
        requireBinding.closeButton.setOnClickListener(::onCancelClick)
        requireBinding.firstText.setOnClickListener(::onNoClick)
        requireBinding.secondText.setOnClickListener(::onYesClick)
        requireBinding.confirmText.setOnClickListener(::onConfirmClick)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog it builds uses the
        // style.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPlanResetBinding.inflate(inflater, container, false)
        initListener()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart, after the dialog has been created; the width
        // becomes full screen, the height follows the content, and a tap outside cancels.
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog!!.window
        val dm = resources.displayMetrics
        val params = window!!.attributes
        window.setGravity(Gravity.CENTER)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // With no option chosen, confirm closes the dialog without calling the listener.
        if (selection.isEmpty()) {
            dismiss()
        } else {
            // true only when the second option ("1") was chosen.
            listener(selection == "1")
            dismiss()
        }
    }

    private fun onNoClick(v: View) {
        selection = "0"
        // Highlights the chosen option and resets the other to the neutral style, so exactly one
        // looks selected.
        requireBinding.firstText.setTextColor(Color.parseColor("#19caad"))
        requireBinding.firstText.setBackgroundResource(R.drawable.bg_radius_6px_e8faf7_2px_19caad)
        requireBinding.secondText.setTextColor(Color.parseColor("#6f6f6f"))
        requireBinding.secondText.setBackgroundResource(R.drawable.bg_btn_radius_6px_f0f0f0)
    }

    private fun onYesClick(v: View) {
        selection = "1"
        // Mirror of onNoClick with the two options' roles swapped.
        requireBinding.secondText.setTextColor(Color.parseColor("#19caad"))
        requireBinding.secondText.setBackgroundResource(R.drawable.bg_radius_6px_e8faf7_2px_19caad)
        requireBinding.firstText.setTextColor(Color.parseColor("#6f6f6f"))
        requireBinding.firstText.setBackgroundResource(R.drawable.bg_btn_radius_6px_f0f0f0)
    }

    fun setListener(listener: (repeat: Boolean) -> Unit) {
        this.listener = listener
    }

    fun getName(): String {
        return "PlanResetDialog"
    }
}
