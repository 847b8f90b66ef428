/*
 * Binds bill entries to rows that show the reason, the date, an icon, and an amount whose prefix
 * and colour depend on bill_type.
 */
package com.galredex.pbook.activity.homeactivity.garden.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.garden.WFDetail

class WFDetailAdapter :
    BaseQuickAdapter<WFDetail, BaseViewHolder>(R.layout.item_wf_detail) {

    public override fun convert(holder: BaseViewHolder?, item: WFDetail?) {
        val tvDetail = holder!!.getView<TextView>(R.id.tv_detail)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvType = holder.getView<TextView>(R.id.tv_type)
        val iv = holder.getView<ImageView>(R.id.iv)

        // A null item leaves the row's views as they are.
        item?.run {
            tvType.text = this.bill_reason
            tvTime.text = this.bill_date
            // bill_type "1" or "3" shows the water icon; any other value shows the fertilizer
            // icon.
            when (this.bill_type) {
                "1", "3" -> iv.setImageResource(R.drawable.icon_water1)
                else -> iv.setImageResource(R.drawable.icon_fertilizer)
            }

            // Types "1" and "2" get a leading plus in #FF6854, and other types show the raw value
            // in #574027. For example, type "2" with value "10" shows the fertilizer icon and
            // "+10".
            when (this.bill_type) {
                "1", "2" -> {
                    tvDetail.text = "+${this.bill_value}"
                    tvDetail.setTextColor(Color.parseColor("#FF6854"))
                }

                else -> {
                    tvDetail.text = this.bill_value
                    tvDetail.setTextColor(Color.parseColor("#574027"))
                }
            }
        }
    }
}
