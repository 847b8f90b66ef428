/*
 * Renders the verification rows and holds the entry state. Each VerificationItem's selected value
 * is -1 while its slot is empty and holds the tapped number once the slot is filled.
 * fillNextNumber writes into the first empty slot, isAllMatched compares every selected value with
 * the item's expected number, and resetNumbers empties all slots and redraws them.
 */
package com.galredex.pbook.activity.courseactivity.steppage

import android.content.Context
import android.view.View
import android.widget.TextView

import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R

import model.VerificationItem

class VerificationAdapter(val context: Context, show: ArrayList<VerificationItem>) :
    BaseQuickAdapter<VerificationItem, BaseViewHolder>(R.layout.item_number_verification, show) {

    override fun convert(holder: BaseViewHolder?, item: VerificationItem?) {
        val txtView = holder!!.getView<TextView>(R.id.tv_chinese_character)
        val numView = holder.getView<TextView>(R.id.tv_number)
        val numEmptyView = holder.getView<View>(R.id.view_empty)
        item?.let {
            txtView.text = item.character
            // An empty slot shows the placeholder and hides the number view, while a filled slot
            // removes the placeholder and shows the chosen number.
            if (item.selected == -1) {
                numEmptyView.setVisible()
                numView.setInvisible()
            } else {
                numEmptyView.setGone()
                numView.setVisible()
                numView.text = item.selected.toString()
            }
        }
    }

    fun resetNumbers() {
        data.forEach {
            it.selected = -1
        }
        notifyDataSetChanged()
    }

    /**
     * Fills only the first empty slot and redraws just that row. With three rows, the first two
     * taps return false and the third returns true. When no slot is empty, nothing changes and the
     * result is true.
     */
    fun fillNextNumber(number: Int): Boolean {
        data.forEachIndexed { index, item ->
            if (item.selected == -1) {
                item.selected = number
                notifyItemChanged(index)
                return index == data.size - 1
            }
        }
        return true
    }

    /**
     * Stops at the first mismatch, and returns true for an empty list.
     */
    fun isAllMatched(): Boolean {
        data.forEach {
            if (it.selected != it.number) {
                return false
            }
        }
        return true
    }
}
