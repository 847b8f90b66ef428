/*
 * Lists homework answer resources to choose from, each with a preview image and a status icon that
 * toggles selection. Selected rows are tracked by resource_id in selectedIds, which convert reads
 * to pick the icon. Taps, selectAll and addSelectedIds all change that list. After each tap the
 * listener, if set, is told whether every row is now selected, so a select-all control can follow.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.widget.ImageView
import android.widget.TextView
import app.util2.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.common.ui.ImageViewActivity
import com.galredex.pbook.activity.homeactivity.classmanage.ui.ChooseAnswerActivity
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo

/**
 *
 * 选择作业电子版的 适配器
 */
class ChooseAnswerAdapter(val activity: ChooseAnswerActivity) : BaseQuickAdapter<CourseAnswerInfo, BaseViewHolder>(R.layout.item_choose_answer) {
    private val selectedIds = ArrayList<String>()
    private lateinit var selectionListener: (Boolean) -> Unit
    override fun convert(holder: BaseViewHolder?, item: CourseAnswerInfo?) {
        val iv_status = holder!!.getView<ImageView>(R.id.iv_status)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val iv = holder.getView<ImageView>(R.id.iv)
        item?.run {
            tv_name.text = resource_name
            loadImage(iv, mContext, resource_path, -1)
            if (selectedIds.contains(resource_id)) {
                // 已选
                iv_status.setImageResource(R.drawable.icon_book_list_selected)
            } else {
                // 未选
                iv_status.setImageResource(R.drawable.icon_book_list_unselect1)
            }
            iv.setOnClickListener {
                // Hands this resource's path to ImageViewActivity.startWithDownload, with the host
                // activity as the starting context.
                ImageViewActivity.startWithDownload(activity, resource_path, true)
            }
            /** 状态切换 */
            iv_status.setOnClickListener {
                if (selectedIds.contains(resource_id)) {
                    selectedIds.remove(resource_id)
                } else {
                    selectedIds.add(resource_id)
                }

                notifyItemChanged(holder.layoutPosition)
                // This listener is optional: if setSelectionListener was never called, the toggle
                // still works and only the callback is skipped.
                if (::selectionListener.isInitialized) selectionListener(isAllSelected())
            }
        }
    }

    /**
     * @return true 就是全选了; false 就是未全选
     */
    fun isAllSelected(): Boolean {
        var isAllChoose = true
        // An empty list counts as all selected, since the loop never finds a missing id.
        for (courseTask in data) {
            if (!selectedIds.contains(courseTask.resource_id)) {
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
        // Clearing first means false leaves nothing selected, and true rebuilds the selection from
        // exactly the current rows' ids.
        selectedIds.clear()
        if (chooseAll)
            for (courseTask in data) {
                selectedIds.add(courseTask.resource_id)
            }
        notifyDataSetChanged()
    }

    fun getSelectedIds() = selectedIds

    fun setSelectionListener(l: (Boolean) -> Unit) {
        selectionListener = l
    }

    fun addSelectedIds(ids: String) {
        // The string is split on commas and the parts are appended without checking for ids
        // already present. Nothing is redrawn here, so the icons change only on the next bind.
        selectedIds.addAll(ids.split(","))
    }
}
