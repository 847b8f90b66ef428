/*
 * Shows the books picked for clock-in, each with its cover, name, type name and a delete icon. The
 * list is handed in when the adapter is built, and deletes change it in place.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.util2.loadImageUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.customer.RoundImageView

class ClockInConfirmAdapter(val context: Context, data: ArrayList<BookInfo>?)
    : BaseQuickAdapter<BookInfo, BaseViewHolder>(R.layout.item_clock_in_confirm, data) {

    override fun convert(holder: BaseViewHolder?, item: BookInfo?) {
        val iv = holder!!.getView<RoundImageView>(R.id.iv)
        val iv_delete = holder.getView<ImageView>(R.id.iv_delete)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_desc = holder.getView<TextView>(R.id.tv_desc)
        item?.run {
            loadImageUrl(iv, context, book_list_pic, R.drawable.icon_pic_default)
            tv_name.text = book_name
            tv_desc.text = book_type_name
            iv_delete.setOnClickListener {
                // The position is read at tap time, so it matches the row even after earlier
                // deletions. remove drops the book from the adapter's data, and the full redraw
                // then rebinds the remaining rows.
                remove(holder.layoutPosition)
                notifyDataSetChanged()
            }
        }
    }
}
