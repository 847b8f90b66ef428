/*
 * Binds one word card at the width the caller gives and a height of 0.43 of that width. The card
 * shows a review label when is_review is "1" and a status icon only in selection mode. Tapping a
 * card flips its isSelect, rebinds it and reports the word id. setOnSelectListener must be called
 * before any tap.
 */
package com.galredex.pbook.activity.dictionary.type3.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import app.util2.setGone
import app.util2.setVisible

class WordListAdapter(
    data: ArrayList<TodayLearnWordBean>,
    val itemWidth: Int
) :
    BaseQuickAdapter<TodayLearnWordBean, BaseViewHolder>(R.layout.item_lexicon_type3_word_list, data) {

    private var selectionMode: Boolean = false

    override fun convert(helper: BaseViewHolder, item: TodayLearnWordBean) {
        val clRoot = helper.getView<ConstraintLayout>(R.id.cl_root)
        val tvWord = helper.getView<TextView>(R.id.tv_word)
        val tvExplanation = helper.getView<TextView>(R.id.tv_explanation)
        val tvReview = helper.getView<TextView>(R.id.tv_review)
        val ivStatus = helper.getView<ImageView>(R.id.iv_status)
        val lp = clRoot.layoutParams
        lp.width = itemWidth
        // For example, a width of 258 gives 258 × 0.43 = 110.94, which truncates to 110.
        lp.height = (itemWidth * 0.43).toInt()
        if (item.is_review == "1") {
            tvReview.setVisible()
        }else{
            tvReview.setGone()
        }
        if (selectionMode) {
            ivStatus.setVisible()
            if (item.isSelect) {
                ivStatus.setImageResource(R.drawable.icon_lexicontype3word_item_selected)
            } else {
                ivStatus.setImageResource(R.drawable.icon_lexicontype3word_item_unselect)
            }
        } else {
            ivStatus.setGone()
        }
        tvWord.text = item.learnWord.word_key
        // When a part of speech is present, it and a space go before the explanation.
        tvExplanation.text = if (item.learnWord.word_parts_of_speech.isNullOrEmpty()) item.learnWord.word_explanation else
            item.learnWord.word_parts_of_speech.toString() + " " + item.learnWord.word_explanation
        clRoot.setOnClickListener {
            // This toggles even outside selection mode; the icon stays hidden then, but the flag
            // flips and the listener still fires.
            item.isSelect = !item.isSelect
            notifyItemChanged(helper.layoutPosition)
            val wordId = item.learnWord.word_id
            listener.invoke(wordId)
        }
    }

    fun setSelectionMode(b: Boolean) {
        selectionMode = b
        // A full refresh is needed because every card shows or hides its status icon.
        notifyDataSetChanged()
    }

    /**
     * An unset listener throws on the first tap.
     */
    private lateinit var listener: ((String) -> Unit)

    fun setOnSelectListener(l: ((String) -> Unit)) {
        this.listener = l
    }
}
