/*
 * Shows each RltData as a single text row in item_text_common holding its resource_name. A null
 * item leaves the row's text as it was.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.RltData

class SystemAudioAdapter : BaseQuickAdapter<RltData, BaseViewHolder>(R.layout.item_text_common) {

    override fun convert(holder: BaseViewHolder?, item: RltData?) {

        val tv = holder!!.getView<TextView>(R.id.tv)
        if (item != null) {
            tv.text = item.resource_name
        }

    }

}
