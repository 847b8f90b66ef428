/*
 * Binds course search results into rows showing name, description, price text and a square
 * picture, plus a status badge chosen from the course's order status.
 */
package com.galredex.pbook.activity.homeactivity.search

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.CourseBean

class SearchCourseAdapter(val context: Context) : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_home5paper_context) {

    override fun convert(helper: BaseViewHolder?, item: CourseBean?) {
        val title = helper?.getView<TextView>(R.id.txt)
        val subtitle = helper?.getView<TextView>(R.id.txt3)
        val price = helper?.getView<TextView>(R.id.txt4)
        val img = helper?.getView<ImageView>(R.id.img)
        title?.text = item?.course_name
        subtitle?.text = item?.course_desc
        price?.text = item?.course_price_desc
        CommonUtils.loadImageWithSizes(context, img, item?.course_square_pic)
        val studystatus = helper?.getView<TextView>(R.id.studystatus)
        // Order status "1" or "3" gives the active badge, whose text depends on course_status: "1"
        // reads finished learning, anything else reads learning. Status "0" shows awaiting
        // payment, "2" shows expired.
        if (item?.course_order_status == "1" || item?.course_order_status == "3") {
            studystatus?.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape)
            helper?.getView<View>(R.id.studystatus)?.visibility = View.VISIBLE
            // item is known non-null here because the status comparison above only matched on a
            // non-null item.
            if (item.course_status == "1") {
                studystatus?.text = "完成学习"
            } else {
                studystatus?.text = "正在学习"
            }
        } else if (item?.course_order_status == "0") {
            studystatus?.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape)
            helper?.getView<View>(R.id.studystatus)?.visibility = View.VISIBLE
            studystatus?.text = "待支付"
        } else if (item?.course_order_status == "2") {
            studystatus?.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape)
            helper?.getView<View>(R.id.studystatus)?.visibility = View.VISIBLE
            studystatus?.text = "已过期"
        } else {
            // Any other status, including a null item, hides the badge, so a recycled row does not
            // keep the previous row's badge.
            helper?.getView<View>(R.id.studystatus)?.visibility = View.GONE
        }
    }
}
