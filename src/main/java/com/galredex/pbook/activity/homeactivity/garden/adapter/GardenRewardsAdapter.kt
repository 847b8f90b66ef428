/*
 * Binds garden reward items into a quick-adapter list, showing an icon chosen by reward type and a
 * count label. Items narrower than the dp_66 dimension get a square root layout of itemWidth.
 */
package com.galredex.pbook.activity.homeactivity.garden.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.ScreenUtils
import app.util2.setBold
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import garden.GardenReward

class GardenRewardsAdapter(dataList: ArrayList<GardenReward>, val itemWidth: Int) :
    BaseQuickAdapter<GardenReward, BaseViewHolder>(R.layout.item_garden_rewards, dataList) {
    public override fun convert(holder: BaseViewHolder?, item: GardenReward) {
        // A null holder throws here because of the non-null assertion.
        val cl = holder!!.getView<ConstraintLayout>(R.id.cl_root)
        val tvCount = holder.getView<TextView>(R.id.tv_count)
        val iv = holder.getView<ImageView>(R.id.iv)
        // For example, if dp_66 resolves to 198 px and itemWidth is 150, the root's width and
        // height are both set to 150. At 198 or more, the layout's own size is kept.
        if (itemWidth < ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_66)) {
            val lp = cl.getLayoutParams()
            lp.height = itemWidth
            lp.width = itemWidth
        }
        tvCount.setBold()
        // A count of 3 shows as "x3".
        tvCount.text = "x" + item.count
        // Types "1" to "5" each have their own icon, and any other type shows a default image.
        when (item.type) {
            "1" -> iv.setImageResource(R.drawable.icon_flower_seed)
            "2" -> iv.setImageResource(R.drawable.icon_colorful_flower_seed)
            "3" -> iv.setImageResource(R.drawable.icon_golden_flower_seed)
            "4" -> iv.setImageResource(R.drawable.icon_water1)
            "5" -> iv.setImageResource(R.drawable.icon_fertilizer)
            else -> iv.setImageResource(R.drawable.default_glide_circle)
        }
    }
}
