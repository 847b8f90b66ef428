/*
 * A centered confirmation dialog fragment: its confirm button runs an optional callback and then
 * dismisses. The view binding exists only between onCreateView and onDestroyView. onStart sizes
 * the window and turns off cancelling by touching outside it.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogMessageConfirmBinding

/**
 * 信息确认弹窗
 */
class MessageConfirmDialog : DialogFragment() {
    private var binding: DialogMessageConfirmBinding? = null
    /**
     * setOnConfirmListener should be called before the confirm button is tapped; if it is not set,
     * tapping only dismisses the dialog.
     */
    lateinit var listener: () -> Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super creates the dialog, so the no-title style and theme apply
        // to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogMessageConfirmBinding.inflate(inflater, container, false)
        initView()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // The window exists here because onStart runs after the dialog is created.
        val win = dialog?.window!!
        val metrics = resources.displayMetrics
        val params = win.attributes
        win.setGravity(Gravity.CENTER)
        // Width is 80% of the screen: a 1080-pixel-wide display gives an 864-pixel dialog.
        params.width = (metrics.widthPixels * 0.8).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win.attributes = params
    }

    val name: String
        get() = "MessageConfirmDialog"

    private fun initView() {
        getBinding().confirmText.setOnClickListener {
            // The check keeps an unset listener from throwing; the dialog is dismissed either way.
            if (::listener.isInitialized) listener.invoke()
            dismiss()
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window binding is null and
     * this throws.
     */
    private fun getBinding(): DialogMessageConfirmBinding {
        return binding!!
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        this.listener = listener
    }
}
