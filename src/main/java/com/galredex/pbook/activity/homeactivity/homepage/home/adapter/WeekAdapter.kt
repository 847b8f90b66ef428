/*
 * Backs a grid of eight day buttons: Monday to Sunday at positions 0–6 and an "every day" button
 * at position 7. The selection is a list of seven booleans, set to Monday–Friday at construction
 * or from a code string through setList. Each tap or setList call changes that list, redraws every
 * button through notifyDataSetChanged and then notifies the optional OnWeekSelectListener. Callers
 * read the result through getList.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.galredex.pbook.R
import com.galredex.pbook.databinding.ItemWeekBinding

class WeekAdapter(context: Context): BaseAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    // 用于保存周一到周日每个位置的选择状态，初始状态为周一至周五选中
    private val selectStatusListAdapter = ArrayList<Boolean>(7)


    /**
     * Starting state: five true entries for Monday–Friday, then two false entries for Saturday and
     * Sunday.
     */
    init {
        selectStatusListAdapter.add(true)
        selectStatusListAdapter.add(true)
        selectStatusListAdapter.add(true)
        selectStatusListAdapter.add(true)
        selectStatusListAdapter.add(true)

        selectStatusListAdapter.add(false)
        selectStatusListAdapter.add(false)

    }


    /**
     * Returns the adapter's own list, not a copy, so changes a caller makes to it also change what
     * getView draws.
     */
    fun getList(): ArrayList<Boolean> {
        return selectStatusListAdapter
    }

    /**
     * 检查是否所有项都被选择
     */
    private fun isAllSelected(): Boolean {
        for (isSelected in selectStatusListAdapter) {
            if (!isSelected) {
                return false // 如果有任何一个未选中，则不是所有项都被选中
            }
        }
        return true // 如果所有项都被选中，则返回true
    }

    /**
     * One more than the seven stored states; position 7 is the "every day" button, which has no
     * entry of its own.
     */
    override fun getCount(): Int {
        return 8
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewBinding = ItemWeekBinding.inflate(layoutInflater, parent, false)
        // 根据当前位置更新选择状态的显示
        if (position < selectStatusListAdapter.size) { // 确保 position 在数组范围内
            // Positions 0–6 are drawn as selected or unselected from their stored flag. Position 7
            // always gets the third style, whatever the selection is.
            if (selectStatusListAdapter[position]) { // 选择状态为 true (选中)
                // 设置选中状态的背景或文本颜色
                viewBinding.weekText.setBackgroundResource(R.drawable.bg_btn_radius_10dp_6bce5a)
                viewBinding.weekText.setTextColor(Color.parseColor("#ffffff"))
            } else { // 选择状态为 false (未选中)
                // 设置未选中状态的背景或文本颜色
                viewBinding.weekText.setBackgroundResource(R.drawable.bg_btn_radius_10dp_f6f5fa)
                viewBinding.weekText.setTextColor(Color.parseColor("#333333"))
            }
        } else {
            // 超出选择状态数组范围的是“每天”项，使用单独的样式
            viewBinding.weekText.setBackgroundResource(R.drawable.bg_btn_radius_10dp_1a6bce5a)
            viewBinding.weekText.setTextColor(Color.parseColor("#6bce5a"))
        }
        // 根据位置设置文本
        viewBinding.weekText.text = when (position) {
            0 -> "周一"
            1 -> "周二"
            2 -> "周三"
            3 -> "周四"
            4 -> "周五"
            5 -> "周六"
            6 -> "周日"
            7 -> "每天"
            else -> "每天" // 其他位置可以设置默认文本
        }
        // 设置点击监听器来切换选择状态
        viewBinding.weekText.setOnClickListener {
            // 位置 7 为“每天”，切换全选与全不选
            if (position == 7){
                // "Every day" acts as a toggle. If all seven days are on, it turns them all off.
                // Otherwise it turns them all on. Starting from Monday–Friday, one tap selects all
                // seven days and a second tap clears them.
                val allSelected = isAllSelected()
                if (allSelected ){
                    // 所有项都被选择，将所有项的状态设置为false
                    for(i in 0..selectStatusListAdapter.size - 1){
                        selectStatusListAdapter[i] = false
                    }
                }else{
                    // 如果非所有项都被选择，将所有项的状态设置为true
                    for(i in 0..selectStatusListAdapter.size - 1){
                        selectStatusListAdapter[i] = true
                    }
                }
            }else{
                // Only positions 0–6 reach this line, so the index is always within the
                // seven-entry list.
                selectStatusListAdapter[position] = !selectStatusListAdapter[position] // 切换选择状态
            }
            // Runs before the listener, so a listener that reads getList sees the new state and
            // the grid is already scheduled to redraw.
            notifyDataSetChanged() // 通知适配器数据已更改以刷新视图
            listener?.onSelectionChanged()

        }
        return viewBinding.root
    }


    /**
     * 根据逗号分隔的星期代码（如 "MON,TUE"）设置选择状态
     */
    fun setList(planInterval: String) {
        //清空所有数据
        val size = selectStatusListAdapter.size
        // Clears every day first, so days missing from the string end up unselected instead of
        // keeping earlier values.
        for (i in 0..size-1){
            selectStatusListAdapter[i] = false
        }
        // An empty string splits into one empty element that matches nothing, which leaves every
        // day off.
        val intervals = planInterval.split(",")
        for (interval in intervals) {
            // Matching is exact and case-sensitive. For example, "MON,SUN" selects indices 0 and
            // 6, while " TUE" with a leading space or "mon" is ignored.
            when (interval) {
                "MON" -> selectStatusListAdapter[0] = true
                "TUE" -> selectStatusListAdapter[1] = true
                "WED" -> selectStatusListAdapter[2] = true
                "THU" -> selectStatusListAdapter[3] = true
                "FRI" -> selectStatusListAdapter[4] = true
                "SAT" -> selectStatusListAdapter[5] = true
                "SUN" -> selectStatusListAdapter[6] = true
            }
        }

        notifyDataSetChanged() // 通知适配器数据已更改以刷新视图
        listener?.onSelectionChanged()

    }

    /**
     * This is optional, so nothing is notified until setOnWeekSelectListener is called.
     */
    private var listener: OnWeekSelectListener? = null

    interface OnWeekSelectListener {
        fun onSelectionChanged()
    }

    fun setOnWeekSelectListener(l: OnWeekSelectListener) {
        this.listener = l
    }

}
