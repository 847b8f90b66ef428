/*
 * Binds OptionInfo rows to checkboxes for a multi-select list, writing each toggle back into the
 * item's isSelected and then calling the callback from setOnSelectListener. That setter must run
 * before any box changes, because listener is lateinit.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.OptionInfo

class CheckboxAdapter(val context: Context) :
    BaseQuickAdapter<OptionInfo, BaseViewHolder>(R.layout.item_fill_in_student_info_checkbox) {

    private lateinit var listener: () -> Unit

    override fun convert(holder: BaseViewHolder?, info: OptionInfo?) {
        val ll = holder!!.getView<LinearLayout>(R.id.ll)
        val checkbox = holder.getView<CheckBox>(R.id.checkBox)
        val tvName = holder.getView<TextView>(R.id.tv_name)

        tvName.text = info!!.name
        // Detaching the listener first keeps a recycled box's old listener from firing on this
        // assignment and writing the state into the item it was previously bound to.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = info.isSelected

        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            info.isSelected = isChecked
            listener()
        }

        // Tapping anywhere on the row flips the box, which goes through the change listener above.
        ll.setOnClickListener {
            checkbox.isChecked = !checkbox.isChecked
        }
    }

    fun setOnSelectListener(l: () -> Unit) {
        listener = l
    }

}
