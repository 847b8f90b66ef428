/*
 * Shows a centered two-button message dialog whose texts and flags the caller sets as properties
 * before showing it. onCreateView copies those properties into the inflated binding and wires the
 * buttons through initListener, and onStart then sizes the window. Each button reports to the
 * optional GrammarDialogListener and then dismisses the dialog. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util2.SingleClickListener
import app.util2.setGone
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogGrammarBinding
import toast.ToastUtil

/**
 * Texts and flags are plain properties read in onCreateView, so they must be set before the dialog
 * is shown. They are saved, so a dialog re-created by the system comes back with them; the listener
 * is not, and the caller sets it again.
 */
class GrammarDialog : DialogFragment() {

    /**
     * Cleared in onDestroyView, so the fragment holds no view tree while its view is gone.
     */
    private var binding: DialogGrammarBinding? = null
    var showCancel: Boolean = false
    var copyEnabled: Boolean = false
    private var listener: GrammarDialogListener? = null

    /**
     * Also the fragment tag passed to show, so the host can look the dialog up again by this exact
     * text.
     */
    val name: String
        get() = "GrammarDialog"

    var title: String = ""
    var message: String = ""
    var confirmText: String = ""
    var cancelText: String = ""

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView, because
     * the binding is null then.
     */
    fun getBinding(): DialogGrammarBinding {
        return binding!!
    }

    fun setListener(listener: GrammarDialogListener) {
        this.listener = listener
    }

    /**
     * Both callbacks have empty defaults, so a listener overrides only the one it needs.
     */
    interface GrammarDialogListener {
        fun onExit() {}
        fun onCopy(){}
    }

    /**
     * Needs the binding, so it must run after onCreateView has inflated it. Both handlers notify
     * the listener first and dismiss afterwards.
     */
    fun initListener() {
        getBinding().tvCancel.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                listener?.onExit()
                dismiss()
            }
        })
        getBinding().tvConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // Copies the text after the first colon of message. For example, "ID:abc" copies
                // "abc" and "a:b:c" copies only "b". With no colon, the fixed default text is
                // copied instead.
                if (copyEnabled) {
                    val content = message.split(":").toTypedArray()
                    var copy: String = "demo_account01"
                    if (content.size >= 2)
                        copy = content[1]
                    //获取剪贴板管理器：
                    val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText(null, copy)
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData)
                    ToastUtil.show(context, "复制成功")
                }
                // onCopy runs whether or not copyEnabled is set, so this button always notifies
                // and dismisses even with copying off.
                listener?.onCopy()
                dismiss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a re-created fragment gets a saved bundle. Each key falls back to the value already
        // in the property when it is missing.
        savedInstanceState?.let { state ->
            title = state.getString("title", title)
            message = state.getString("message", message)
            confirmText = state.getString("confirmText", confirmText)
            cancelText = state.getString("cancelText", cancelText)
            showCancel = state.getBoolean("showCancel", showCancel)
            copyEnabled = state.getBoolean("copyEnabled", copyEnabled)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putString("confirmText", confirmText)
        outState.putString("cancelText", cancelText)
        outState.putBoolean("showCancel", showCancel)
        outState.putBoolean("copyEnabled", copyEnabled)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super.onCreateDialog, which builds the dialog with the no-title
        // style set here.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGrammarBinding.inflate(inflater, container, false)
        getBinding().tvTitle.text = title
        getBinding().tvContent.text = message
        // The confirmText label goes on tvCancel, whose click calls onExit, and cancelText goes on
        // tvConfirm, whose click calls onCopy.
        getBinding().tvCancel.text = confirmText
        getBinding().tvConfirm.text = cancelText


        if (showCancel) {
            getBinding().tvCancel.setGone()
        } else {
            getBinding().tvCancel.setVisible()
        }
        // An empty title hides the title view, and a non-empty one leaves it as the layout has it.
        if (title.isEmpty()) {
            getBinding().tvTitle.setGone()
        }
        initListener()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // 设置点击空白处是否消失
        dialog?.setCanceledOnTouchOutside(true)

        // 设置窗口大小和样式
        val dialog = dialog
        // The !! throws if no dialog was built. Otherwise the window is resized here, each time
        // the fragment starts.
        val window = dialog?.window!!
        // Width becomes 90% of the screen in pixels, so a 1080 px wide screen gives 972 px. The
        // edited attributes only take effect once they are assigned back to the window at the end.
        val layoutParams = window.attributes

        // 居中显示
        window.setGravity(Gravity.CENTER)

        // 设置宽度为屏幕宽度的90%
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        // 高度自适应内容
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 应用布局参数
        window.attributes = layoutParams
    }
}
