/*
 * Shows one book cover per BookInfo in item_scan_book_list rows by loading book_list_pic into a
 * RoundImageView, passing icon_pic_default to loadImageUrl.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.customer.RoundImageView
import app.util2.loadImageUrl

class ScanBookListAdapter(val context: Context) : BaseQuickAdapter<BookInfo, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_scan_book_list) {
    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder?, item: BookInfo?) {
        val icon = helper!!.getView<RoundImageView>(R.id.iv)
        // A null item leaves the recycled row's previous image in place.
        item?.let {
            icon.loadImageUrl(context, it.book_list_pic, R.drawable.icon_pic_default)
        }
    }
}
