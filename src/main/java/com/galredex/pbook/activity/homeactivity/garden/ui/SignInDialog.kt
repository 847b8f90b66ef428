/*
 * Sends a sign-in request as soon as its view is created and shows a centered dialog that closes
 * when its image is tapped. The request's result is discarded, so the dialog neither waits for nor
 * reflects the outcome. onStart sizes the window to the shorter screen side, and the binding is
 * cleared in onDestroyView.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.garden.SignInRequest
import com.galredex.pbook.databinding.DialogSignInBinding
import app.util2.CommonUtils

/**
 * 签到
 */
class SignInDialog : DialogFragment() {

    private var binding: DialogSignInBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogSignInBinding.inflate(inflater, container, false)
        // A new request goes out every time the view is created, so recreating the view, as after
        // a configuration change, sends it again.
        CommonUtils.stringHelper.postJson(SignInRequest(), ::onSignInResponse)

        getBinding().image.setOnClickListener { onCloseClick(it) }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog?.window
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER)
        val mDisplayMetrics = resources.displayMetrics
        val height = mDisplayMetrics.heightPixels  // 获取屏幕的高
        val width = mDisplayMetrics.widthPixels  // 获取屏幕的宽
        // A 1080×1920 screen yields 1080 in both portrait and landscape, so the width stays the
        // same across orientations while the height wraps the content.
        lp.width = Math.min(height, width) // 宽度取屏幕宽高中的较小值
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp

    }

    /**
     * Its signature matches the callback postJson expects; every argument is ignored.
     */
    private fun onSignInResponse(msg: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
        // 签到结果不做处理
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    val name: String
        get() = "SignInDialog"

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): DialogSignInBinding = binding!!
}
