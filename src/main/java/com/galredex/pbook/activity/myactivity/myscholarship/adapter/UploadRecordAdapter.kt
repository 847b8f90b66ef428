/*
 * Shows each RecordBean as an item_upload_record row with the uploaded photo, its formatted upload
 * date and a review status. Tapping the photo opens it in ImageViewActivity. The Activity passed
 * in is used both to load the image and to start that screen.
 */
package com.galredex.pbook.activity.myactivity.myscholarship.adapter

import android.app.Activity
import android.widget.TextView
import app.util2.FormatUtils
import app.util2.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.common.ui.ImageViewActivity
import com.galredex.pbook.bean.course.scholarship.RecordBean
import com.galredex.pbook.customer.RoundImageView

class UploadRecordAdapter(val context: Activity) :
    BaseQuickAdapter<RecordBean, BaseViewHolder>(R.layout.item_upload_record) {
    override fun convert(
        holder: BaseViewHolder?,
        t: RecordBean?
    ) {
        val ivPic = holder!!.getView<RoundImageView>(R.id.iv_home)
        val tv_date = holder.getView<TextView>(R.id.tv_date)
        val tv_status = holder.getView<TextView>(R.id.tv_status)
        t ?: return
        loadImage(ivPic, context, t.upload_photo, -1)
        tv_date.text = "上传日期：${FormatUtils.formatDateTimeDash(t.upload_date)}"
        val shareStatus = t.share_status
        // share_status "1" shows approved and "2" shows rejected. Null or any other value falls
        // through to the waiting-for-review text.
        tv_status.text =
            when (shareStatus) {
                "1" -> "审核通过"
                "2" -> "审核未通过"

                else -> {
                    "等待审核"
                }
            }
        ivPic.setOnClickListener {
           ImageViewActivity.toImageView(context,t.upload_photo)
        }
    }

}
