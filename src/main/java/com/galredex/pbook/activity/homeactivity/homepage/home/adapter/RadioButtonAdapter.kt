/*
 * Binds OptionInfo rows as single-select chips: a selected option gets a green rounded background
 * with white text, and the others show plain black text. A tap marks only that position selected
 * across data, redraws every row, then passes the option's name to the callback from
 * setOnSelectListener, which must be registered before any tap since listener is lateinit.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.util2.ScreenUtils
import app.util2.setCornerBackground
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.OptionInfo

class RadioButtonAdapter(val context: Context) :
    BaseQuickAdapter<OptionInfo, BaseViewHolder>(R.layout.item_fill_in_student_info_radio) {

    private lateinit var listener: (String) -> Unit

    override fun convert(holder: BaseViewHolder?, info: OptionInfo?) {
        val tvName = holder!!.getView<TextView>(R.id.tv_name)

        tvName.text = info!!.name

        if (info.isSelected) {
            tvName.setCornerBackground(
                Color.parseColor("#89C887"),
                ScreenUtils.dpToPx(context, 5f),
                ScreenUtils.dpToPx(context, 5f),
                ScreenUtils.dpToPx(context, 5f),
                ScreenUtils.dpToPx(context, 5f)
            )
            tvName.setTextColor(context.resources.getColor(R.color.white,null))
        } else {
            // Clearing the background matters because a recycled view may still carry the green
            // selected background.
            tvName.background = null
            tvName.setTextColor(context.resources.getColor(R.color.pub_color_000000,null))
        }

        tvName.setOnClickListener {
            // layoutPosition is read when the tap happens, so the selection follows the row's
            // current place in the list rather than its position at bind time.
            data.forEachIndexed { index, optionInfo ->
                optionInfo.isSelected = index == holder.layoutPosition
            }
            notifyDataSetChanged()

            listener.invoke(info.name)
        }
    }

    fun setOnSelectListener(l: (String) -> Unit) {
        listener = l
    }

}
