/*
 * RecyclerView adapter that fills playlist rows with a cover, a playing or paused icon, the name
 * and a song count. Tapping the cover opens SongListActivity with the playlist's details and
 * is_sys set to "1". setPlayStatus keeps at most the playlists matching one MusicInfo id marked as
 * playing and then rebinds every row.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.util2.SingleClickListener
import app.util2.CommonUtils.loadImageWithSizes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.ui.SongListActivity
import com.galredex.pbook.bean.activity.musiclibrary.CustomSong
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.service.music.MusicInfo

class MusicLibraryAdapter(
) :
    BaseQuickAdapter<CustomSong, BaseViewHolder>(R.layout.item_music_library) {
    override fun convert(holder: BaseViewHolder?, item: CustomSong?) {
        val riv = holder!!.getView<RoundImageView>(R.id.iv_home)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivPlayStatus = holder.getView<ImageView>(R.id.iv_play_status)
        val ts = holder.getView<TextView>(R.id.tv_count)
        item?.let {
            // The icon comes only from the item's isPlaying flag, which setPlayStatus keeps up to
            // date.
            if (it.isPlaying) {
                ivPlayStatus.setImageResource(R.drawable.icon_music_library_playing)
            } else {
                ivPlayStatus.setImageResource(R.drawable.icon_music_library_pause)
            }
            loadImageWithSizes(mContext, riv, it.custom_cover_pic, -1)

            tvName.text = item.playlist_name
            loadImageWithSizes(mContext, riv, it.custom_cover_pic, -1)
            tvName.text = item.playlist_name
            // Here the count has a space before "首", unlike the header adapter.
            ts.text = item.music_count.toString() + " 首"
            riv.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick() {
                    val intent = Intent(mContext, SongListActivity::class.java)
                    // "1" marks these playlists, while the header adapter passes "0" to the same
                    // screen.
                    intent.putExtra("is_sys","1")
                    intent.putExtra("playlist_id", item.playlist_id)
                    intent.putExtra("playlist_name", item.playlist_name)
                    intent.putExtra("playlist_pic", item.custom_cover_pic)
                    intent.putExtra("music_count", item.music_count)
                    mContext.startActivity(intent)
                }

            })
        }
    }

    /**
     * This works like the header adapter's setPlayStatus but runs over mData. The matching id gets
     * isPlay and every other item gets false. A null MusicInfo leaves the list as it is and does
     * not refresh it.
     */
    fun setPlayStatus(it: MusicInfo?, isPlay: Boolean) {
        it?.let {
            mData?.let { list ->
                for (item in list) {
                    if (it.id == item.playlist_id) {
                        item.isPlaying = isPlay
                    } else {
                        item.isPlaying = false
                    }
                }
            }
            notifyDataSetChanged()
        }

    }
}
