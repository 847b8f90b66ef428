/*
 * Binds songs to rows that can each be ticked, with the state stored on each Music's isSelect.
 * Tapping a row flips that flag, redraws the row and reports whether all items are ticked along
 * with the number ticked, through a lateinit listener that must be set first. getSelectedCount and
 * isAllSelected scan the whole list on each call. setAllSelected ticks or unticks every item and
 * rebinds them all.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.Music

class PlayingSongListOperateAdapter(val fontFace : Typeface) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_playing_song_list_operate) {

 /**
  * Called with (all selected, selected count) after each row tap. It is not called by
  * setAllSelected.
  */
 lateinit var listener: (Boolean, Int) -> Unit

    override fun convert(holder: BaseViewHolder?, item: Music?) {
        val ivSelectStatus = holder!!.getView<ImageView>(R.id.iv_select_status)
        val tvName = holder.getView<TextView>(R.id.tv_music_name)
        val clBase = holder.getView<ConstraintLayout>(R.id.cl_base)

        // A null item stops binding, so the recycled row keeps its previous icon and text.
        item?:return

        if(item.isSelect){
            ivSelectStatus.setImageResource(R.drawable.icon_huang_seleted)
        }else{
            ivSelectStatus.setImageResource(R.drawable.icon_tran_unselect)
        }
        tvName.typeface = fontFace
        tvName.text = item.sn

        clBase.setOnClickListener {

            // The flag is flipped before the counts are taken, so the listener sees the state
            // after this tap. For example, with 3 items where 2 are ticked, ticking the third
            // reports (true, 3).
            item.isSelect = !item.isSelect
            notifyItemChanged(holder.layoutPosition)
            //判断是否已经任意一项为false，则改变selectAll
            listener.invoke(isAllSelected(),getSelectedCount())
        }
    }

    /**
     * 获取已选择的总数
     */
    fun getSelectedCount() : Int{
        // This walks the whole list each time it is called. An empty list gives 0.
        var count = 0
        for (item in mData){
            if(item.isSelect){
                count++
            }
        }
        return count
    }

    /**
     * 是否全选
     * :rtype  boolean
     */
    fun isAllSelected() : Boolean{
        // An empty list has no unticked item, so it returns true.
        for (item in mData){
            if(!item.isSelect){
                return false
            }
        }
        return true
    }

    /**
     * Every item is set to the same value and all rows are rebound. The selection listener is not
     * called.
     */
    fun setAllSelected(isSelect : Boolean){
        for (item in mData){
            item.isSelect = isSelect
        }
        notifyDataSetChanged()
    }

    fun setOnSelectionListener(listener: (Boolean, Int) -> Unit) {
        this.listener = listener
    }
}
