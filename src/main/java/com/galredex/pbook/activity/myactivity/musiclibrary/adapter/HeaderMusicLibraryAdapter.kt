/*
 * Serves user-made playlists to an AdapterView through BaseAdapter. Each getView call inflates a
 * new item binding and fills the cover, a playing or paused icon, the name and the song count.
 * Tapping the cover opens SongListActivity with the playlist's details and is_sys set to "0".
 * setData replaces the list and refreshes it. setPlayStatus marks the playlist whose id matches
 * the given MusicInfo and clears every other one, then refreshes.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.util2.SingleClickListener
import app.util2.CommonUtils.loadImageWithSizes
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.ui.SongListActivity
import com.galredex.pbook.bean.activity.musiclibrary.CustomSong
import com.galredex.pbook.databinding.ItemMusicLibraryBinding
import com.galredex.pbook.service.music.MusicInfo

class HeaderMusicLibraryAdapter(context: Context) : BaseAdapter() {
    private var context: Context
    private var layoutInflater: LayoutInflater
    /**
     * The list stays null until setData is called, so getCount reports 0 and nothing is shown.
     */
    private var dataList: List<CustomSong>? = null

    init {
        this.context = context
        this.layoutInflater= LayoutInflater.from(context)
    }
    override fun getCount(): Int {
        return dataList?.size?:0
    }

    override fun getItem(position: Int): CustomSong? {
        // A null list returns null, but a non-null list with an out-of-range position throws.
        return dataList?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored and a new binding is inflated on every call, which is why the
        // ViewHolder lint warning is suppressed.
        val binding = ItemMusicLibraryBinding.inflate(layoutInflater, parent, false)

        val item = getItem(position)
        item?.let {
            val ivCover = binding.ivHome
            val ivPlayStatus = binding.ivPlayStatus
            val name = binding.tvName
            val tvCount = binding.tvCount
            // A null or empty cover URL shows the default image instead of loading one.
            if (it.custom_cover_pic.isNullOrEmpty()) {
                ivCover.setImageResource(R.drawable.icon_song_list_default)
            } else {
                loadImageWithSizes(context, ivCover, it.custom_cover_pic, -1)
            }
            if (it.isPlaying) {
                ivPlayStatus.setImageResource(R.drawable.icon_music_library_playing)
            } else {
                ivPlayStatus.setImageResource(R.drawable.icon_music_library_pause)
            }
            name.text = it.playlist_name
            // The count is shown as a number followed by "首", with no space between them.
            tvCount.text = it.music_count.toString() + "首"
            ivCover.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick() {
                    val intent = Intent(context, SongListActivity::class.java)
                    // is_sys is "0" here, while MusicLibraryAdapter sends "1" to the same
                    // activity.
                    intent.putExtra("is_sys","0")
                    intent.putExtra("playlist_id", item.playlist_id)
                    intent.putExtra("playlist_name", item.playlist_name)
                    intent.putExtra("playlist_pic", item.custom_cover_pic)
                    // music_count is put as its own type, not converted to a string like is_sys.
                    intent.putExtra("music_count", item.music_count)
                    context.startActivity(intent)
                }

            })
        }
        return  binding.root
    }


    fun setData(data: List<CustomSong>?) {
        this.dataList = data
        notifyDataSetChanged()
    }

    fun getData(): List<CustomSong>? {
        return dataList
    }

    /**
     * For example, with playlists A, B and C and a MusicInfo whose id is B, isPlay true leaves
     * only B playing, and isPlay false leaves none playing. A null MusicInfo changes nothing and
     * does not refresh the list.
     */
    fun setPlayStatus(it: MusicInfo?, isPlay: Boolean) {
        it?.let {
            dataList?.let { list ->
                for (item in list) {
                    // The MusicInfo id is compared with playlist_id, so every playlist that shares
                    // that id gets the same state.
                    if (it.id == item.playlist_id) {
                        item.isPlaying = isPlay
                    } else {
                        item.isPlaying = false
                    }
                }
            }
            // This refresh runs even when dataList is null, as long as MusicInfo is not null.
            notifyDataSetChanged()
        }
    }
}
