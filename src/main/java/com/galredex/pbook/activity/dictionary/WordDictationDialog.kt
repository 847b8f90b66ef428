/*
 * Offers a choice between dictating today's words or review words, then opens
 * WordDictationStartActivity with the chosen list. The caller passes both lists in through
 * setWords before the view is created. onCreateView hides the button for any empty list.
 * onSaveInstanceState and onCreate carry the lists across recreation under the keys todayWords and
 * reviewWords. The view binding lives only between onCreateView and onDestroyView.
 */
package com.galredex.pbook.activity.dictionary

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean
import com.galredex.pbook.databinding.DialogWordDictationSelectBinding
import app.util2.SingleClickListener
import app.util2.setGone
import app.util2.setVisible

class WordDictationDialog : DialogFragment() {

    /**
     * Non-null only while the view exists; mBinding throws if it is read outside that span.
     */
    private var binding: DialogWordDictationSelectBinding? = null
    private val mBinding: DialogWordDictationSelectBinding
        get() = binding!!

    /**
     * Both lists must be set by setWords, or restored in onCreate, before onCreateView reads them;
     * otherwise the first access throws.
     */
    private lateinit var todayWords: ArrayList<WordDictationBean>
    private lateinit var reviewWords: ArrayList<WordDictationBean>

    // 初始化监听器
    private fun initListener() {
        // 取消
        mBinding.ivClose.setOnClickListener { dismissFromView(it) }
        // 复习
        mBinding.tvReview.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // The chosen list travels under the extra key "data", which
                // WordDictationStartActivity reads back, and the dialog is dismissed once the
                // activity is launched.
                val intent = Intent(context, WordDictationStartActivity::class.java)
                intent.putExtra("data", reviewWords)
                startActivity(intent)
                dismiss()
            }
        })
        mBinding.tvToday.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(context, WordDictationStartActivity::class.java)
                intent.putExtra("data", todayWords)
                startActivity(intent)
                dismiss()
            }
        })
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation and restores the lists saved by onSaveInstanceState; a missing
        // or mistyped entry leaves its field unset.
        savedInstanceState?.let { state ->
            (state.getSerializable("todayWords") as? ArrayList<WordDictationBean>)?.let { todayWords = it }
            (state.getSerializable("reviewWords") as? ArrayList<WordDictationBean>)?.let { reviewWords = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guards skip lists that were never set, so saving before setWords does not throw.
        if (::todayWords.isInitialized) outState.putSerializable("todayWords", todayWords)
        if (::reviewWords.isInitialized) outState.putSerializable("reviewWords", reviewWords)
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
        binding = DialogWordDictationSelectBinding.inflate(inflater, container, false)
        // An empty list hides its button: with no review words only the today button shows, and
        // with both lists empty neither option is offered.
        if (todayWords.isEmpty()) {
            mBinding.tvToday.setGone()
        } else {
            mBinding.tvToday.setVisible()
        }
        if (reviewWords.isEmpty()) {
            mBinding.tvReview.setGone()
        } else {
            mBinding.tvReview.setVisible()
        }
        initListener()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // Applied in onStart, once the dialog window exists, to stretch the dialog to full screen
        // width with a height that fits its content.
        dialog?.window!!.let { window ->
                val params = window.attributes
                window.setGravity(Gravity.CENTER)//设置对话框居中显示
                params.width = ViewGroup.LayoutParams.MATCH_PARENT//宽度设置为全屏
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
        }
    }

    /**
     * Keeps the caller's list references as given; call this before the dialog is shown.
     */
    fun setWords(todayWords: ArrayList<WordDictationBean>, reviewWords: ArrayList<WordDictationBean>) {
        this.todayWords = todayWords
        this.reviewWords = reviewWords
    }

    private fun dismissFromView(view: View) {
        dismiss()
    }

    /**
     * Returns a fixed label for this dialog.
     */
    fun getName(): String {
        return "WordDictationDialog"
    }
}
