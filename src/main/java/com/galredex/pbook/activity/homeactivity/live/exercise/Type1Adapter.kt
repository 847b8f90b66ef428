/*
 * Binds a grid of picture answer options for a live exercise question, sizing each image square to
 * itemWidth and labelling it by position. A tap marks one option selected, locks further picks
 * through the shared clickable flag, and posts the chosen model_id. A null response or one whose
 * rlt_code is not "00" undoes both. Once applyAnswers has filled each item's percentage from the
 * answer counts, showProgress makes every later bind draw a share bar and style options by
 * model_validity.
 */
package com.galredex.pbook.activity.homeactivity.live.exercise

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.SingleClickListener
import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.sesame.ModelInfo
import com.galredex.pbook.bean.home.sesame.PushOptionsRequestBean
import com.galredex.pbook.customer.RoundImageView

class Type1Adapter : BaseQuickAdapter<ModelInfo, BaseViewHolder> {
    /**
     * Side length in pixels of each square option image, and also the full length of the share bar
     * at a percentage of 1.
     */
    private var itemWidth = 0
    //选项标签 A B C D ....
    private val optionLabels: Array<String> = arrayOf("A", "B", "C", "D", "E", "F", "G", "H")

    constructor(mItemWidth: Int, answer: ArrayList<ModelInfo>?) : super(
        R.layout.item_live_exercise_type1,
        answer
    ) {
        this.itemWidth = mItemWidth
    }

    /**
     * Set only by applyAnswers, and never cleared; from then on every bind shows the result
     * overlay.
     */
    private var showProgress = false
    /**
     * Shared by all rows. It is cleared by the first tap or by disableClicks, and restored only
     * when the post fails.
     */
    private var clickable = true //是否还能选择

    /**
     * Selection styling is applied first and the results branch afterwards. With showProgress on,
     * a correct option's icon and colours replace the selection look, and a wrong one gets the
     * mask even if the user picked it.
     */
    override fun convert(holder: BaseViewHolder, info: ModelInfo?) {
        val ll_progress: RelativeLayout = holder.getView(R.id.ll_progress)

        val v_progress: View = holder.getView(R.id.v_progress)
        val tv_progress: TextView = holder.getView(R.id.tv_progress)


        val iv_home: RoundImageView = holder.getView(R.id.iv_home)
        val iv_select: ImageView = holder.getView(R.id.iv_select)

        val iv_mark: ImageView = holder.getView(R.id.iv_mark)
        val tv_mark: TextView = holder.getView(R.id.tv_mark)

        val v_mask: View = holder.getView(R.id.v_mask)

        // The image is forced square on every bind, so recycled holders pick up a width changed
        // through setItemWidth.
        val layoutParams: ViewGroup.LayoutParams = iv_home.layoutParams
        layoutParams.height = itemWidth
        layoutParams.width = itemWidth
        iv_home.layoutParams = layoutParams

        info?.let {
            CommonUtils.loadImageWithSizes(mContext, iv_home, info.model_picUrl, -1)
            tv_mark.text = optionLabels.get(holder.layoutPosition)

            if (info.isSelected) {
                v_mask.visibility = View.GONE
                iv_select.visibility = View.VISIBLE
                iv_select.setImageResource(R.drawable.icon_user_select)

                iv_home.borderColor = Color.parseColor("#FFDB33")
                iv_mark.setImageResource(R.drawable.bg_user_options_mark)
                tv_mark.setTextColor(mContext.resources.getColor(R.color.white))
            } else {
                // Unselected options are masked once choosing is locked, which greys out the rest
                // after a pick.
                if (clickable) {
                    v_mask.visibility = View.GONE
                } else {
                    v_mask.visibility = View.VISIBLE
                }
                iv_select.visibility = View.GONE
                iv_home.borderColor = mContext.resources.getColor(R.color.white)
                iv_mark.setImageResource(R.drawable.bg_default_options_mark)
                tv_mark.setTextColor(mContext.resources.getColor(R.color.pub_color_1b1b1b))
            }
            if (showProgress) {
                ll_progress.visibility = View.VISIBLE

                val layoutParams1 = v_progress.layoutParams as RelativeLayout.LayoutParams
                // Bar width scales with the share: an itemWidth of 300 and a percentage of 0.25
                // give 75 pixels.
                layoutParams1.width = (itemWidth * info.percentage).toInt()
                v_progress.layoutParams = layoutParams1

                tv_progress.text = FormatUtils.formatPercent(info.percentage)

                if ("1" == info.model_validity) {
                    //正确
                    v_mask.visibility = View.GONE
                    iv_select.visibility = View.VISIBLE
                    iv_select.setImageResource(R.drawable.icon_correct_select)
                    iv_home.borderColor = Color.parseColor("#74B965")
                    iv_mark.setImageResource(R.drawable.bg_correct_options_mark)
                    tv_mark.setTextColor(mContext.resources.getColor(R.color.white))
                    v_progress.setBackgroundResource(R.drawable.bg_radius_5px_74b965_2px_ffffff)
                } else {
                    //错误
                    v_mask.visibility = View.VISIBLE
                    v_progress.setBackgroundResource(R.drawable.bg_radius_5px_ffdb33_2px_ffffff)
                }
            } else {
                ll_progress.visibility = View.GONE
            }
            // The listener is replaced on each bind and captures this row's info, so a tap acts on
            // the item currently bound to the holder.
            iv_home.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    if (!clickable) return
                    // Locking and marking happen before the request, so a second tap on any option
                    // is ignored while it is pending. The full rebind then masks every other
                    // option.
                    clickable = false
                    info.isSelected = true
                    notifyDataSetChanged()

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
                    // Only a non-null response with rlt_code "00" keeps the choice. Anything else
                    // rolls back the selection and the lock, and redraws all rows.
                    if (response != null && "00" == response.rlt_code) {
                    } else {
                        info.isSelected = false
                        clickable = true
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    /**
     * Writes percentages into mData by index, so answer must list options in the adapter's order
     * and have no more entries than it. Counts 1, 1 and 2 give a total of 4. The first two items
     * get roundHalfUp(0.25) each, and the last gets 1 minus their sum, so the shares add to 1
     * whatever the rounding did. With a total of 0, every share is 0.0 and no division happens.
     */
    fun applyAnswers(content: QuestionModel.CustomerMessageContent?) {
        // A null content or answer list returns before showProgress is set, so the overlay stays
        // off.
        val answer = content?.answer ?: return
        var total = 0
        for (item in answer) {
            total += FormatUtils.parseNonNegativeInt(item.count)
        }
        var used = 0.0
        for (i in answer.indices) {
            val distribution = if (total == 0) 0.0 else
                FormatUtils.roundHalfUp(FormatUtils.parseNonNegativeDouble(answer[i].count) / total)
            if (i == answer.size - 1) {
                mData[i].percentage = if (total == 0) 0.0 else (1 - used)
            } else {
                mData[i].percentage = (distribution)
                used += distribution
            }
        }
        showProgress = (true)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row because both the square size and the bar length are read from itemWidth
     * inside convert.
     */
    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    /**
     * Only flips the flag without a notify, so the mask on unselected options appears at the next
     * rebind.
     */
    fun disableClicks() {
        clickable = false
    }
}
