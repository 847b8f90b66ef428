/*
 * Binds a list of text answer options for a live exercise question. Each row shows a letter label,
 * the option text in the supplied typeface and, once results arrive, a share bar with its
 * percentage. A tap marks the option selected, locks further picks through the shared clickable
 * flag and posts its model_id, and a failed post reverts the pick. applyAnswers turns the answer
 * counts into per-item percentages and switches on showProgress, after which rows are drawn in the
 * neutral style with a bar coloured by model_validity. Bar width comes from the row width measured
 * after layout, multiplied by scale when orientation is 1.
 */
package com.galredex.pbook.activity.homeactivity.live.exercise

import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.sesame.ModelInfo
import com.galredex.pbook.bean.home.sesame.PushOptionsRequestBean

class Type2Adapter : BaseQuickAdapter<ModelInfo, BaseViewHolder> {
    //字体
    val fontFace: Typeface
    /**
     * Multiplier for margins and bar width, used only when orientation is 1.
     */
    private var scale = 0f
        private set
    /**
     * Last measured width of an item view in pixels. It stays 0 until a row has been laid out, so
     * a bind before that gives a zero-width bar.
     */
    private var totalWidth = 0
    /**
     * Only the value 1 selects the scaled layout; any other value uses the plain dimensions.
     */
    private var orientation = 0
        private set

    constructor(scale: Float, ori: Int, data: ArrayList<ModelInfo>?, fontFace: Typeface) : super(
        R.layout.item_live_exercise_type2,
        data
    ) {
        this.scale = scale
        this.orientation = ori

        this.fontFace = fontFace
    }

    //选项标签 A B C D ....
    private val optionLabels: Array<String> = arrayOf("A", "B", "C", "D", "E", "F", "G", "H")

    /**
     * Set only by applyAnswers and never cleared.
     */
    private var showProgress = false
    /**
     * Shared by all rows. It is cleared by a tap or by disableClicks, and restored only when the
     * post fails.
     */
    private var clickable = true //是否还能选择

    /**
     * The selection look is set first, then the results branch. With showProgress on, that branch
     * restores the neutral colours, so the user's pick is no longer highlighted and only the bar
     * colour marks the correct option.
     */
    override fun convert(holder: BaseViewHolder, info: ModelInfo?) {
        val cl: ConstraintLayout = holder.getView(R.id.cl)
        val v_progress: View = holder.getView(R.id.v_progress)
        val v_bg: View = holder.getView(R.id.v_bg)
        val tv_mark: TextView = holder.getView(R.id.tv_mark)
        val v_line: View = holder.getView(R.id.v_line)
        val tv_options: TextView = holder.getView(R.id.tv_options)
        val tv_progress: TextView = holder.getView(R.id.tv_progress)


        // A one-shot listener is added on each bind and removes itself after the first layout,
        // storing the row width. The width used during this bind is whatever an earlier layout
        // stored.
        val viewTreeObserver = holder.itemView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                totalWidth = holder.itemView.width
                holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        info?.let {
            tv_mark.text = optionLabels[holder.layoutPosition]
            tv_options.typeface = fontFace
            tv_options.text = info.model_text

            // v_progress is hidden in both branches; only the showProgress branch below makes it
            // visible.
            if (info.isSelected) {
                v_progress.visibility = View.GONE
                tv_mark.setTextColor(mContext.resources.getColor(R.color.white))
                tv_options.setTextColor(mContext.resources.getColor(R.color.white))
                v_line.setBackgroundColor(mContext.resources.getColor(R.color.white))
                v_bg.setBackgroundResource(R.drawable.bg_btn_radius_32px_ffdb33)
            } else {
                v_progress.visibility = View.GONE
                tv_mark.setTextColor(mContext.resources.getColor(R.color.pub_color_784c27))
                tv_options.setTextColor(mContext.resources.getColor(R.color.pub_color_784c27))
                v_line.setBackgroundColor(mContext.resources.getColor(R.color.pub_color_784c27))
                v_bg.setBackgroundResource(R.drawable.bg_radius_32px_f4f6f8_2px_dedede)
            }
            if (showProgress) {
                v_progress.visibility = View.VISIBLE
                tv_progress.visibility = View.VISIBLE
                v_bg.setBackgroundResource(R.drawable.bg_radius_32px_f4f6f8_2px_dedede)
                tv_mark.setTextColor(mContext.resources.getColor(R.color.pub_color_784c27))
                tv_options.setTextColor(mContext.resources.getColor(R.color.pub_color_784c27))
                v_line.setBackgroundColor(mContext.resources.getColor(R.color.pub_color_784c27))
                if ("1" == info.model_validity) {
                    v_progress.setBackgroundResource(R.drawable.bg_btn_radius_32px_74b965)
                } else {
                    v_progress.setBackgroundResource(R.drawable.bg_btn_radius_32px_ffdb33)
                }

                tv_progress.text = FormatUtils.formatPercent(info.percentage)
            } else {
                v_progress.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the percentage text's space in the row.
                tv_progress.visibility = View.INVISIBLE
            }

            // The listener is rebuilt on every bind with this row's info captured, so a tap acts
            // on the item now bound to the holder.
            cl.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!clickable) return
                    // Lock and mark before posting so a second tap is ignored. Redrawing only the
                    // tapped row is enough here, because unselected rows do not depend on
                    // clickable.
                    clickable = false
                    info.isSelected = true
                    notifyItemChanged(holder.layoutPosition)

                    //上报答案
                    CommonUtils.stringHelper
                        .postJson(PushOptionsRequestBean().also { it.model_id = info.model_id }) { status: String?, response: Response?, netBean: NetErrorBean?, extra: Any? ->
                            onResult(status, response, netBean, extra)
                        }
                }

                /**
                 * 请求结果回调
                 */
                private fun onResult(
                    status: String?,
                    response: Response?,
                    netBean: NetErrorBean?,
                    extra: Any?
                ) {
                    // Anything but a non-null response with rlt_code "00" undoes the pick and the
                    // lock, and redraws every row.
                    if (response != null && "00" == response.rlt_code) {
                    } else {
                        info.isSelected = false
                        clickable = true
                        notifyDataSetChanged()
                    }
                }
            })

            // Every margin and the bar width are scaled here. A 600 pixel row, a percentage of 0.5
            // and a scale of 0.8 give a 240 pixel bar.
            if (orientation == 1) {
                val params1 = tv_mark.layoutParams as LinearLayout.LayoutParams
                params1.setMarginStart((ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_20) * scale).toInt())
                tv_mark.layoutParams = params1
                val layoutParams2 = v_line.layoutParams as LinearLayout.LayoutParams
                layoutParams2.setMarginStart((ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_9) * scale).toInt())
                v_line.layoutParams = layoutParams2
                val linearLayout3 = tv_options.layoutParams as LinearLayout.LayoutParams
                linearLayout3.setMarginStart((ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_11) * scale).toInt())
                tv_options.layoutParams = linearLayout3
                val layoutParams4 = tv_progress.layoutParams as LinearLayout.LayoutParams
                layoutParams4.setMarginStart((ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_16) * scale).toInt())
                layoutParams4.setMarginEnd((ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_17) * scale).toInt())
                tv_progress.layoutParams = layoutParams4
                val layoutParams = v_progress.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = (totalWidth * info.percentage * scale).toInt()
                v_progress.layoutParams = layoutParams
            } else {
                // The same margins unscaled; the bar is totalWidth times percentage, so 600 and
                // 0.5 give 300 pixels.
                val params1 = tv_mark.layoutParams as LinearLayout.LayoutParams
                params1.setMarginStart(ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_20))
                tv_mark.layoutParams = params1
                val layoutParams2 = v_line.layoutParams as LinearLayout.LayoutParams
                layoutParams2.setMarginStart(ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_9))
                v_line.layoutParams = layoutParams2
                val linearLayout3 = tv_options.layoutParams as LinearLayout.LayoutParams
                linearLayout3.setMarginStart(ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_11))
                tv_options.layoutParams = linearLayout3
                val linear4 = tv_progress.layoutParams as LinearLayout.LayoutParams
                linear4.setMarginStart(ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_16))
                linear4.setMarginEnd(ScreenUtils.getDimenPixelSize(mContext, R.dimen.dp_17))
                tv_progress.layoutParams = linear4
                val layoutParams = v_progress.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = ((totalWidth * info.percentage).toInt())
                v_progress.layoutParams = layoutParams
            }
        }
    }

    /**
     * Rebinds all rows because both values are read only inside convert.
     */
    fun setOrientationAndScale(orientation: Int, scale: Float) {
        this.orientation = orientation
        this.scale = scale
        notifyDataSetChanged()
    }

    /**
     * Writes percentages into mData by index, so answer must follow the adapter's order and be no
     * longer than it. Counts 1, 1 and 2 give a total of 4. The first two take roundHalfUp(0.25),
     * and the last takes 1 minus their sum, so the shares total exactly 1.
     */
    fun applyAnswers(content: QuestionModel.CustomerMessageContent?) {
        // Null content or answers return before showProgress is set.
        val answer = content?.answer ?: return
        var total = 0
        for (item in answer) {
            total += FormatUtils.parseNonNegativeInt(item.count)
        }
        var used = 0.0
        for (i in answer.indices) {
            val distribution = if (total == 0) 0.0 else
                FormatUtils.roundHalfUp(FormatUtils.parseNonNegativeDouble(answer[i].count) / total)
            // With a total of 0, the last item falls to the else branch and gets 0.0 like the
            // rest, not 1 minus an empty sum.
            if (i == answer.size - 1 && total > 0) {
                mData[i].percentage = (1 - used)
            } else {
                mData[i].percentage = (distribution)
                used += distribution
            }
        }
        showProgress = (true)
        notifyDataSetChanged()
    }

    /**
     * Sets the flag without redrawing; rows look the same either way, and only taps stop working.
     */
    fun disableClicks() {
        clickable = false
    }
}
