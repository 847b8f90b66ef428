/*
 * Shows provinces as a single-choice list: each item's isSelected flag drives its colours. A tap
 * records that item's area_code in code, clears the flag on the previously tapped position, and
 * sets it on the new one.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.mscontest.ProvinceInfo

class ProvinceSelectionAdapter(private val context: Context) :
    BaseQuickAdapter<ProvinceInfo, BaseViewHolder>(R.layout.item_province_selection, null) {

    /**
     * Position of the last tapped item; -1 means nothing has been tapped yet.
     */
    private var preSelected = -1

    var code = ""
    override fun convert(holder: BaseViewHolder?, item: ProvinceInfo?) {
        val tv: TextView = holder!!.getView(R.id.tv)
        item?.apply {
            tv.text = short_name
            if (isSelected) {
                tv.setBackgroundResource(R.drawable.bg_btn_radius_38px_4bc39d)
                tv.setTextColor(context.resources.getColor(R.color.cf4))
            } else {
                tv.setBackgroundResource(R.drawable.bg_btn_radius_38px_f4)
                tv.setTextColor(context.resources.getColor(R.color.pub_color_000000))
            }
            tv.setOnClickListener {
                code = item.area_code
                // code is updated before this check, so tapping the selected item again still
                // rewrites code but triggers no redraw.
                if (preSelected == holder.adapterPosition) return@setOnClickListener
                if (preSelected != -1) {
                    // For example, after tapping position 3 and then 5, item 3 is cleared and
                    // redrawn here, and preSelected becomes 5.
                    data[preSelected].isSelected = false
                    notifyItemChanged(preSelected)
                }
                preSelected = holder.adapterPosition
                item.isSelected = true
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }
}
