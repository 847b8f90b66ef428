/*
 * Renders each tracking trace as a timeline row: a dot with a line above and below it, plus the
 * time and station text from the Trace. The row at position 0 is drawn as the current step, with a
 * larger 12dp dot, its own background and darker text. Every other row gets a 6dp grey dot and
 * grey text. The last row hides its lower line so that the timeline ends there.
 */
package com.galredex.pbook.activity.myactivity.mydeliveryinquiry

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.mydeliveryinquiry.Trace
import utils.DimenUtils

class ExpressDeliveryProgressAdapter(private val context: Context) :
    BaseQuickAdapter<Trace, BaseViewHolder>(R.layout.item_delivery_progress) {
    /**
     * Each branch sets visibility, size, background and colors explicitly because view holders are
     * recycled; a holder reused from position 0 would otherwise keep the large highlighted dot.
     */
    override fun convert(helper: BaseViewHolder?, item: Trace?) {
        val vTopLine = helper!!.getView<View>(R.id.v_top_line)
        val vOval = helper.getView<View>(R.id.v_oval)
        val vLine = helper.getView<View>(R.id.v_line)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvProgressInfo = helper.getView<TextView>(R.id.tv_progress_info)

        // A null item leaves the row showing whatever it was last bound to.
        item?.run {
            val layoutParams = vOval.layoutParams
            if (helper.layoutPosition == 0) {
                //第一个不需要显示上面的线
                vTopLine.visibility = View.INVISIBLE
                //修改vOval大小
                layoutParams.width = DimenUtils.getDimensionPixelSize(context, R.dimen.dp_12)
                layoutParams.height = DimenUtils.getDimensionPixelSize(context, R.dimen.dp_12)
                //修改vOval背景
                vOval.setBackgroundResource(R.drawable.bg_radius_oval_5ebe95_4px_205ebe95)
                //修改文字颜色
                tvTime.setTextColor(Color.parseColor("#5EBE95"))
                tvProgressInfo.setTextColor(Color.parseColor("#333333"))
            } else {
                //修改vOval大小
                vTopLine.visibility = View.VISIBLE
                layoutParams.width = DimenUtils.getDimensionPixelSize(context, R.dimen.dp_6)
                layoutParams.height = DimenUtils.getDimensionPixelSize(context, R.dimen.dp_6)
                //修改vOval背景
                vOval.setBackgroundResource(R.drawable.bg_radius_oval_999999)
                //修改文字颜色
                tvTime.setTextColor(Color.parseColor("#999999"))
                tvProgressInfo.setTextColor(Color.parseColor("#999999"))
            }
            // Setting the params back asks the view to lay out again at the new size.
            vOval.layoutParams = layoutParams
            // With a single trace, both lines are hidden, because position 0 also hides the top
            // line.
            if (helper.adapterPosition == data.size - 1) {
                //最后一个位置
                vLine.visibility = View.INVISIBLE
            } else {
                vLine.visibility = View.VISIBLE
            }
            tvTime.text = AcceptTime
            tvProgressInfo.text = AcceptStation
        }
    }
}
