/*
 * Binds a list of Music rows for a playlist screen. In normal mode each row shows its position
 * number or a playing indicator; in edit mode it shows selection marks and, for sortable lists, a
 * drag handle. Holding the handle longer than longPressTimeout hands the row to the
 * ItemTouchHelper, and onValueChanged swaps entries in data to follow the drag. A tap either
 * toggles selection and reports to the selection listener, or builds a MusicInfo list from all of
 * data and opens MusicPlayActivity at the tapped position.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper

import app.callback.ValueCallback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.ui.MusicPlayActivity
import com.galredex.pbook.bean.activity.musiclibrary.Music
import com.galredex.pbook.service.music.MusicInfo

import app.util2.SingleClickListener

import java.util.Collections

class SongListAdapter constructor(private val mItemTouchHelper: ItemTouchHelper,
                                  private val fontFace: Typeface,
                                  private val id: String?,
                                  /**
                                   *  true 自建和收藏的列表
                                   *  false系统的列表
                                   *  收藏的歌单自建和系统的区别也是true
                                   */
                                  private val isCanSort:Boolean
) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_song_list), ValueCallback {
    /**
     * Milliseconds that must pass between ACTION_DOWN and a later ACTION_MOVE on the handle before
     * a drag starts.
     */
    private val longPressTimeout = 100L
    /**
     * Time of the last ACTION_DOWN on any drag handle. One field is shared by all rows, and it is
     * reset to 0 on up or cancel.
     */
    private var lastTouchTime = 0L
    /**
     * Prefix joined to each song's cover and play path in openPlayer. It stays empty until
     * setBaseUrl is called.
     */
    private var baseUrl: String = ""
    fun setBaseUrl(modelUrl: String) {
        this.baseUrl = modelUrl
    }


    // 按住拖动手柄超过 longPressTimeout 后开始拖动排序
    private fun onDragTouch(holder: BaseViewHolder, v: View, event: MotionEvent): Boolean {
        when (MotionEventCompat.getActionMasked(event)) {
            ACTION_DOWN -> lastTouchTime = System.currentTimeMillis()
            ACTION_MOVE -> {
                // Example: DOWN at 1000 ms and MOVE at 1150 ms gives 150 > 100, so startDrag runs;
                // a MOVE at 1080 ms gives 80 and nothing happens.
                val dragThresHold = if (System.currentTimeMillis() - lastTouchTime > longPressTimeout) {
                    true
                } else {
                    false
                }
                if (dragThresHold) {
                    mItemTouchHelper.startDrag(holder)
                }
            }
            ACTION_CANCEL, ACTION_UP -> lastTouchTime = 0L
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

    /**
     * One flag for the whole adapter. Every playing row bound afterwards shows the animated
     * drawable if it is true and the still frame if it is false.
     */
    private var isPlayingAnimated = false
    override fun onValueChanged(from: Int, to: Int) {
        // Swaps the two entries in data, then reports a move so the rows shift without a full
        // rebind.
        Collections.swap(data, from, to)
        notifyItemMoved(from, to)
    }

    private var isEditMode = false

    fun isAllSelected(): Boolean {
        // Returns true for an empty list, because the loop never finds an unselected item.
        data.forEach {
            if (!it.isSelect) {
                return false
            }
        }
        return true
    }

    /**
     * Must be set before any edit-mode tap, because the click handler invokes it with the result
     * of isAllSelected.
     */
    private lateinit var listener: Function1<in Boolean, Unit>
    fun setOnSelectionListener(listener: Function1<in Boolean, Unit>) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder?, item: Music?) {
        val ivChoose = holder!!.getView<ImageView>(R.id.iv_choose)
        val ivPlay = holder.getView<ImageView>(R.id.iv_play)
        val tvPosition = holder.getView<TextView>(R.id.tv_position)
        val tvSongName = holder.getView<TextView>(R.id.tv_song_name)
        val tvLessonName = holder.getView<TextView>(R.id.tv_lesson_name)
        val ivDrag = holder.getView<ImageView>(R.id.iv_drag)
        val clBase = holder.getView<ConstraintLayout>(R.id.cl_base)

        // A null item skips all of the binding below.
        item ?: return
        if (isEditMode) {
            tvPosition.setTypeface(null, Typeface.ITALIC)
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            tvPosition.visibility = View.INVISIBLE
            ivChoose.visibility = View.VISIBLE
            ivPlay.visibility = View.GONE
            // The drag handle appears only for lists that allow sorting.
            if (isCanSort) {
                ivDrag.visibility = View.VISIBLE
            }else{
                ivDrag.visibility = View.GONE
            }
            if (item.isSelect) {
                ivChoose.setImageResource(R.drawable.icon_huang_seleted)
            } else {
                ivChoose.setImageResource(R.drawable.icon_tran_unselect)
            }
        } else {
            tvPosition.setTypeface(null, Typeface.NORMAL)
            ivDrag.visibility = View.GONE
            ivChoose.visibility = View.GONE
            // A playing row replaces its position number with the play indicator.
            if (item.isPlaying) {
                ivPlay.visibility = View.VISIBLE
                tvPosition.visibility = View.INVISIBLE
                if (isPlayingAnimated) {
                    // The animation is started right after it is set, so its frames run while the
                    // row is shown.
                    ivPlay.setImageResource(R.drawable.anim_song_list_playing)
                    (ivPlay.drawable as AnimationDrawable).start()
                } else {
                    ivPlay.setImageResource(R.drawable.playing1)
                }
            } else {
                // Holders are reused, so the still frame is set again to clear any animation left
                // from another row.
                ivPlay.setImageResource(R.drawable.playing1)
                ivPlay.visibility = View.GONE
                tvPosition.visibility = View.VISIBLE
            }
        }
        tvSongName.typeface = fontFace
        tvSongName.text = item.sn

        tvLessonName.text = item.pn
        // Shows a 1-based number, so layoutPosition 0 becomes "1.".
        tvPosition.text = "${(holder.layoutPosition + 1)}."

        // Listeners are set again on each bind because a holder may be reused for another item;
        // the touch listener captures this holder.
        ivDrag.setOnClickListener(null)
        ivDrag.setOnTouchListener { v, event ->
            onDragTouch(holder, v, event)
        }
        clBase.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (isEditMode) {
                    // Toggles selection, rebinds only this row, then reports whether every row is
                    // now selected.
                    item.isSelect = !item.isSelect
                    notifyItemChanged(holder.layoutPosition)
                    listener.invoke(isAllSelected())
                } else {
                    // The position is read at tap time, so it reflects any moves made since the
                    // bind.
                    openPlayer(holder.layoutPosition)
                }
            }
        })
    }

    private fun openPlayer(position: Int) {
        val musicList = ArrayList<MusicInfo>()
        // Every row goes into the list, not just the tapped one, so the player receives the whole
        // playlist.
        for (i in 0 until data.size) {
            val music = data[i]
            val musicInfo = MusicInfo()
            musicInfo.setPlaylistId(id)
            musicInfo.setMusicId(music.mi)
            musicInfo.setSongName(music.sn)
            // Example: baseUrl "media/" and ma "c1.jpg" give "media/c1.jpg".
            musicInfo.setCoverUrl(baseUrl + music.ma)
            musicInfo.setPlayPath(baseUrl + music.mp)
            musicList.add(musicInfo)
        }
        val intent = Intent(mContext, MusicPlayActivity::class.java)
        intent.putParcelableArrayListExtra("musicList", musicList)
        intent.putExtra("position", position)
        intent.putExtra("playlist_id",id)
        // A true isCanSort is sent as "0" and false as "1".
        intent.putExtra("is_sys",if(isCanSort) "0" else "1")
        mContext.startActivity(intent)

    }


    //position 是上一次播放的位置  p 这次的位置
    fun updatePlayingState(position: Int, p: Int, isPlayingAnimated: Boolean) {
        this.isPlayingAnimated = isPlayingAnimated
        // Only the previous and current rows are rebound, and each picks up the new
        // isPlayingAnimated flag.
        notifyItemChanged(position)
        notifyItemChanged(p)
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        // Every row changes its layout between modes, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun selectAll(select: Boolean) {
        // Sets the same selection on every item without invoking the selection listener.
        data.forEach {
            it.isSelect = select
        }
        notifyDataSetChanged()
    }
}
