/*
 * Renders a drama-game transcript as a RecyclerView list of header, narrator, picture, left voice,
 * right voice and footer rows, picking the row kind from each DramaBean's type string. The hosting
 * activity fills dataList through addItem and insertBeforeFooter, and both refresh every row. Each
 * bind method sets up its row from the bean and sends clicks to the DramaListener with the audio
 * path, the bind-time position, the icon view and a tag naming the row kind. Left voice rows ask
 * for auto-play once per bean, tracked by its played flag. insertBeforeFooter and footerVisible
 * both treat the last item in dataList as the footer.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.dramagame.ui.DramaGameDetailActivity
import com.galredex.pbook.activity.courseactivity.dramagame.utils.AudioDurationLoaderTools
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.customer.flowlayout.TagFlowLayout
import com.galredex.pbook.databinding.ItemDramaFooterBinding
import com.galredex.pbook.databinding.ItemDramaNarratorBinding
import com.galredex.pbook.databinding.ItemDramaPicBinding
import com.galredex.pbook.databinding.ItemDramaVoiceLeftBinding
import com.galredex.pbook.databinding.ItemDramaVoiceRightBinding
import com.galredex.pbook.databinding.LayoutDramaGameDetailHeaderBinding

import app.util2.CommonUtils

import learning.adapter.LearningTagAdapter

import drama.DramaBean

/**
 * rolePic and roleName describe the role the user played; they feed the header tags and the avatar
 * on every right voice row.
 */
class DramaGameDetailAdapter(
    val activity: DramaGameDetailActivity,
    private val rolePic:String?,
    private val roleName:String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Holds the rows in display order; it is public, so code that edits it directly must make its
     * own notify call.
     */
    val dataList = ArrayList<DramaBean>()
    /**
     * View type ids mirror the bean type strings: "0" maps to header 0 and "1" to "4" map to 1 to
     * 4, while footer 5 catches every other string.
     */
    private val narratorViewType = 1
    private val picViewType = 2
    private val voiceLeftViewType = 3
    private val voiceRightViewType = 4
    private val footerViewType = 5
    private val headerViewType = 0
    private val layoutInflater = LayoutInflater.from(activity)
    /**
     * One duration loader is shared by all voice rows of this adapter.
     */
    private val audioDurationLoader = AudioDurationLoaderTools(activity)
    /**
     * The type argument names the row kind that raised the call: "1" narrator, "3" left voice, "4"
     * right voice.
     */
    interface DramaListener{
        // 播放音频
        fun onVoiceClick(audioPath:String?, position:Int, icon: ImageView, type:String)
        // Raised only from bindVoiceLeft, during binding rather than from a click, the first time
        // a bean with audio is shown.
        fun onVoiceAutoPlay(audioPath:String?, position:Int, icon: ImageView, type:String)
        // 底部提示点击
        fun onPromptReset()
    }
    var listener:DramaListener?=null
    fun setOnDramaListener(l: DramaListener) {
        listener = l
    }
    /**
     * Null beans are ignored; otherwise the bean is appended and every row rebinds.
     */
    fun addItem(bean: DramaBean?) {
        bean?:return
        dataList.add(bean)
        notifyDataSetChanged()
    }
    /**
     * Inserts at size - 1 so the footer stays last. Example: with header, two lines and footer
     * (size 4) the bean lands at index 3 and the footer moves to 4. On an empty list the index is
     * -1 and ArrayList.add throws IndexOutOfBoundsException, so a footer must already be present.
     */
    fun insertBeforeFooter(bean: DramaBean?) {
        bean?:return
        dataList.add(dataList.size-1,bean)
        notifyDataSetChanged()
    }
    /**
     * Starts false; setting it rebinds only the last position, which is where bindFooter expects
     * the footer to be.
     */
    var footerVisible: Boolean = false //隐藏
        set(value) {
            field = value
            notifyItemChanged(dataList.size -1)
        }
    /**
     * Any type outside "0" to "4", null included, is shown as the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when(dataList[position].type) {
            "0"->{
                headerViewType
            }
            "1"->{
                narratorViewType
            }
            "2"->{
                picViewType
            }
            "3"->{
                voiceLeftViewType
            }
            "4"->{
                voiceRightViewType
            }
            else->{ // footer
                footerViewType
            }
        }
    }

    /**
     * Dispatches on the holder class made by onCreateViewHolder, so the holder kind matches the
     * view type of that position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        if (viewHolder is HeaderViewHolder) {
            bindHeader(viewHolder, position, bean)
        }else if (viewHolder is DramaNarratorViewHolder) {
            bindNarrator(viewHolder, position, bean)
        }else if (viewHolder is DramaPicViewHolder) {
            bindPic(viewHolder, position, bean)
        }else if (viewHolder is DramaVoiceLeftViewHolder) {
            bindVoiceLeft(viewHolder, position, bean)
        }else if (viewHolder is DramaVoiceRightViewHolder) {
            bindVoiceRight(viewHolder, position, bean)
        }else if (viewHolder is DramaFooterViewHolder) {
            bindFooter(viewHolder, position, bean)
        }
    }

    /**
     * Inflates each layout through view binding but keeps only the root; the holders then look
     * their views up by id.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            headerViewType->{
                HeaderViewHolder(LayoutDramaGameDetailHeaderBinding.inflate(layoutInflater, viewGroup, false).root)
            }
            narratorViewType->{
                DramaNarratorViewHolder(ItemDramaNarratorBinding.inflate(layoutInflater, viewGroup, false).root)
            }
            picViewType->{
                DramaPicViewHolder(ItemDramaPicBinding.inflate(layoutInflater, viewGroup, false).root)
            }
            voiceLeftViewType->{
                DramaVoiceLeftViewHolder(ItemDramaVoiceLeftBinding.inflate(layoutInflater, viewGroup, false).root)
            }
            voiceRightViewType->{
                DramaVoiceRightViewHolder(ItemDramaVoiceRightBinding.inflate(layoutInflater, viewGroup, false).root)
            }
            else->{ // footerViewType
                DramaFooterViewHolder(ItemDramaFooterBinding.inflate(layoutInflater, viewGroup, false).root)
            }
        }
    }

    /**
     * Builds eight tag strings, fixed phrases with the role picture and role name placed in them
     * (empty when null), and hands them to a new LearningTagAdapter with zero tag margins.
     * Position and bean are not used, so every header looks the same.
     */
    private fun bindHeader(holder: HeaderViewHolder, position:Int, bean: DramaBean) {
        val labels = mutableListOf("你扮演了", rolePic?:"", roleName?:"", "，回忆", "ta都", "讲了", "些什", "么?")
        holder.tagFlowLayout.setTagMargin(0,0,0,0)
        holder.tagFlowLayout.adapter = LearningTagAdapter(activity, labels)
    }

    /**
     * With no audio the line is centred and the speaker icon hidden. A click still calls
     * onVoiceClick with the possibly empty audio and type "1".
     */
    private fun bindNarrator(holder: DramaNarratorViewHolder, position:Int, bean: DramaBean) {
        holder.tvNarrator.text = bean.text
        if (bean.audio?.isNotEmpty() == true) {
            holder.llBase.gravity = Gravity.START
            holder.ivSpeaker.visibility = View.VISIBLE
        } else {
            holder.llBase.gravity = Gravity.CENTER_HORIZONTAL
            holder.ivSpeaker.visibility = View.GONE
        }
        holder.llBase.setOnClickListener{
            // position is the one captured at this bind; each insert rebinds all rows through
            // notifyDataSetChanged, so it matches the row's current index.
            listener?.onVoiceClick(bean.audio, position, holder.ivSpeaker, "1")
        }
    }

    /**
     * An empty or null pic shows the bundled placeholder instead of loading an image.
     */
    private fun bindPic(holder: DramaPicViewHolder, position:Int, bean: DramaBean) {
        if (!TextUtils.isEmpty(bean.pic)) {
            CommonUtils.loadImageWithSizes(activity, holder.iv, bean?.pic, -1)
        } else {
            holder.iv.setImageResource(R.drawable.default_glide_load3)
        }
    }

    private fun bindVoiceLeft(holder: DramaVoiceLeftViewHolder, position:Int, bean: DramaBean) {
        // 是否显示文字
        if (bean.selected) {
            holder.tvTranslation.visibility = View.VISIBLE
        } else {
            holder.tvTranslation.visibility = View.GONE
        }
        // 主动要求播放
        if (!bean.played) {
            // played is set right after the request, so later rebinds from scrolling fall through
            // to the idle icon. A bean with no audio is never marked played and keeps taking the
            // idle-icon branch.
            if (!bean.audio.isNullOrEmpty()) {
                listener?.onVoiceAutoPlay(bean.audio, position, holder.ivVoice, "3")
                bean.played = true
            } else {
                holder.ivVoice.setImageResource(R.drawable.icon_voice_play3)
            }
        } else {
            holder.ivVoice.setImageResource(R.drawable.icon_voice_play3)
        }
        // 文字
        holder.tvTranslation.text = bean.text
        // 时长
        holder.tvVoiceTime.tag = bean.audio
        audioDurationLoader.showDuration(bean.audio,holder.tvVoiceTime,holder.vMessageBg)
        // 头像
        if (!TextUtils.isEmpty(bean.avatar)) {
            CommonUtils.loadImageWithSizes(activity, holder.ivUser, bean?.avatar, -1)
        } else {
            holder.ivUser.setImageResource(R.drawable.default_glide_load3)
        }
        holder.tvToText.setOnClickListener{
            // selected is stored on the bean, so the translation stays visible when the row is
            // recycled and bound again.
            bean.selected = true
            // Rebinding this row runs the auto-play check again; the played flag keeps it from
            // starting playback a second time.
            notifyItemChanged(position)
        }
        holder.vMessageBg.setOnClickListener{
            listener?.onVoiceClick(bean.audio, position, holder.ivVoice, "3")
        }
    }

    /**
     * Shows bean.score as three apples: "1", "2" or "3" turn that many red from the left, so "2"
     * gives red, red, gray. Any other value, null included, leaves all three gray.
     */
    private fun bindVoiceRight(holder: DramaVoiceRightViewHolder, position:Int, bean: DramaBean) {
        when(bean.score){
            "1"->{
                holder.ivApple1.setImageResource(R.drawable.memrlt_red2)
                holder.ivApple2.setImageResource(R.drawable.memrlt_gray2)
                holder.ivApple3.setImageResource(R.drawable.memrlt_gray2)
            }
            "2"->{
                holder.ivApple1.setImageResource(R.drawable.memrlt_red2)
                holder.ivApple2.setImageResource(R.drawable.memrlt_red2)
                holder.ivApple3.setImageResource(R.drawable.memrlt_gray2)
            }
            "3"->{
                holder.ivApple1.setImageResource(R.drawable.memrlt_red2)
                holder.ivApple2.setImageResource(R.drawable.memrlt_red2)
                holder.ivApple3.setImageResource(R.drawable.memrlt_red2)

            }
            else->{
                holder.ivApple1.setImageResource(R.drawable.memrlt_gray2)
                holder.ivApple2.setImageResource(R.drawable.memrlt_gray2)
                holder.ivApple3.setImageResource(R.drawable.memrlt_gray2)

            }
        }
        holder.tvVoiceTime.tag = bean.audio
        audioDurationLoader.showDuration(bean.audio,holder.tvVoiceTime,holder.vMessageBg)
        //加载角色头像
        if (!TextUtils.isEmpty(rolePic)) {
            CommonUtils.loadImageWithSizes(activity, holder.ivUser, rolePic, -1)
        } else {
            holder.ivUser.setImageResource(R.drawable.default_glide_load3)
        }
        holder.vMessageBg.setOnClickListener{
            listener?.onVoiceClick(bean.audio, position, holder.ivVoice, "4")
        }
    }

    private fun bindFooter(holder: DramaFooterViewHolder, position:Int, bean: DramaBean) {
        // INVISIBLE rather than GONE keeps the footer's space, so the list height stays the same
        // when the prompt is toggled.
        if (footerVisible) {
            holder.llPrompt.visibility = View.VISIBLE
        } else {
            holder.llPrompt.visibility = View.INVISIBLE
        }
        holder.llPrompt.setOnClickListener{
            listener?.onPromptReset()
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * Each holder looks up its views once when it is created; the bind methods only update them.
     */
    class HeaderViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val tagFlowLayout = itemView.findViewById<TagFlowLayout>(R.id.tfl)
    }
    class DramaNarratorViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val llBase = itemView.findViewById<LinearLayout>(R.id.ll_base)
        val tvNarrator = itemView.findViewById<TextView>(R.id.tv_narrator)
        val ivSpeaker = itemView.findViewById<ImageView>(R.id.iv_speaker)
    }
    class DramaPicViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val iv = itemView.findViewById<RoundImageView>(R.id.iv)
    }
    class DramaVoiceLeftViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val ivUser = itemView.findViewById<RoundImageView>(R.id.iv_user)
        val vMessageBg = itemView.findViewById<View>(R.id.v_message_bg)
        val ivVoice = itemView.findViewById<ImageView>(R.id.iv_voice)
        val tvVoiceTime = itemView.findViewById<TextView>(R.id.tv_voice_time)
        val tvToText = itemView.findViewById<TextView>(R.id.tv_to_text)
        val tvTranslation = itemView.findViewById<TextView>(R.id.tv_translation)
    }
    class DramaVoiceRightViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val ivUser = itemView.findViewById<RoundImageView>(R.id.iv_user)
        val vMessageBg = itemView.findViewById<View>(R.id.v_message_bg)
        val ivVoice = itemView.findViewById<ImageView>(R.id.iv_voice)
        val tvVoiceTime = itemView.findViewById<TextView>(R.id.tv_voice_time)
        val ivApple1 = itemView.findViewById<ImageView>(R.id.iv_apple1)
        val ivApple2 = itemView.findViewById<ImageView>(R.id.iv_apple2)
        val ivApple3 = itemView.findViewById<ImageView>(R.id.iv_apple3)
    }
    class DramaFooterViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val llPrompt = itemView.findViewById<LinearLayout>(R.id.ll_prompt)
    }
}
