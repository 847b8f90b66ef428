/*
 * Shows a music list for a task with each song's name, its duration and a round select mark.
 * Selected songs are kept by their si id in selectedSongIds. Each tap toggles that id, redraws the
 * row and tells the listener whether every row is now selected. selectAll and addSelectedSongIds
 * change the same list in bulk.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.FormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.Music

class MusicListAdapter : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_music_task_list) {
    private val selectedSongIds = ArrayList<String>()
    /** 选择状态监听器 **/
    private lateinit var selectionListener: (Boolean) -> Unit

    override fun convert(holder: BaseViewHolder?, item: Music?) {
        val iv_select = holder!!.getView<ImageView>(R.id.iv_select)
        val iv_time = holder.getView<ImageView>(R.id.iv_time)
        val tv_time = holder.getView<TextView>(R.id.tv_time)
        val tvSongName = holder.getView<TextView>(R.id.tv_song_name)
        val tvLessonName = holder.getView<TextView>(R.id.tv_lesson_name)
        val clBase = holder.getView<ConstraintLayout>(R.id.cl_base)
        item?.run {
            tvSongName.text = sn
            // mt is parsed as a non-negative number and multiplied by 1000 before it is formatted,
            // so an mt of "95" is passed on as 95000.
            tv_time.text = FormatUtils.formatMinuteSecond(FormatUtils.parseNonNegativeLong(mt) * 1000)

            if (selectedSongIds.contains(si)) {
                iv_select.setBackgroundResource(R.drawable.icon_book_list_selected)
            } else {
                iv_select.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_a6a6a6)
            }

            clBase.setOnClickListener {
                if (selectedSongIds.contains(si)) {
                    selectedSongIds.remove(si)
                } else {
                    selectedSongIds.add(si)
                }
                notifyItemChanged(holder.layoutPosition)
                // setSelectionListener must have been called before any tap, since the listener is
                // invoked here without checking.
                selectionListener.invoke(isAllSelected())
            }
        }
    }

    /**
     * @return true 就是全选了; false 就是未全选
     */
    fun isAllSelected() : Boolean {
        var isAllChoose = true
        // Returns true for an empty list, because the loop has nothing to reject.
        for (courseTask in data) {
            if (!selectedSongIds.contains(courseTask.si)) {
                isAllChoose = false
                break
            }
        }
        return isAllChoose
    }

    /**
     * 全选或者取消全选
     * @param chooseAll  true 就是从头选到尾，false反之
     */
    fun selectAll(chooseAll: Boolean) {
        // Clearing first means false empties the selection, and true refills it with exactly the
        // current rows' ids.
        selectedSongIds.clear()
        if (chooseAll) for (courseTask in data)
            selectedSongIds.add(courseTask.si)
        notifyDataSetChanged()
    }

    fun getSelectedSongIds() = selectedSongIds

    /** 设置选择结果的监听器 */
    fun setSelectionListener(l: (Boolean) -> Unit) {
        selectionListener = l
    }

    /** 添加选择节点 */
    fun addSelectedSongIds(songIds: String?) {
        // Null leaves the selection as it was. Otherwise the string is split on commas and the
        // parts are appended without removing duplicates, and no redraw is asked for here.
        if (songIds == null)
            return
        selectedSongIds.addAll(songIds.split(","))
    }

}
