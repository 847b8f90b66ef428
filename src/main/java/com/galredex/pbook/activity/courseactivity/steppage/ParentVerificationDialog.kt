/*
 * Shows a full-screen dialog that asks the user to tap, in order, the numbers that match three
 * randomly drawn numerals. Three distinct picks from the nine numerals become VerificationAdapter
 * rows in a horizontal list, and taps on the NumberAdapter grid fill those rows from left to
 * right. When the last row is filled, the whole entry is checked. A match calls the listener and
 * dismisses the dialog, and a mismatch clears every row for another try. setListener must be
 * called before a correct entry can be made, because the listener is lateinit.
 */
package com.galredex.pbook.activity.courseactivity.steppage

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogParentVerificationBinding

import toast.ToastUtil

import kotlin.random.Random

import model.VerificationItem

/**
 *  验证码弹窗
 */
class ParentVerificationDialog : DialogFragment() {
    private var binding: DialogParentVerificationBinding? = null
    private val chineseNumerals = listOf("壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    /**
     * Zero-based indexes of the numerals already drawn. Like verificationItems, this is a field,
     * so a recreated view reuses the same three picks instead of drawing new ones.
     */
    private val selectedIndexes = ArrayList<Int>()
    private val verificationItems = ArrayList<VerificationItem>()
    private lateinit var listener: () -> Unit
    private val mBinding
        get() = binding!!

    fun initView() {
        // Draws from 0..8 and discards repeats until there are three distinct indexes. For index
        // 4, the row shows the fifth numeral, expects the number 5, and starts with -1, the value
        // the adapter treats as unfilled.
        while (selectedIndexes.size < 3) {
            val index = Random.nextInt(0, 9)
            if (index !in selectedIndexes) {
                selectedIndexes.add(index)
                verificationItems.add(VerificationItem(chineseNumerals[index], index + 1, -1))
            }
        }
        val adapter = VerificationAdapter(requireContext(), verificationItems)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = adapter
        val numberAdapter = NumberAdapter(requireContext())
        mBinding.gridView.adapter = numberAdapter
        mBinding.gridView.setOnItemClickListener { _, _, position, _ ->
            if (adapter.fillNextNumber(position + 1)) {
                if (adapter.isAllMatched()) {
                    ToastUtil.show(context, "验证成功！")
                    listener()
                    dismiss()
                } else {
                    ToastUtil.show(context, "验证失败，请重试！")
                    adapter.resetNumbers()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogParentVerificationBinding.inflate(inflater, container, false)
        initView()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog do not close it, and the window is then stretched to fill the
        // screen.
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window!!
        val params = window.attributes
        window.setGravity(Gravity.CENTER)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(params)
    }

    fun getName(): String {
        return "ParentVerificationDialog"
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
