/*
 * Feeds a fixed two-row list of clock-in choices for one task: row 0 is self clock-in and row 1 is
 * clock-in from a book list. A tap starts SelectClockInTypeActivity or BookListClockInActivity,
 * and both get taskId and isCompleted as extras.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.FragmentActivity
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.ui.BookListClockInActivity
import com.galredex.pbook.activity.homeactivity.classmanage.ui.SelectClockInTypeActivity
import com.galredex.pbook.databinding.ItemClockInOptionBinding

/**
 * 选择打卡方式的适配器
 *
 */
class ClockInOptionAdapter(val context: FragmentActivity, val taskId: String) : BaseAdapter() {
    /** 是否已完成 **/
    var isCompleted = false
    private val layoutInflater = LayoutInflater.from(context)
    override fun getCount() = 2

    /**
     * Rows carry no data object, and getView picks the text and icon from the position alone.
     */
    override fun getItem(position: Int) = null

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call and convertView is never reused, so each call
        // returns a fresh view for the row.
        val binding = ItemClockInOptionBinding.inflate(layoutInflater, parent, false)
        binding.run {
            if (position == 0) {
                tvText.text = "自主打卡"
                ivIcon.setImageResource(R.drawable.icon_clock_in)
            } else {
                tvText.text = "从书单中打卡"
                ivIcon.setImageResource(R.drawable.icon_book_list_clock_in)
            }
            rootContainer.setOnClickListener {
                // isCompleted is read when the row is tapped, so a value set after the list is
                // shown still reaches the next screen.
                if (position == 0) {
                    context.startActivity(Intent(this@ClockInOptionAdapter.context,
                            SelectClockInTypeActivity::class.java).apply {
                        putExtra("taskId", taskId)
                        putExtra("isCompleted", isCompleted)
                    })
                } else {
                    context.startActivity(Intent(this@ClockInOptionAdapter.context,
                            BookListClockInActivity::class.java).apply {
                        putExtra("taskId", taskId)
                        putExtra("isCompleted", isCompleted)
                    })
                }
            }
        }
        return binding.root
    }

}
