/*
 * Binds each QuestionsInfo row to a card that shows its 1-based position, type, text and publish
 * state, and asks for confirmation before publishing. A confirmed publish changes the row's
 * ModelInfo, redraws that row and the row after it, and passes the model id to the listener from
 * setOnPublishListener. That listener must be set before any publish is confirmed.
 */
package com.galredex.pbook.activity.homeactivity.live.exercise

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.pedant.SweetAlert.SweetAlertDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.live.bean.QuestionsInfo

import app.util2.SingleClickListener

class AskQuestionsAdapter(questions: ArrayList<QuestionsInfo>?) :
    BaseQuickAdapter<QuestionsInfo, BaseViewHolder>(R.layout.item_live_ask_questions, questions) {

    /**
     * Set only through setOnPublishListener; because it is lateinit, invoking it before that
     * throws.
     */
    private lateinit var listener: (String) -> Unit

    override fun convert(holder: BaseViewHolder?, item: QuestionsInfo?) {
        val base = holder!!.getView<ConstraintLayout>(R.id.base)
        val tv_position = holder.getView<TextView>(R.id.tv_position)
        val tv_type = holder.getView<TextView>(R.id.tv_type)
        val tv_desc = holder.getView<TextView>(R.id.tv_desc)
        val tv_publish = holder.getView<TextView>(R.id.tv_publish)
        val v_mc = holder.getView<View>(R.id.v_mc)

        // Rows whose questions is null are skipped entirely, so a recycled view keeps whatever it
        // showed before.
        if (item?.questions != null) {
            // Numbering is 1-based: the row at layout position 0 shows 1.
            tv_position.text = (holder.layoutPosition + 1).toString()
            tv_type.text = item.questions!!.model_name
            tv_desc.text = item.questions!!.model_text
            // Published rows switch the button background and show v_mc over the card; unpublished
            // rows hide v_mc.
            if (item.questions!!.isPublish) {
                tv_publish.setBackgroundResource(R.drawable.bg_btn_radius_9px_507d7d7d)
                v_mc.visibility = View.VISIBLE
                tv_publish.text = "已发布"
            } else {
                tv_publish.setBackgroundResource(R.drawable.bg_btn_radius_9px_ff9800)
                v_mc.visibility = View.GONE
                tv_publish.text = "发布"
            }


            //如果不是第一个，则看前一个是否已发布
            if (holder.layoutPosition > 0) {
                // The border reflects whether the previous row is published; a previous row
                // without questions counts as not published.
                val beforeItem = mData.get(holder.layoutPosition - 1)
                // Example: if row 2 is published, row 3 gets the bordered background, while row 2
                // gets it only if row 1 is published.
                if (beforeItem.questions?.isPublish == true) {
                    //之前发布过，则设置边框
                    base.setBackgroundResource(R.drawable.bg_radius_9px_ffffff_2px_ff9800)
                } else {
                    base.setBackgroundResource(R.drawable.bg_btn_radius_9px_ffffff)
                }
            } else {
                // The first row has no row before it, so it always uses the plain background.
                base.setBackgroundResource(R.drawable.bg_btn_radius_9px_ffffff)
            }

            // The listener reads holder.layoutPosition when the dialog is confirmed, not at bind
            // time, so it targets the row's current position.
            tv_publish.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    SweetAlertDialog(mContext, 3)
                        .setTitleText("确认发布？")
                        .setContentText("")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener { sweetAlertDialog ->
                            sweetAlertDialog.cancel()

                            // Later binds read this same ModelInfo, so the published state
                            // survives rebinding and re-creating the adapter.
                            item.questions!!.isPublish = true
                            notifyItemChanged(holder.layoutPosition)
                            // The next row is refreshed too because its border depends on this
                            // row; the last row has no next row. Example: confirming row 0 of
                            // three refreshes rows 0 and 1.
                            if (holder.layoutPosition != (mData.size - 1)) {
                                notifyItemChanged(holder.layoutPosition + 1)
                            }

                            // The id is passed only after the UI is updated; what publishing does
                            // beyond that is left to the listener.
                            listener.invoke(item.questions!!.model_id)
                        }
                        .show()
                }
            })
        }

    }

    fun setOnPublishListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
