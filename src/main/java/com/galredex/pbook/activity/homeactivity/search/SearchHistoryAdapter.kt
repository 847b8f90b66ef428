/*
 * Shows each search history string as a tappable text row and passes the tapped string to the
 * listener the owner assigns; with no listener set, taps do nothing.
 */
package com.galredex.pbook.activity.homeactivity.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R

class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_text) {

    var listener: ItemClickListener? = null

    override fun convert(helper: BaseViewHolder?, item: String?) {
       val tv = helper?.getView<TextView>(R.id.tv)
        tv?.text = item
        // The listener is read when the tap happens, so assigning it after binding still takes
        // effect.
        tv?.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: String?)
    }
}
