/*
 * Binds CustomSong playlists as rows showing the name, audio count and cover. A tap on a row
 * passes that row's playlist_id to the listener given to setOnItemClickListener. The choose and
 * drag icons are always hidden in this list.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util2.CommonUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.CustomSong
import com.galredex.pbook.customer.RoundImageView

class SongListChooseAdapter() : BaseQuickAdapter<CustomSong, BaseViewHolder>(R.layout.item_diy_song_list_manage) {
    override fun convert(helper: BaseViewHolder?, item: CustomSong?) {
        val clBase = helper!!.getView<ConstraintLayout>(R.id.cl_base)
        val ivChoose = helper.getView<ImageView>(R.id.iv_choose)
        val iv = helper.getView<RoundImageView>(R.id.iv)
        val tvName = helper.getView<TextView>(R.id.tv_song_list_name)
        val tvCount = helper.getView<TextView>(R.id.tv_list_count)
        val ivDrag = helper.getView<ImageView>(R.id.iv_drag)

        // These are hidden before the null check, so even a row without an item shows neither
        // icon.
        ivChoose.visibility = View.GONE
        ivDrag.visibility = View.GONE
        item ?: return
        tvName.text = item.playlist_name
        // Example: a music_count of 12 shows "12个音频".
        tvCount.text = "${item.music_count}个音频"

        // A missing or empty custom cover falls back to the bundled default image; otherwise
        // CommonUtils loads it.
        if (item.custom_cover_pic.isNullOrEmpty()) {
            iv.setImageResource(R.drawable.icon_song_list_default)
        } else
            CommonUtils.loadImageWithSizes(mContext, iv, item.custom_cover_pic, -1)

        clBase.setOnClickListener { onChooseClick(item) }
    }

    /**
     * Must be set before any row is tapped, because onChooseClick invokes it directly.
     */
    private lateinit var listener: Function1<in String, Unit>
    fun setOnItemClickListener(listener: Function1<in String, Unit>) {
        this.listener = listener
    }

    private fun onChooseClick(item: CustomSong) {
        listener.invoke(item.playlist_id)
    }
}
