/*
 * Shows each CutOptionBean as an image that is hidden while the option is selected and visible
 * otherwise. Callers change selection through setOptionSelected or clearOptionStates and read it
 * back with isOptionSelected.
 */
package com.galredex.pbook.activity.dictionary.type3.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.type3.LexiconType3Activity
import model.CutOptionBean
import app.util2.setInvisible
import app.util2.setVisible

class CutOptionAdapter(private val context: LexiconType3Activity, private val answerList: ArrayList<CutOptionBean>) :
    BaseQuickAdapter<CutOptionBean, BaseViewHolder>(R.layout.item_cut_word_option, answerList) {

    override fun convert(helper: BaseViewHolder, item: CutOptionBean) {
        val imageView = helper.getView<ImageView>(R.id.iv)
        if (item.isSelected()) {
            imageView.setInvisible()
        } else {
            imageView.setVisible()
        }
    }

    fun setOptionSelected(position: Int, b: Boolean) {
        // -1 is treated as "no option" and ignored; any other out-of-range position throws.
        if (position == -1) {
            return
        }
        data[position].setSelected(b)
        // Redraws the whole list even though only one item changed.
        notifyDataSetChanged()
    }

    fun clearOptionStates() {
        data.forEach { cutOptionBean ->
            cutOptionBean.setSelected(false)
        }
        notifyDataSetChanged()
    }

    fun isOptionSelected(position: Int): Boolean {
        // Throws for positions outside data, including -1.
        return data[position].isSelected()
    }

}
