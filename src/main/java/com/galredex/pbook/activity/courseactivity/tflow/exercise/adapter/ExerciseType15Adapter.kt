/*
 * Shows image options as square cells that the user taps in sequence, and checks that sequence
 * against an expected order. Each enabled tap on an unselected item marks it selected, stores its
 * tap index on the item and appends it to selectedAnswers. The cell is then rebound to show a
 * numbered badge, and the listener is told whether every option is now chosen. matchesAnswers
 * compares the tap sequence with a caller's list, and resetAnswers clears the item flags, the
 * counter and the list together. setOnAnswerListener must run before the first accepted tap.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.SingleClickListener
import app.util2.loadImage
import app.util2.setInvisible
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo

/**
 * 题型#15：按顺序点选图片选项
 */
class ExerciseType15Adapter(
    private val context: Context?,
    answerBeans: MutableList<ExerciseInfo.AnswerBean>,
    private val widthB: Float,
    private val heightB: Float
) : BaseQuickAdapter<ExerciseInfo.AnswerBean, BaseViewHolder>(R.layout.item_tf_type15, answerBeans) {
    /**
     * Indexed by an item's selected order, so the first tapped item gets the first badge, the
     * second tapped item the second, and so on.
     */
    private val optionDrawables = arrayOf(
        R.drawable.icon_tf_type15_options1,
        R.drawable.icon_tf_type15_options2,
        R.drawable.icon_tf_type15_options3,
        R.drawable.icon_tf_type15_options4,
        R.drawable.icon_tf_type15_options5,
        R.drawable.icon_tf_type15_options6
    )
    /**
     * Set from outside before binding; used as both width and height of each cell, and 0 until
     * set.
     */
    var itemSize = 0
    /**
     * Rises by one per accepted tap and returns to 0 only in resetAnswers.
     */
    private var selectedCount = 0
    private val selectedAnswers = arrayListOf<ExerciseInfo.AnswerBean>()
    /**
     * Click handlers do nothing while false, which is the starting value.
     */
    var enabled = false
    /**
     * lateinit, so an accepted tap before setOnAnswerListener throws when the listener is invoked.
     */
    private lateinit var listener:((complete: Boolean) -> Unit)

    override fun convert(helper: BaseViewHolder?, item: ExerciseInfo.AnswerBean?) {
        val imageView = helper!!.getView<ImageView>(R.id.iv)
        val pickImage = helper.getView<ImageView>(R.id.iv_mc)
        val rootView = helper.getView<ConstraintLayout>(R.id.cl_root)

        // Width and height both take itemSize, so every cell is square.
        val layoutParams = rootView.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        rootView.layoutParams = layoutParams

        val imageLayoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        // Margins scale with widthB and heightB; for example, widthB 2.0 gives 10 px start and
        // end, and heightB 1.5 gives 3 px top and 9 px bottom.
        imageLayoutParams.marginStart = (widthB * 5).toInt()
        imageLayoutParams.marginEnd = (widthB * 5).toInt()
        imageLayoutParams.topMargin = (heightB * 2).toInt()
        imageLayoutParams.bottomMargin = (heightB * 6).toInt()
        imageView.layoutParams = imageLayoutParams
        if (item != null) {
            //加载图片
            imageView.loadImage(context, item.getPic(), -1)
            //加载选中状态
            if (item.isSelected()) {
                // There are only six drawables, so item.getSelectedOrder() must be 0..5 or this
                // lookup throws.
                pickImage.setImageResource(optionDrawables[item.getSelectedOrder()])
                pickImage.setVisible()
            } else {
                // Invisible rather than gone, so the cell layout keeps the badge's space.
                pickImage.setInvisible()
            }
            rootView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!enabled) return
                    // A second tap on a selected item is ignored, so no item enters
                    // selectedAnswers twice.
                    if (!item.isSelected()) {
                        item.setSelected(true)
                        // setSelectedOrder receives the count before the increment: the first
                        // accepted tap passes 0, the second passes 1, and so on.
                        item.setSelectedOrder(selectedCount)
                        selectedCount++
                        selectedAnswers.add(item)
                        // Rebinding this row runs the isSelected branch above and shows the badge
                        // for the stored order.
                        notifyItemChanged(helper.layoutPosition)
                        // The listener gets true only when every item in data has isSelected() true.
                        listener.invoke(checkAllAnswered())
                    }
                }
            })
        }
    }

    /**
     * 检查所有选项是否已经都点击过
     */
    private fun checkAllAnswered(): Boolean {
        // An empty data list makes all() return true.
        return data.all { it.isSelected() }
    }

    /**
     * 对比答案
     */
    fun matchesAnswers(handleList: ArrayList<ExerciseInfo.AnswerBean>): Boolean {
        // selectedAnswers is kept in tap order, so handleList must give the getAudio() values in the
        // expected order. Any difference in length fails immediately.
        if (selectedAnswers.size != handleList.size) return false
        for (i in handleList.indices) {
            if (handleList[i].getAudio() != selectedAnswers[i].getAudio()) {
                return false
            }
        }
        return true
    }

    /**
     * 重置答案
     */
    fun resetAnswers() {
        selectedCount = 0
        selectedAnswers.clear()
        // Order -1 marks an item as untapped; notifyDataSetChanged rebinds every row so the badges
        // hide.
        data.forEach { it.setSelectedOrder(-1);it.setSelected(false) }
        notifyDataSetChanged()
    }

    fun setOnAnswerListener(listener: (complete: Boolean) -> Unit) {
        this.listener = listener
    }
}
