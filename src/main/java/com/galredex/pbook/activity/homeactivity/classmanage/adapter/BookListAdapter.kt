/*
 * Shows books with cover, name and a selected or unselected mark, and keeps a multi-selection in a
 * map keyed by book_id. Each tap toggles that book, redraws its row and hands the whole map to the
 * listener. setSelectedBooks swaps in another map and redraws every row.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.loadImageUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.customer.RoundImageView

class BookListAdapter(private val context: Context) : BaseQuickAdapter<BookInfo, BaseViewHolder>(R.layout.item_book_list) {
    /**
     * Must be set through setSelectionListener before any row is tapped, since the click handler
     * calls it without checking.
     */
    private lateinit var selectionListener: (HashMap<String, BookInfo>) -> Unit

    private var selectedBooks = hashMapOf<String, BookInfo>()
    override fun convert(holder: BaseViewHolder?, item: BookInfo?) {
        val iv = holder!!.getView<RoundImageView>(R.id.iv)
        val iv_status = holder.getView<ImageView>(R.id.iv_status)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val cl_root = holder.getView<ConstraintLayout>(R.id.cl_root)
        item?.run {
            loadImageUrl(iv, context, book_list_pic, R.drawable.icon_pic_default)
            tv_name.text = book_name
            if (selectedBooks.containsKey(book_id))
                iv_status.setImageResource(R.drawable.icon_book_list_selected)
            else
                iv_status.setImageResource(R.drawable.icon_book_list_unselect1)
            cl_root.setOnClickListener {
                // Because the selection is keyed by book_id, a book keeps its mark across rebinds
                // as long as its id stays the same.
                if (selectedBooks.containsKey(book_id)) selectedBooks.remove(book_id) else selectedBooks[book_id] = item
                notifyItemChanged(holder.layoutPosition)
                selectionListener.invoke(selectedBooks)
            }
        }
    }

    fun setSelectedBooks(hm: HashMap<String, BookInfo>) {
        // The caller's map becomes the live selection, so later taps change that same map object,
        // which getSelectedBooks also returns.
        selectedBooks = hm
        notifyDataSetChanged()
    }

    fun getSelectedBooks() = selectedBooks

    fun setSelectionListener(l: (HashMap<String, BookInfo>) -> Unit) {
        selectionListener = l
    }
}
