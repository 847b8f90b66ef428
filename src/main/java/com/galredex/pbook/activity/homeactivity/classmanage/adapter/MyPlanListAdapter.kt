/*
 * Binds a list of PlanInfoBean items into item_my_plan rows and decides where a tap leads. convert
 * fills the name, description, progress text and picture. It then attaches a new ItemClickListener
 * holding the row's itemType and bean. On a tap, expired items only show a renewal toast. Other
 * items open MakingPlansActivity in modify mode when plan_interval is empty, or PlanDetailActivity
 * when it is set; both get the class_id as "classId".
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.ui.PlanDetailActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.MakingPlansActivity
import com.galredex.pbook.bean.classmanage.PlanInfoBean
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer
import toast.ToastUtil
import app.util2.SingleClickListener
import app.util2.loadImage
import app.util2.setBold

class MyPlanListAdapter(val context: Context) : BaseQuickAdapter<PlanInfoBean, BaseViewHolder>(R.layout.item_my_plan, null) {

    private val courseEnter = CourseEnterDoer(context)


    /**
     * When info is null nothing is set, so a recycled row keeps the text, image and click listener
     * from its previous binding.
     */
    override fun convert(helper: BaseViewHolder?, info: PlanInfoBean?) {
        val base = helper!!.getView<ConstraintLayout>(R.id.cl_base)
        val icon = helper.getView<ImageView>(R.id.iv)
        val name = helper.getView<TextView>(R.id.tv_name)
        val desc = helper.getView<TextView>(R.id.tv_desc)
        val count = helper.getView<TextView>(R.id.tv_count)
        name.setBold()
        info?.let {
            val type = it.itemType
            name.text = it.class_name
            desc.text = it.class_desc
            // The progress value is shown exactly as supplied after the prefix; no unit or percent
            // sign is added here.
            count.text = "已学" + it.complete_percent
            icon.loadImage(context, it.class_pic, -1)
            // A fresh listener per bind captures this row's current bean, so a recycled row never
            // routes to the item it showed before.
            base.setOnClickListener(ItemClickListener(type, this, it))
        }
    }

    /**
     * The type and bean are copied in at bind time, and the adapter is kept only to reach its
     * context for the toast and for starting activities.
     */
    class ItemClickListener(private val itemType: Int, private val adapter: MyPlanListAdapter, private val it: PlanInfoBean) : SingleClickListener() {
        override fun onSingleClick() {
            // Only TYPE_EXPIRED is matched; TYPE_PLAN, TYPE_COURSE and any other value all take
            // the else branch.
            when (itemType) {
                MyPlanListAdapter.TYPE_EXPIRED -> {
                    ToastUtil.show(adapter.context, "会员到期，请续费会员")
                }
                else -> {
                    // TextUtils.isEmpty is true for both null and "", so a plan with no interval
                    // goes to plan creation instead of plan detail.
                    if (TextUtils.isEmpty(it.plan_interval)) {
                        adapter.context.startActivity(Intent(adapter.context, MakingPlansActivity::class.java).apply {
                            putExtra("classId", it.class_id)
                            // isModify is passed as true, so MakingPlansActivity is always opened
                            // for this class rather than for a blank plan.
                            putExtra("isModify", true)

                        })
                    } else {
                        adapter.context.startActivity(Intent(adapter.context, PlanDetailActivity::class.java).apply {
                            putExtra("classId", it.class_id)
                        })
                    }
                }
            }

        }

    }

    companion object {
        const val TYPE_PLAN = 1  //计划
        const val TYPE_COURSE = 2  //课程
        /**
         * Items with this type are blocked from both destinations and only get the toast.
         */
        const val TYPE_EXPIRED = 3
    }

}
