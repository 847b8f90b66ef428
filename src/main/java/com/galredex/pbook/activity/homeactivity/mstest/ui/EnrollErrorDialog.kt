/*
 * Error dialog that shows a message passed through setData, which must be called before the view
 * is created because onCreateView builds the content from it. If the message contains both "[" and
 * "]", the text between them is highlighted and the confirm button copies it to the clipboard
 * without dismissing. Otherwise the plain message is shown and confirm dismisses. The close icon
 * dismisses in both cases. onStart makes the window full width and as tall as its content.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.util2.SingleClickListener
import toast.ToastUtil
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogEnrollErrorBinding
import android.app.Dialog

class EnrollErrorDialog : DialogFragment() {
    private var _binding: DialogEnrollErrorBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var msg = ""
    fun getName(): String {
        return "EnrollErrorDialog"
    }
    private fun initListener() {
        //消息里用[]括起来的部分是微信号
        if (msg.contains("[") && msg.contains("]")){
            // Only the first "[" and first "]" are used, and the indices are taken before the
            // brackets are replaced.
            val wechatStart = msg.indexOf("[")
            val wechatEnd = msg.indexOf("]")
            // Brackets become spaces rather than being removed, so the string length and the saved
            // indices stay aligned. For example, "Add [abc] now" gives start 4 and end 8. The text
            // becomes "Add  abc  now", and substring(4, 8) is " abc", which is trimmed to "abc"
            // when copied.
            msg = msg.replace("[", " ")
            msg = msg.replace("]", " ")
            val wechat = msg.substring(wechatStart, wechatEnd)
            val s = SpannableString(msg)
            // The green span covers the same start..end range, the leading space plus the
            // bracketed text.
            s.setSpan(ForegroundColorSpan(Color.parseColor("#21936F")), wechatStart, wechatEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.secondText.text = s
            binding.confirmText.text = "复制微信号"
            binding.confirmText.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    // Copying leaves the dialog open, so the user closes it with the close icon or
                    // by touching outside.
                    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    clipboard!!.text = wechat.trim()
                    ToastUtil.show(context, "复制成功")
                }
            })
        }else{
            binding.secondText.text = msg
            binding.confirmText.text = "确定"
            binding.confirmText.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    dismiss()
                }
            })
        }

        binding.closeIcon.setOnClickListener {
            dismiss()
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogEnrollErrorBinding.inflate(inflater, container, false)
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
        window!!.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window.attributes
        // Unlike a fixed fraction of the screen, the window spans the full width and only as much
        // height as the message needs.
        lp.width = (ViewGroup.LayoutParams.MATCH_PARENT)
        lp.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes = lp
    }
    fun setData(msg:String){
        this.msg = msg
    }
}
