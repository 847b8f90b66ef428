/*
 * Fills each row of a play queue from a Music item: a zero-padded position, the song name and a
 * duration, with the row whose item is flagged as playing shown in green behind a Lottie
 * animation. Whether that animation runs depends on one flag shared by the whole adapter.
 * updateItemsAnimation sets the flag and rebinds only the current and previous rows, and convert
 * reads it again on each rebind. Tapping a row hands the item's mi string to the listener given to
 * setOnItemClickListener. That listener is lateinit, so it must be set before any row can be
 * tapped.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.formatMinuteSecond
import app.util2.parseNonNegativeLong
import app.util2.setGone
import app.util2.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.Music
import java.util.ArrayList

class AiMusicPlayingQueueAdapter(val fontFace : Typeface, musicList: ArrayList<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_song_task_list, musicList) {
    override fun convert(holder: BaseViewHolder?, item: Music?) {

        // The holder is force-unwrapped, so a null holder throws here before any binding happens.
        val tvIndex = holder!!.getView<TextView>(R.id.tv_index)
        val lavPlaying = holder.getView<LottieAnimationView>(R.id.lav)
        val ivTime = holder.getView<ImageView>(R.id.iv_time)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvSongName = holder.getView<TextView>(R.id.tv_song_name)
        val clBase = holder.getView<ConstraintLayout>(R.id.cl_base)

        item?.let {
            tvIndex.typeface = fontFace
            tvSongName.typeface = fontFace

            tvSongName.text = item.sn
            // mt is parsed as a non-negative long and multiplied by 1000 before formatting, so
            // "215" becomes 215000.
            tvTime.text = (parseNonNegativeLong(it.mt) * 1000).formatMinuteSecond()

            // layoutPosition is 0-based, so position 4 shows "05" and position 11 shows "12". Only
            // values below 10 get a leading zero.
            val index = holder.layoutPosition + 1
            tvIndex.text = if (index < 10) "0$index" else index.toString()

            // Recycled rows can still be running an animation started for another item, so it is
            // stopped before the row is rebound.
            if (lavPlaying.isAnimating) {
                lavPlaying.cancelAnimation()
            }

            if (it.isPlaying) {
                lavPlaying.setVisible()
                tvIndex.setGone()
                ivTime.setImageResource(R.drawable.icon_song_task_list_time1)
                tvTime.setTextColor(mContext.resources.getColor(R.color.pub_color_6bce5a))
                tvSongName.setTextColor(mContext.resources.getColor(R.color.pub_color_6bce5a))
                // animationEnabled covers every row, but only a row whose item is playing starts
                // it. Other rows hide the view instead.
                if (animationEnabled) {
                    lavPlaying.playAnimation()
                } else {
                    lavPlaying.cancelAnimation()
                }
            } else {
                lavPlaying.setGone()
                tvIndex.setVisible()
                ivTime.setImageResource(R.drawable.icon_song_task_list_time)
                tvTime.setTextColor(mContext.resources.getColor(R.color.ca6))
                tvSongName.setTextColor(mContext.resources.getColor(R.color.c33))
            }

            // This throws UninitializedPropertyAccessException if setOnItemClickListener was never
            // called.
            clBase.setOnClickListener {
                listener(item.mi)
            }
        }
    }


    // 控制动画的布尔变量
    private var animationEnabled = false
    /**
     * Passing the same position twice just rebinds that row twice. Rows between the two positions
     * keep the old flag state until they are rebound.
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
