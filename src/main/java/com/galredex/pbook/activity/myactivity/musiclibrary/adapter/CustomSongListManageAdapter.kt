/*
 * Binds user-made playlists to manage rows that have a select toggle, a cover, a name, a song
 * count and a drag handle. Holding the drag handle longer than longPressDelay before moving starts
 * an ItemTouchHelper drag. onValueChanged swaps the two entries in the backing list and reports
 * the move, so the data and the list stay in step. Selection is stored on each CustomSong's
 * isSelect and flipped in place.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.graphics.Typeface
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import app.callback.ValueCallback
import app.util2.CommonUtils.loadImageWithSizes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.CustomSong
import com.galredex.pbook.customer.RoundImageView
import java.util.Collections

class CustomSongListManageAdapter(
    private val mItemTouchHelper: ItemTouchHelper,
    val fontFace : Typeface,
) : BaseQuickAdapter<CustomSong, BaseViewHolder>(R.layout.item_diy_song_list_manage),
    ValueCallback {
    /**
     * Only the two positions are exchanged, so a drag across several rows needs one call per
     * adjacent step to shift items in order. Positions outside mData throw.
     */
    override fun onValueChanged(fromPosition: Int, toPosition: Int) {
        Collections.swap(mData, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun convert(holder: BaseViewHolder?, item: CustomSong?) {
        val ivChoose = holder!!.getView<ImageView>(R.id.iv_choose)
        val riv = holder.getView<RoundImageView>(R.id.iv)
        val tvName = holder.getView<TextView>(R.id.tv_song_list_name)
        val tvCount = holder.getView<TextView>(R.id.tv_list_count)
        val ivDrag = holder.getView<ImageView>(R.id.iv_drag)
        // A null item returns after the views are looked up, so a recycled row keeps whatever it
        // showed before.
        if(item == null){
            return
        }
        if(item.isSelect){
            ivChoose.setImageResource(R.drawable.icon_huang_seleted)
        }else{
            ivChoose.setImageResource(R.drawable.icon_tran_unselect)
        }
        tvName.typeface = fontFace
        tvName.text = item.playlist_name
        tvCount.text = "${item.music_count}个音频"
        item?.let {
            // A null or empty cover URL falls back to the default playlist image.
            if(item.custom_cover_pic.isNullOrEmpty()){
                riv.setImageResource(R.drawable.icon_song_list_default)
            }else{
                loadImageWithSizes(mContext,riv,item.custom_cover_pic,-1)
            }

        }

        // The click listener is cleared so that only the touch listener below reacts on the drag
        // handle.
        ivDrag.setOnClickListener(null)

        // 添加拖动事件监听
        ivDrag.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录按下的时间
                    lastTouchTime = System.currentTimeMillis()
                }
                // For example, a down event at time t and a move at t+150 give 150 > 100, so the
                // drag starts. A move at t+50 does not. Later moves past the threshold call
                // startDrag again.
                MotionEvent.ACTION_MOVE -> {
                    // 判断按住的时间是否超过长按的延迟时间
                    if (System.currentTimeMillis() - lastTouchTime > longPressDelay) {
                        // 长按拖动
                        mItemTouchHelper.startDrag(holder)
                    }
                }
                // Resetting to 0 means the next gesture must send its own ACTION_DOWN before a
                // move can count as long enough.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 清空上次触摸的时间
                    lastTouchTime = 0
                }
            }
            // 不消费触摸事件，让其可以滚动
            false
        }

        // The flag is flipped on the shared CustomSong object, and only this row is redrawn to
        // show it.
        ivChoose.setOnClickListener {
            item.isSelect = !item.isSelect
            notifyItemChanged(holder.layoutPosition)
        }
    }

    // 上次触摸时的时间
    private var lastTouchTime: Long = 0
    // 长按拖动的延迟时间
    private val longPressDelay = 100L
}
