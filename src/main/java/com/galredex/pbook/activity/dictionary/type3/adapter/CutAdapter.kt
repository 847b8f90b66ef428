/*
 * Lays out a sentence as a row of CutItem cells. Type "2" cells are cut points drawn as an icon,
 * type "3" cells show blank padding, and any other type shows its text. How a cut point looks
 * depends on the item's done, selected and break-line flags and on two adapter-wide settings,
 * textSize and inCutMode. The activity changes items through updateItem, setItemSelected,
 * clearSelectedItems and resetAll, and each of these rebinds the rows it touched. startCutMode
 * plays a fade-in on unfinished break-line cut points, and each fade clears inCutMode when it
 * ends.
 */
package com.galredex.pbook.activity.dictionary.type3.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.androidanimations.library.YoYo
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.type3.LexiconType3Activity
import model.CutItem
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible

class CutAdapter(private val context: LexiconType3Activity, private val answerList: ArrayList<CutItem>, val size: Int) :
    BaseQuickAdapter<CutItem, BaseViewHolder>(R.layout.item_cut_word, answerList) {

    /**
     * 0 means the layout's own size is kept; convert applies only positive values.
     */
    private var textSize = 0F
    /**
     * Set by startCutMode; cleared by resetAll or when a fade-in animation ends.
     */
    private var inCutMode = false

    override fun convert(helper: BaseViewHolder, item: CutItem) {
        val tvOfText = helper.getView<TextView>(R.id.tv)
        val ivOfText = helper.getView<ImageView>(R.id.iv)
        val clp = ivOfText.layoutParams as ConstraintLayout.LayoutParams
        // Views are recycled, so margins are reset on every bind; otherwise a text cell reusing a
        // cut-point view would keep its margins of 5.
        clp.marginStart = 0
        clp.marginEnd = 0
        if (textSize > 0) {
            tvOfText.textSize = textSize
        }
        tvOfText.typeface = context.typeFace
        when (item.getType()) {
            "2" -> {
                val lp = ivOfText.layoutParams as ConstraintLayout.LayoutParams
                // Layout-param margins are in pixels, so these are 5 px, not dp.
                lp.marginStart = 5
                lp.marginEnd = 5
                tvOfText.setGone()
                if (inCutMode) {
                    if (item.isDone()) {
                        ivOfText.setVisible()
                        ivOfText.setImageResource(R.drawable.icon_cut_true)
                    } else {
                        ivOfText.setImageResource(R.drawable.icon_cut_false)
                        if (item.getBreakLine()) {
                            ivOfText.setVisible()
                            // The duration grows with size: for example, size 3 gives 500 + 200 ×
                            // 3 = 1100 ms.
                            YoYo.with(FadeInAnimator())
                                .duration(500 + 200 * size.toLong())
                                .onEnd {
                                    // Whichever fade ends first turns cut mode off for the whole
                                    // adapter. That row is then rebound through the normal branch,
                                    // where an unfinished cut point shows only if it is selected.
                                    inCutMode = false
                                    notifyItemChanged(helper.layoutPosition)
                                }
                                .playOn(ivOfText)
                        } else {
                            ivOfText.setInvisible()
                        }
                    }
                } else {
                    if (item.isDone()) {
                        ivOfText.setVisible()
                        ivOfText.setImageResource(R.drawable.icon_cut_true)
                    } else {
                        ivOfText.setImageResource(R.drawable.icon_cut_false)
                        if (item.isSelected()) {
                            ivOfText.setVisible()
                        } else {
                            ivOfText.setInvisible()
                        }
                    }
                }

            }
            "3" -> {
                ivOfText.setInvisible()
                tvOfText.setVisible()
                // Five spaces keep the cell the width of some text while showing nothing.
                tvOfText.setText("     ")
            }
            else -> {
                ivOfText.setInvisible()
                tvOfText.setVisible()
                tvOfText.setText(item.getText())
            }
        }
    }

    fun startCutMode() {
        inCutMode = true
        // Only unfinished break-line cut points are rebound here. Any other row that is rebound
        // while inCutMode is still true also takes the cut-mode branch.
        data.forEachIndexed { index, item ->
            if (item.getType() == "2") {
                if (item.getBreakLine() && !item.isDone()) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * position must be a valid index into data, since there is no bounds check; b becomes the done
     * flag.
     */
    fun updateItem(position: Int, select_ans_id: Int, b: Boolean) {
        val item = data[position]
        item.setDone(b)
        item.setSelectAnsId(select_ans_id)
        notifyItemChanged(position)
    }

    /**
     * 清除所有选中状态
     */
    fun clearSelectedItems() {
        // Only selected type "2" rows are cleared and rebound, so untouched rows are not redrawn.
        data.forEachIndexed { index, cutItem ->
            if (cutItem.getType() == "2") {
                if (cutItem.isSelected()) {
                    cutItem.setSelected(false)
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        // A full refresh is needed because the size applies to every cell.
        notifyDataSetChanged()
    }

    fun setItemSelected(position: Int, selected: Boolean) {
        data[position].setSelected(selected)
        notifyItemChanged(position)
    }

    /**
     * Clears done and selected on every item, whatever its type, and leaves cut mode. Each item's
     * selected answer id is not reset.
     */
    fun resetAll() {
        inCutMode = false
        data.forEach { cutItem ->
            cutItem.setDone(false)
            cutItem.setSelected(false)
        }
        notifyDataSetChanged()
    }

    fun isItemDone(position: Int): Boolean {
        return data[position].isDone()
    }

}
