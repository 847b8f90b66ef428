/*
 * Draws a grid of numbered question cells, each bound to a PagerIndexBean whose index points into
 * dataList. An index of -1 marks an empty filler cell. A number takes one colour when its question
 * has any selected answer and another colour otherwise. A click stores the cell's adapter position
 * in curPosition and passes the question index and that position to the callback from
 * addOnItemClickListener, which must be set before any numbered cell is clicked.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui.v2

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.bean.AnswerInfo
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.activity.homeactivity.mstest.bean.PagerIndexBean

class PagerIndexAdapter(
    val dataList: ArrayList<MsTestBean>,
    private val indexList: ArrayList<PagerIndexBean>,
) : BaseQuickAdapter<PagerIndexBean, BaseViewHolder>(R.layout.item_pager_index, indexList) {

    var curPosition:Int = 0

    /**
     * Returns true at the first selected answer; a null or empty list gives false.
     */
    private fun isSelect(answerList: ArrayList<AnswerInfo>?): Boolean {
        answerList?.forEach {
            if (it.isSelected) return true
        }
        return false
    }

    /**
     * Redraws every cell whose index matches, so duplicate indexes are all refreshed.
     */
    fun refresh(index: Int) {
        indexList.forEachIndexed { i, item ->
            if (item.index == index) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * The last matching cell wins as curPosition; an unmatched index leaves it unchanged, yet the
     * whole list is still redrawn.
     */
    fun refreshSelect(index: Int) {
        indexList.forEachIndexed { i, item ->
            if (item.index == index) {
                curPosition = i
            }
        }
        notifyDataSetChanged()
    }

    public override fun convert(holder: BaseViewHolder?, item: PagerIndexBean?) {
        val tv = holder!!.getView<TextView>(R.id.tv_index)
        item?.let {
            if (item.index == -1) {
                tv.text = ""
                tv.setBackgroundColor(Color.TRANSPARENT)
                tv.setOnClickListener(null)
            } else {
                // Zero-based index shown one-based: index 0 reads "1".
                tv.text = "${item.index + 1}"
                if (isSelect(dataList[item.index].answerList)) {
                    tv.setTextColor(mContext.resources.getColor(R.color.pub_color_6aa177))
                } else tv.setTextColor(mContext.resources.getColor(R.color.pub_color_0e0e0e))
                tv.setOnClickListener {
                    curPosition = holder.layoutPosition
                    listener.invoke(item.index, holder.layoutPosition)
                }
            }
        }
    }

    private lateinit var listener: (Int, Int) -> Unit

    fun addOnItemClickListener(listener: (Int, Int) -> Unit) {
        this.listener = listener
    }

}
