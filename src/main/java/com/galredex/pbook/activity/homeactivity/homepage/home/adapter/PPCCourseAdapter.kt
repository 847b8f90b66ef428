/*
 * Shows courses from courseList as rows with a bold name, a cover image, a subtitle and a status
 * marker. A null courseList makes getCount return 0, and getItem can yield null, so getView reads
 * every field through safe calls.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.util2.CommonUtils
import com.galredex.pbook.bean.classmanage.SearchClassResultInfo
import com.galredex.pbook.databinding.ItemPpcCourseBinding

class PPCCourseAdapter(
    val context: Context,
    var courseList: List<SearchClassResultInfo.CourseInfo>?
) : BaseAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemPpcCourseBinding.inflate(layoutInflater, parent, false)
        val item = getItem(position)

        // 课程名
        binding.nameView.apply {
            typeface = Typeface.DEFAULT_BOLD
            text = item?.course_name
        }
        CommonUtils.loadImageWithSizes(context, binding.coverImage, item?.course_square_pic, -1)
        binding.descView.text = item?.course_sub_name

        "1".apply {
            // Inside apply, this is "1", so the marker shows when order_status is "1" or "3"; "2"
            // or null hides it. Both branches set visibility so a recycled row keeps no stale
            // state.
            binding.statusView.visibility = if (this == item?.order_status || "3" == item?.order_status) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        return binding.root
    }

    override fun getItem(position: Int) = courseList?.get(position)
    override fun getCount() = courseList?.size ?: 0
    override fun getItemId(position: Int) = position.toLong()
}
