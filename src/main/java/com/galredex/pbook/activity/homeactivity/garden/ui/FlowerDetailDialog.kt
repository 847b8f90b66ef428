/*
 * Shows one flower in a full-screen dialog. The caller sets text, imageUrl and type before showing
 * it. onCreateView inflates the binding and fills it from those fields, onStart stretches the
 * window, and only the close icon dismisses it.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.util2.loadImage
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogFlowerDetailBinding

/**
 * 花朵详情弹窗
 */
class FlowerDetailDialog() : DialogFragment(){


    /**
     * Read only in initView, so a change made after the view is created does not reach the screen.
     */
    var text: String? = ""

    var imageUrl: String? = ""

    var type: String? = ""

    val name: String
        get() = "FlowerDetailDialog"


    /**
     * Holds a value only between onCreateView and onDestroyView; the `!!` accesses rely on being
     * called inside that span.
     */
    private var binding: DialogFlowerDetailBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //全屏显示dialog
        setStyle(STYLE_NO_TITLE, R.style.full_screen_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFlowerDetailBinding.inflate(inflater, container, false)

        initView()
        initListener()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // A touch outside the content leaves the dialog open, so closeIcon is the on-screen way
        // out.
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window

        val windowParams: WindowManager.LayoutParams = window!!.attributes
        window.setGravity(Gravity.CENTER)
        // Both sides are set to MATCH_PARENT together with the full-screen style set in
        // onCreateDialog, so the card layout fills the window.
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = windowParams
    }

    private fun initView() {
        binding!!.apply {
            resultLayout.setBackgroundResource(
                when (type) {
                    "3" -> {
                        R.drawable.bg_golden_flower_card
                    }
                    "2" -> {
                        R.drawable.bg_colorful_flower_card
                    }
                    else -> {
                        R.drawable.bg_flower_card
                    }
                })

            loadImage(flowerImage, context, imageUrl, -1)
            flowerName.text = text


        }


    }

    private fun initListener() {
        binding!!.closeIcon.setOnClickListener { dismiss() }
    }

}
