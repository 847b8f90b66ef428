/*
 * Binds each TodayLearnWordBean into an item_today_word row. The row shows the word in the given
 * typeface and its explanation, with the part of speech in front when there is one.
 */
package com.galredex.pbook.activity.dictionary.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean

class TodayWordAdapter(val fontFace: Typeface) : BaseQuickAdapter<TodayLearnWordBean, BaseViewHolder>(R.layout.item_today_word) {
    override fun convert(helper: BaseViewHolder?, item: TodayLearnWordBean?) {
        val tvWord = helper!!.getView<TextView>(R.id.tv_word)
        val tvParaphrase = helper.getView<TextView>(R.id.tv_paraphrase)
        // Neither text view is set when the bean or its learnWord is null.
        if (item?.learnWord != null) {
            tvWord.typeface = fontFace
            tvWord.text = item.learnWord.word_key
            val wordPartsOfSpeech = item.learnWord.word_parts_of_speech
            // A null or empty part of speech shows the explanation alone; otherwise the two are
            // joined by one space.
            tvParaphrase.text =
                if (wordPartsOfSpeech == null || wordPartsOfSpeech.isEmpty()) item.learnWord.word_explanation else "$wordPartsOfSpeech ${item.learnWord.word_explanation}"
        }
    }
}
