/*
 * Shows a centred dialog saying access is not yet open and naming a contact. The name is coloured
 * and underlined, and a tap copies it to the clipboard. onCreate restores the name from saved
 * state, onCreateView inflates the binding and then builds the message and listeners, and onStart
 * sizes the window.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.util2.SingleClickListener
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogMessageCommonBinding
import toast.ToastUtil

class MessageDialog : DialogFragment() {
    private var _binding: DialogMessageCommonBinding? = null
    /**
     * Throws if read when _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var wechatName: String? = null

    /**
     * The span starts at index 14 because the fixed prefix built in initView is exactly 14
     * characters long, so the span covers just the name. A 5-character name spans indices 14 to
     * 19, and an empty name gives a zero-length span.
     */
    private fun handleText(text: String, addressName: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.pub_color_6bce5a)), 14, 14 + addressName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(UnderlineSpan(), 14, 14 + addressName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    val name: String
        get() = "MessageDialog"

    /**
     * Call this before the view is created, because initView and the copy button read wechatName.
     * The value is saved across recreation.
     */
    fun setData(wechatName: String) {
        this.wechatName = wechatName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites wechatName only when the bundle holds a value.
        savedInstanceState?.getString("wechatName")?.let { wechatName = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("wechatName", wechatName)
    }

    private fun initListener() {

        binding.confirmText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // Copies the name as plain text with a null label, shows a toast saying the copy
                // succeeded, then closes the dialog.
                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val cd: ClipData = ClipData.newPlainText(null, wechatName)
                cm.setPrimaryClip(cd)
                ToastUtil.show(context, "复制成功")
                dismiss()
            }
        })
        binding.closeIcon.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                dismiss()
            }
        })
    }

    private fun initView() {
        val text = "你暂未开通，可添加动物老师：" + wechatName + "开通"
        binding.messageText.text = handleText(text, wechatName ?: "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super builds the dialog, so the untitled style and theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMessageCommonBinding.inflate(inflater, container, false)
        initView()
        initListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment may outlive it.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val displayMetrics = resources.displayMetrics
        val params = window!!.attributes
        window.setGravity(Gravity.CENTER)
        // The width is 80% of the screen width, for example 864 px on a 1080 px screen; the height
        // wraps the content.
        params.width = (displayMetrics.widthPixels * 0.8).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params

    }
}
