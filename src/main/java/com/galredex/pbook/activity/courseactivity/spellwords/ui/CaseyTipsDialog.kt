package com.galredex.pbook.activity.courseactivity.spellwords.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogCaseyTipsBinding
import app.util2.markCaseyTipsShown

class CaseyTipsDialog : DialogFragment() {
    private var binding: DialogCaseyTipsBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the no-title style and theme apply
        // to it.
        setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    fun initListener() {
        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
        // binding is set in onCreateView right before this runs, so the non-null assertions hold.
        binding!!.tvIknow.setOnClickListener {
            markCaseyTipsShown()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCaseyTipsBinding.inflate(inflater, container, false)
        initListener()
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window!!.run {
            val dp: DisplayMetrics = resources.displayMetrics
            val params = attributes
            setGravity(Gravity.BOTTOM)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is 40% of the screen height in integer math, e.g. 2340 px gives 936 px.
            params.height = dp.heightPixels * 4 / 10
            attributes = params
        }
    }

    fun getName(): String = "CaseyTipsDialog"
}
