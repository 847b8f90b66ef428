/*
 * A dialog fragment with confirm and cancel buttons: confirm runs the callback the caller supplied
 * and then dismisses, and cancel only dismisses. The binding exists only between onCreateView and
 * onDestroyView. onStart centres the window at 80% of the screen width.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogWechatCodeConfirmBinding

class WechatConfirmDialog : DialogFragment() {

    private var binding: DialogWechatCodeConfirmBinding? = null
    /**
     * Optional, because confirm checks isInitialized and without a callback it only dismisses.
     */
    private lateinit var listener: () -> Unit

    fun setOnConfirmListener(l: () -> Unit) {
        listener = l
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWechatCodeConfirmBinding.inflate(inflater, container, false)
        initView()
        return binding!!.root
    }

    private fun initView() {
        binding!!.tvCancel.setOnClickListener {
            dismiss()
        }

        binding!!.tvConfirm.setOnClickListener {
            if (::listener.isInitialized) listener.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun getName(): String {
        return "WechatConfirmDialog"
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Unlike the skip dialog, a tap outside does not close this one.
            dialog!!.setCanceledOnTouchOutside(false)
        }

        val window = dialog?.window
        val dm = resources.displayMetrics
        val params = window!!.attributes

        window.setGravity(Gravity.CENTER)

        // 80% of the screen width, and the height follows the content.
        params.width = (dm.widthPixels * 0.8).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
}
