/*
 * Binds each BookInfo search result into an item_search_book_result row showing its cover, name
 * and type name. The row also shows a selected or unselected icon, depending on whether the
 * hosting SearchBookListActivity's selectData holds the book's id. Row taps go to the single
 * listener set through setOnItemClickListener.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.ui.SearchBookListActivity
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.customer.RoundImageView

import app.util2.loadImageUrl

class SearchBookListAdapter(val activity: SearchBookListActivity) :
    BaseQuickAdapter<BookInfo, BaseViewHolder>(R.layout.item_search_book_result) {

    /**
     * This is lateinit with no default, so a row tap before setOnItemClickListener is called
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ((BookInfo, position: Int) -> Unit)

    override fun convert(holder: BaseViewHolder?, item: BookInfo?) {

        val ivCover = holder!!.getView<RoundImageView>(R.id.iv)
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvAuthor = holder.getView<TextView>(R.id.tv_desc)
        val clRoot = holder.getView<ConstraintLayout>(R.id.cl_root)

        if (item != null) {
            ivCover.loadImageUrl(activity, item.book_list_pic, R.drawable.icon_pic_default)
            tvName.text = item.book_name
            tvAuthor.text = item.book_type_name

            // Selection state lives in the activity, keyed by book_id, and is only read here. A
            // change to selectData shows up in the icon only once the row is bound again.
            if (activity.selectData
                    .containsKey(item.book_id)){
                ivSelect.setImageResource(R.drawable.icon_book_list_selected)
            }else{
                ivSelect.setImageResource(R.drawable.icon_book_list_unselect2)
            }

            clRoot.setOnClickListener {
                // layoutPosition is read when the row is tapped, not when it is bound, so it
                // reflects any move of the row since binding.
                listener.invoke(item,holder.layoutPosition)
            }
        }

    }

    fun setOnItemClickListener(listener: ((BookInfo, position: Int) -> Unit)){
        this.listener = listener
    }

}
