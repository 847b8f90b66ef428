/*
 * Shows the answer options of one test question in a RecyclerView as text, image or audio cards,
 * chosen for the whole list by answerType. While answering, a tap marks one option, clears any
 * earlier mark, and reports it through OnItemSelectListener. On the marked card a commit button
 * passes its answerId to the setOnCommitListener lambda. In result mode the same cards show right
 * and wrong marks and ignore selection taps. All state sits in the AnswerInfo flags isSelected and
 * isPlaying, which the adapter changes in place on the caller's list before asking RecyclerView to
 * rebind the affected rows.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.util2.SingleClickListener
import app.util2.ScreenUtils
import app.util2.loadImage
import app.util2.setGone
import app.util2.setVisible

import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.bean.AnswerInfo
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.databinding.ItemAudioOpBinding
import com.galredex.pbook.databinding.ItemImageOpBinding
import com.galredex.pbook.databinding.ItemTextOpBinding

/**
 * answerList is the caller's own list and is edited in place, so the caller can read the selection
 * from it. answerMode "0" allows selection and shows the commit button, "2" shows results, and any
 * other value allows selection with no commit button. An itemMaxHeight of 0 or less leaves image
 * cards at their layout size.
 */
class MsTestAnswerAdapter(
    private val context: Context,
    private val answerType: String,
    private val answerList: ArrayList<AnswerInfo>,
    private var answerMode: String = "0",  //答案展示模式：0 答题（可提交），2 显示答题结果
    private var itemMaxHeight: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Set by setOnCommitListener; a commit tap before that reads an uninitialized lateinit and
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (String) -> Unit
    /**
     * May stay null, in which case selection changes are applied but not reported.
     */
    private var onItemSelectListener: OnItemSelectListener? = null

    /**
     * Option labels are picked by adapter position, so only positions 0 to 6 have a letter.
     */
    private val optionsArray = arrayOf("A", "B", "C", "D", "E", "F", "G")

    /**
     * Index of the selected option, or -1; rebuilt from the list by findAnswerSelectIndex before
     * each tap is handled.
     */
    private var preSelected: Int = -1
    private var audioListener: OnAudioItemClickListener? = null
    /**
     * Fixed once in init from answerMode; nothing in the adapter changes the two flags afterwards.
     */
    private var isShowCommit: Boolean = true
    private var isShowAnswerResult: Boolean = false

    init {
        isShowCommit = "0" == answerMode
        isShowAnswerResult = "2" == answerMode
    }

    /**
     * Called after a tap has moved the selection to a different option, with that option's
     * answerId.
     */
    interface OnItemSelectListener {
        fun onSelect(answerId: String)
    }

    /**
     * Besides being notified, this listener controls playback: audio cards only change their
     * playing state on tap when one is set.
     */
    fun setOnAudioItemClickListener(audioListener: OnAudioItemClickListener) {
        this.audioListener = audioListener
    }

    fun setOnCommitListener(listener: (answerId: String) -> Unit) {
        this.listener = listener
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }


    //先要查询，重置之前的状态。防止多个item同时选中
    private fun findAnswerSelectIndex(answerList: ArrayList<AnswerInfo>) {
        // Leaves preSelected at the last selected index, so the list is rescanned on each click in
        // case isSelected was changed outside the adapter. If nothing is selected, preSelected
        // is -1.
        preSelected = -1
        answerList.forEachIndexed { index, answerInfo ->
            if (answerInfo.isSelected) {
                preSelected = index
            }
        }
    }

    /**
     * Each branch sets every background, colour and visibility it uses in both modes, because
     * recycled holders keep whatever the previous row left on them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = answerList[position]
        when (holder) {
            is TextAnswerHolder -> {
                // Position 2 with answerText "Paris" shows "C. Paris".
                holder.tvOptions.text = optionsArray[position] + ". " + bean.answerText
                // Result colours: a selected right answer is green, a selected wrong answer red,
                // an unselected right answer green to reveal it, and any other option neutral
                // grey.
                if (isShowAnswerResult) {
                    holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_0e0e0e))
                    if (bean.isSelected) {
                        holder.ivResultStatus.setVisible()
                        if (bean.isCorrect) {  //正确
                            holder.ivResultStatus.setImageResource(R.drawable.icon_correct_small)
                            holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_506aa177_2px_6aa177)
                        } else {  //错误
                            holder.ivResultStatus.setImageResource(R.drawable.icon_error_small)
                            holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_50f75454_2px_f75454)
                        }
                    } else if (bean.isCorrect) {
                        holder.ivResultStatus.setVisible()
                        holder.ivResultStatus.setImageResource(R.drawable.icon_correct_small)
                        holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_506aa177_2px_6aa177)
                    } else {
                        holder.ivResultStatus.setGone()
                        holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_f6f6f6_2px_dcdcdc)
                    }
                    holder.tvCommit.setGone()
                } else {
                    // Answer mode: only the selected card is highlighted, and it alone can show
                    // the commit button, and only when answerMode was "0".
                    if (bean.isSelected) {
                        holder.tvOptions.setTextColor(Color.WHITE)
                        holder.llBase.setBackgroundResource(R.drawable.bg_btn_radius_32px_6aa177)
                        if (isShowCommit) {
                            holder.tvCommit.setVisible()
                        } else {
                            holder.tvCommit.setGone()
                        }
                    } else {
                        holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_0e0e0e))
                        holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_f6f6f6_2px_dcdcdc)
                        holder.tvCommit.setGone()
                    }
                    holder.ivResultStatus.setGone()
                }

                // Handles a selection tap; it is ignored in result mode and when the tapped option
                // is already the one selected.
                holder.llBase.setOnClickListener {
                    if (isShowAnswerResult) {
                        return@setOnClickListener
                    }

                    // The list is rescanned here rather than trusting preSelected, so flags set by
                    // the caller since the last tap are taken into account.
                    this@MsTestAnswerAdapter.findAnswerSelectIndex(answerList)
                    if (this.preSelected == position) {
                        return@setOnClickListener
                    }
                    // Clearing the old flag and rebinding its row keeps at most one option marked;
                    // selecting B after A rebinds rows 0 and 1.
                    if (preSelected != -1) {
                        answerList[preSelected].isSelected = false
                        notifyItemChanged(preSelected)
                    }
                    preSelected = position
                    bean.isSelected = true
                    notifyItemChanged(position)

                    // Fired only after the flags are updated, so the listener sees the new
                    // selection in answerList.
                    onItemSelectListener?.onSelect(bean.answerId)
                }

                // The commit button is only visible on the selected card, so the answerId sent
                // here is the current selection's.
                holder.tvCommit.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick() {
                        if (isShowAnswerResult) {
                            return
                        }
                        listener.invoke(bean.answerId)
                    }
                })
            }
            is ImageAnswerHolder -> {
                holder.iv.loadImage(context, bean.answerImage, -1)
                holder.tvOptions.text = optionsArray[position]
                // Same colour rules as text cards, drawn as a top overlay on the image (viewMc)
                // plus a matching bottom label background.
                if (isShowAnswerResult) {
                    if (bean.isSelected) {
                        holder.viewMc.setVisible()
                        holder.ivResultStatus.setVisible()
                        holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_0e0e0e))
                        if (bean.isCorrect) {  //正确
                            holder.ivResultStatus.setImageResource(R.drawable.icon_correct_small)
                            holder.viewMc.setBackgroundResource(R.drawable.bg_btn_t_radius_26px_506aa177_2px_6aa177)
                            holder.tvOptions.setBackgroundResource(R.drawable.bg_btn_b_radius_26px_506aa177_2px_6aa177)
                        } else {  //错误
                            holder.ivResultStatus.setImageResource(R.drawable.icon_error_small)
                            holder.viewMc.setBackgroundResource(R.drawable.bg_btn_t_radius_26px_50f75454_2px_f75454)
                            holder.tvOptions.setBackgroundResource(R.drawable.bg_btn_b_radius_26px_50f75454_2px_f75454)
                        }
                    } else if (bean.isCorrect) {
                        holder.viewMc.setVisible()
                        holder.ivResultStatus.setVisible()
                        holder.ivResultStatus.setImageResource(R.drawable.icon_correct_small)
                        holder.viewMc.setBackgroundResource(R.drawable.bg_btn_t_radius_26px_506aa177_2px_6aa177)
                        holder.tvOptions.setBackgroundResource(R.drawable.bg_btn_b_radius_26px_506aa177_2px_6aa177)
                    } else {
                        holder.viewMc.setGone()
                        holder.ivResultStatus.setGone()
                        holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_0e0e0e))
                        holder.tvOptions.setBackgroundResource(R.drawable.bg_btn_b_radius_26px_f6f6f6_2px_dcdcdc)
                    }
                    holder.tvCommit.setGone()
                } else {
                    // While answering, the overlay marks the selected image; unselected cards hide
                    // both the overlay and the commit button.
                    if (bean.isSelected) {
                        holder.viewMc.setVisible()
                        if (isShowCommit) {
                            holder.tvCommit.setVisible()
                        } else {
                            holder.tvCommit.setGone()
                        }
                        holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_f6f6f6))
                        holder.tvOptions.setBackgroundResource(R.drawable.bg_btn_b_radius_26px_6aa177_2px_dcdcdc)
                    } else {
                        holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_0e0e0e))
                        holder.tvOptions.setBackgroundResource(R.drawable.bg_btn_b_radius_26px_f6f6f6_2px_dcdcdc)
                        holder.tvCommit.setGone()
                        holder.viewMc.setGone()
                    }
                }

                // Same single-selection handling as for text cards.
                holder.llBase.setOnClickListener {
                    if (isShowAnswerResult) {
                        return@setOnClickListener
                    }

                    this@MsTestAnswerAdapter.findAnswerSelectIndex(answerList)
                    if (this.preSelected == position) {
                        return@setOnClickListener
                    }

                    if (preSelected != -1) {
                        answerList[preSelected].isSelected = false
                        notifyItemChanged(preSelected)
                    }
                    preSelected = position
                    bean.isSelected = true
                    notifyItemChanged(position)

                    onItemSelectListener?.onSelect(bean.answerId)
                }

                holder.tvCommit.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick() {
                        if (isShowAnswerResult) {
                            return
                        }
                        listener.invoke(bean.answerId)
                    }
                })
            }
            is AudioAnswerHolder -> {
                holder.tvOptions.text = optionsArray[position]
                // The speaker icon follows isPlaying in both modes, so audio can still be replayed
                // and animated while results are shown.
                if (isShowAnswerResult) {
                    if (bean.isPlaying) {
                        holder.ivAudio.setImageResource(R.drawable.anim_audio_op)
                        (holder.ivAudio.drawable as AnimationDrawable).start()
                    } else {
                        holder.ivAudio.setImageResource(R.drawable.icon_audio_op_00)
                    }
                    holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_0e0e0e))
                    if (bean.isSelected) {
                        holder.ivResultStatus.setVisible()
                        if (bean.isCorrect) {  //正确
                            holder.ivResultStatus.setImageResource(R.drawable.icon_correct_small)
                            holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_506aa177_2px_6aa177)
                        } else {  //错误
                            holder.ivResultStatus.setImageResource(R.drawable.icon_error_small)
                            holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_50f75454_2px_f75454)
                        }
                    } else if (bean.isCorrect) {
                        holder.ivResultStatus.setVisible()
                        holder.ivResultStatus.setImageResource(R.drawable.icon_correct_small)
                        holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_506aa177_2px_6aa177)
                    } else {
                        holder.ivResultStatus.setGone()
                        holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_f6f6f6_2px_dcdcdc)
                    }
                    holder.tvCommit.setGone()
                } else {
                    // A playing card shows the animated drawable and starts it; the cast relies on
                    // anim_audio_op being an animation-list.
                    if (bean.isPlaying) {
                        holder.ivAudio.setImageResource(R.drawable.anim_audio_op)
                        (holder.ivAudio.drawable as AnimationDrawable).start()
                    } else {
                        holder.ivAudio.setImageResource(R.drawable.icon_audio_op_01)
                    }
                    if (bean.isSelected) {
                        if (isShowCommit) {
                            holder.tvCommit.setVisible()
                        } else {
                            holder.tvCommit.setGone()
                        }
                        holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_f6f6f6))
                        holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_6aa177_2px_dcdcdc)
                    } else {
                        holder.tvCommit.setGone()
                        holder.ivAudio.setImageResource(R.drawable.icon_audio_op_00)
                        holder.tvOptions.setTextColor(context.resources.getColor(R.color.pub_color_0e0e0e))
                        holder.llBase.setBackgroundResource(R.drawable.bg_radius_32px_f6f6f6_2px_dcdcdc)
                    }
                    holder.ivResultStatus.setGone()
                }

                // Playback runs before the mode check, so audio cards react to taps in result mode
                // too, where only the selection part is skipped.
                holder.llBase.setOnClickListener {
                    if (null != audioListener) {
                        // Play flags are updated before the listener is called, so the tapped row
                        // shows as playing and every other row as stopped.
                        refreshAudioPlayStatus(position)
                        audioListener!!.audioItemClick(bean.answerAudio, position)
                    }

                    if (isShowAnswerResult) {
                        return@setOnClickListener
                    }

                    findAnswerSelectIndex(answerList)
                    if (preSelected == position) {
                        return@setOnClickListener
                    }

                    if (preSelected != -1) {
                        answerList[preSelected].isSelected = false
                        // refreshAudioPlayStatus has already cleared this flag; clearing it again
                        // keeps the old row stopped even without an audio listener.
                        answerList[preSelected].isPlaying = false
                        notifyItemChanged(preSelected)
                    }
                    preSelected = position
                    bean.isSelected = true
                    notifyItemChanged(position)

                    onItemSelectListener?.onSelect(bean.answerId)
                }

                // Same commit behaviour as for text cards.
                holder.tvCommit.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick() {
                        if (isShowAnswerResult) {
                            return
                        }
                        listener.invoke(bean.answerId)
                    }
                })
            }
        }

    }

    override fun getItemCount(): Int {
        return answerList.size
    }


    /**
     * viewType is not used: answerType "3" gives audio cards, "2" image cards, and any other value
     * text cards for every row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if ("3" == answerType) {
            val itemView = ItemAudioOpBinding.inflate(layoutInflater, parent, false)
            AudioAnswerHolder(itemView)
        } else if ("2" == answerType) {
            val itemView = ItemImageOpBinding.inflate(layoutInflater, parent, false)
            if (itemMaxHeight > 0) {
                // Card width is 0.73 of itemMaxHeight, and rate compares that width with 90dp;
                // with itemMaxHeight 360px and 90dp = 270px, width is 262 and rate is about 0.973.
                val rate: Double = itemMaxHeight * 0.73 / ScreenUtils.dpToPx(context, 90f)
                val params = itemView.root.layoutParams as ViewGroup.LayoutParams
                params.height = itemMaxHeight
                params.width = (itemMaxHeight * 0.73).toInt()
                // Kotlin's textSize setter takes sp, so the 16sp and 14sp base sizes become about
                // 15.6 and 13.6 at rate 0.973.
                itemView.optionsText.textSize = (16 * rate).toFloat()
                itemView.commitText.textSize = (14 * rate).toFloat()
                val params1 = itemView.commitText.layoutParams as ViewGroup.LayoutParams
                // The commit button scales by the same rate: 62dp x 28dp becomes about 181 x 81px
                // on that same 3x screen.
                params1.width = (ScreenUtils.dpToPx(context, 62f) * rate).toInt()
                params1.height = (ScreenUtils.dpToPx(context, 28f) * rate).toInt()
            }
            ImageAnswerHolder(itemView)
        } else {
            val itemView = ItemTextOpBinding.inflate(layoutInflater, parent, false)
            TextAnswerHolder(itemView)
        }
    }

    /**
     * Holds the views of a text option card; onBindViewHolder reaches them through these fields
     * only.
     */
    class TextAnswerHolder(binding: ItemTextOpBinding) : RecyclerView.ViewHolder(binding.root) {
        val llBase: ConstraintLayout = binding.rootAlias
        val tvOptions: TextView = binding.optionsText
        val tvCommit: TextView = binding.commitText
        val ivResultStatus: ImageView = binding.statusIcon
    }

    /**
     * Holds the views of an image option card; viewMc is the overlay used to mark selected and
     * result states.
     */
    class ImageAnswerHolder(binding: ItemImageOpBinding) : RecyclerView.ViewHolder(binding.root) {
        val llBase: ConstraintLayout = binding.container
        val fl: FrameLayout = binding.frameLayout
        val iv: RoundImageView = binding.image
        val viewMc: View = binding.mcView
        val tvCommit: TextView = binding.commitText
        val tvOptions: TextView = binding.optionsText
        val ivResultStatus: ImageView = binding.resultStatus
    }

    /**
     * Holds the views of an audio option card; ivAudio shows either a still icon or the playing
     * animation.
     */
    class AudioAnswerHolder(binding: ItemAudioOpBinding) : RecyclerView.ViewHolder(binding.root) {
        val llBase: ConstraintLayout = binding.layout
        val tvOptions: TextView = binding.tvOptions
        val tvCommit: TextView = binding.tvCommit
        val ivAudio: ImageView = binding.ivAudio
        val ivResultStatus: ImageView = binding.ivResultStatus
    }

    /**
     * Receives the tapped option's answerAudio, which may be null, and its position, so the host
     * can play it.
     */
    interface OnAudioItemClickListener {
        fun audioItemClick(audioUrl: String?, position: Int)
    }

    // 设置播放状态的方法
    fun refreshAudioPlayStatus(selectedPosition: Int) {
        // Only audio lists track playing state; the call does nothing for other answer types.
        if ("3" == answerType) {
            // 更新所有项的播放状态
            answerList.forEachIndexed { index, answerInfo ->
                answerInfo.isPlaying = index == selectedPosition
            }
            // The previously playing row is not tracked, so the whole list is rebound to stop its
            // animation.
            notifyDataSetChanged()  // 刷新整个data
        }
    }

    fun resetAudioPlayStatus() {
        // Stops every animation, for example when the host's player ends or the screen is left;
        // ignored for non-audio lists.
        if ("3" == answerType) {
            // 更新所有项的播放状态
            answerList.forEach {
                it.isPlaying = false
            }
            notifyDataSetChanged()
        }
    }
}
