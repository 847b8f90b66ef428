/*
 * Renders each plan of a BaseQuickAdapter list into R.layout.layout_plan and turns a tap on the
 * row into a SignUpActivity launch. convert fills the image, name, description, optional tag and
 * task count from one PlanInfo, then attaches a click listener that copies the plan's id, name and
 * classification into the Intent.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.SingleClickListener
import app.util2.setGone
import app.util2.loadImage
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.home.SignUpActivity
import com.galredex.pbook.bean.home.homepage.PlanInfo
import com.galredex.pbook.customer.RoundImageView

class AllPlanListAdapter(val context: Context) :
    BaseQuickAdapter<PlanInfo, BaseViewHolder>(R.layout.layout_plan) {

    override fun convert(holder: BaseViewHolder?, item: PlanInfo?) {
        // holder!! throws if the adapter ever passes a null holder, while a null item only skips
        // the binding and leaves whatever the recycled views last showed.
        val clPlan = holder!!.getView<ConstraintLayout>(R.id.cl_plan)
        val iv = holder.getView<RoundImageView>(R.id.iv)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvLevel = holder.getView<TextView>(R.id.tv_level)
        val tvCount = holder.getView<TextView>(R.id.tv_count)

        item?.let {
            iv.loadImage(mContext, item.class_pic, -1)
            tvName.text = item.class_name
            tvDesc.text = item.class_desc
            // Rows are recycled, so the else branch has to call setVisible again; without it a row
            // reused from a plan with no tag would keep its tag view hidden.
            if (item.class_tag.isNullOrEmpty()) {
                tvLevel.setGone()
            }else {
                tvLevel.setVisible()
                tvLevel.text = item.class_tag
            }
            // For task_count 5 the text reads "5条任务".
            tvCount.text = "${item.task_count}条任务"
            clPlan.setOnClickListener( object : SingleClickListener(){
                override fun onSingleClick() {
                    // SignUpActivity receives the plan through the keys "classId", "className" and
                    // "classification", so these names must stay in step with what that screen
                    // reads.
                    mContext.startActivity(Intent(mContext, SignUpActivity::class.java).apply {
                        putExtra("classId",item.class_id)
                        putExtra("className",item.class_name)
                        putExtra("classification",item.class_classification)
                    })
                }
            })
        }
    }
}
