/*
 * Lists the queue's songs by name and shows a play marker only on the row whose item is flagged as
 * playing. The marker is a frame animation when animation is on and a still image when it is off,
 * and one flag controls this for every row. updateItemsAnimation sets that flag and rebinds the
 * current and previous rows. Tapping a row passes the item's mi to a lateinit listener, which must
 * be set first.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.Music

class PlayingQueueAdapter(val fontFace : Typeface) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_playing_queue) {
    override fun convert(holder: BaseViewHolder?, item: Music?) {

        val ivPlay = holder!!.getView<ImageView>(R.id.iv_play)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val llBase = holder.getView<LinearLayout>(R.id.ll_base)

        item?.let {
            tvName.typeface = fontFace
            tvName.text = item.sn

            if (it.isPlaying) {
                ivPlay.visibility = View.VISIBLE
                if (animationEnabled) {
                    // The cast below works only if this drawable resource is an animation-list.
                    // Setting a new resource on each rebind starts the frame animation from its
                    // first frame.
                    ivPlay.setImageResource(R.drawable.anim_song_list_playing)
                    val frameAnimation: AnimationDrawable = ivPlay.drawable as AnimationDrawable
                    frameAnimation.start()
                }else{
                    // With animation off, the playing row shows a single still frame instead.
                    ivPlay.setImageResource(R.drawable.playing1)
                }
            }else{
                // Rows that are not playing hide the marker, which also clears any marker left on
                // a recycled view.
                ivPlay.visibility = View.GONE
            }

            llBase.setOnClickListener {
                listener(item.mi)
            }
        }
    }


    // 控制动画的布尔变量
    private var animationEnabled = false
    /**
     * The flag changes for the whole adapter, but only these two rows are rebound right away.
     */
    fun updateItemsAnimation(curPlayPosition: Int, lastPlayPosition: Int, on: Boolean) {
        animationEnabled = on
        notifyItemChanged(curPlayPosition)
        notifyItemChanged(lastPlayPosition)
    }

    lateinit var listener: (String) -> Unit

    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
