/*
 * Binds untyped items to cached-music rows. The only per-row state is the icon, which shows a
 * selected or unselected image depending on one select mode shared by the whole adapter.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import android.widget.ImageView
import android.widget.TextView

class CacheMusicListAdapter constructor(
) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_cache_music_list) {

    private var selectMode: Boolean = false
    /**
     * Changing the mode rebinds every row, because each row's icon depends on this single flag.
     */
    fun setSelectMode(selectMode : Boolean){
        this.selectMode = selectMode
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder?, item: Any?) {
        val ivPlaying = holder!!.getView<ImageView>(R.id.iv_playing)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // Every row gets the same icon, so this marks select mode, not which items are selected.
        if(selectMode){
            ivPlaying.setImageResource(R.drawable.icon_huang_seleted)
        }else{
            ivPlaying.setImageResource(R.drawable.icon_tran_unselect)
        }

    }
}
