/*
 * Renders each option of a multiple-choice question and tracks the learner's pick. A non-empty
 * selectedIds list switches every row into the submitted view, where colours depend on
 * model_validity and on whether the option was chosen; otherwise only the row matching
 * selectedModelId is highlighted. A tap stores the pick, reports it through the registered
 * listener and redraws all rows.
 */
package com.galredex.pbook.activity.courseactivity.readingcomprehension.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.course.Stepmodelinfo
import app.util2.SingleClickListener

/**
 * 阅读理解选择题选项adapter
 *
 */
class OptionAdapter(
    val context: Context,
    val selectedIds: ArrayList<String>,
    list: ArrayList<Stepmodelinfo>,
    private val quicksandMedium: Typeface?
) :
    BaseQuickAdapter<Stepmodelinfo?, BaseViewHolder?>(R.layout.item_rc_option, list) {

    /**
     * Must be set through setOnOptionClickListener before the first tap, because reading this
     * lateinit lambda earlier throws.
     */
    private lateinit var listener: (stepmodelinfo: Stepmodelinfo) -> Unit
    /**
     * Holds five letters picked by row position: row 0 reads "A. ", and any row at position 5 or
     * beyond fails the lookup.
     */
    val optionPrefixes = arrayOf("A. ", "B. ", "C. ", "D. ", "E. ")
    /**
     * Empty means nothing has been picked yet; it is compared with each row's model_id.
     */
    var selectedModelId: String = ""

    fun setOnOptionClickListener(l: (stepmodelinfo: Stepmodelinfo) -> Unit) {
        listener = l
    }

    override fun convert(holder: BaseViewHolder?, item: Stepmodelinfo?) {
        val tv: TextView = holder!!.getView(R.id.tv)
        // The font is applied before the null check, so a row with a null item still gets it.
        tv.typeface = quicksandMedium
        item ?: return
        tv.text = "${optionPrefixes[holder.layoutPosition]}${item.model_text}"
        //已提交
        if (selectedIds.isNotEmpty()) {
            //是选中项
            if (selectedIds.contains(item.model_id)) {
                // After submission, options with validity "1" turn green whether they were picked
                // or not; only picked options without it turn orange.
                if (item.model_validity == "1") {
                    //绿色
                    tv.setBackgroundResource(R.drawable.bg_btn_radius_15dp_6bce5a)
                } else {
                    //橙色
                    tv.setBackgroundResource(R.drawable.bg_btn_radius_15dp_ff8763)
                }
                //文字白色
                tv.setTextColor(context.resources.getColor(R.color.white, null))
            } else {
                //不是选中项
                if (item.model_validity == "1") {
                    //绿色
                    tv.setBackgroundResource(R.drawable.bg_btn_radius_15dp_6bce5a)
                    //文字白色
                    tv.setTextColor(context.resources.getColor(R.color.white, null))
                } else {
                    //灰色
                    tv.setBackgroundResource(R.drawable.bg_btn_radius_15dp_f7f1eb)
                    tv.setTextColor(context.resources.getColor(R.color.c33, null))
                }
            }
        } else {
            //选中项
            if (selectedModelId == item.model_id) {
                tv.setBackgroundResource(R.drawable.bg_btn_radius_15dp_f9b93d)
                tv.setTextColor(context.resources.getColor(R.color.white, null))
            } else {
                tv.setBackgroundResource(R.drawable.bg_btn_radius_15dp_f7f1eb)
                tv.setTextColor(context.resources.getColor(R.color.c33, null))
            }
        }
        tv.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // once submitted, options can no longer be picked
                if (selectedIds.isNotEmpty()) {
                    return
                }
                selectedModelId = item.model_id
                listener.invoke(item)
                // A full refresh is needed so the row highlighted before turns back to grey.
                notifyDataSetChanged()
            }
        })
    }
}
