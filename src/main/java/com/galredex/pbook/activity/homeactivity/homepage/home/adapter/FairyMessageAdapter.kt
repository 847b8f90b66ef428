/*
 * Renders a chat-style conversation from FairyMessageBean items, using the message bubble layout
 * for TYPE_MESSAGE and the avatar layout for TYPE_PICTURE. Message text has every '#' replaced by
 * replacement and coloured, and gets a speaker icon appended when the item carries audio, with the
 * icon frame chosen by playIndex. item.type decides the bubble's side, shape and entry animation.
 * animationEnabled gates all animations; updatePlayIndex switches it off, and nothing in this
 * class switches it back on. A tap on an untyped bubble forwards its text to the ContentListener
 * set through setOnContentListener.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galredex.pbook.tools.UserSession
import app.util2.ScreenUtils
import app.util2.isNotNullOrEmpty
import app.util2.loadImage
import app.util2.setCornerBackground
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.androidanimations.library.YoYo
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.FairyMessageBean
import com.galredex.pbook.entity.LoginBackVo
import com.daimajia.androidanimations.library.bouncing_entrances.BounceInAnimator
import com.daimajia.androidanimations.library.fading_entrances.FadeInRightAnimator
import com.daimajia.androidanimations.library.fading_entrances.FadeInUpAnimator

class FairyMessageAdapter(val context: FragmentActivity) :
    BaseMultiItemQuickAdapter<FairyMessageBean, BaseViewHolder>(null) {
    /**
     * Read once when the adapter is built; the user avatar in picture rows comes from this
     * snapshot.
     */
    private val loginInfo: LoginBackVo = UserSession.getLoginInfo()
    private var contentListener: ContentListener? = null
    /**
     * Must be set before any message containing '#' is bound, because convert dereferences it with
     * !!.
     */
    var replacement: String? = null
    var animationEnabled = true

    /**
     * Each bean's item type must be one of these two keys, or BaseMultiItemQuickAdapter has no
     * layout to inflate for it.
     */
    init {
        addItemType(TYPE_MESSAGE, R.layout.item_fairy_message)
        addItemType(TYPE_PICTURE, R.layout.item_profile_picture)
    }

    override fun convert(holder: BaseViewHolder?, item: FairyMessageBean) {
        when (holder!!.itemViewType) {
            TYPE_MESSAGE -> {
                val tvMessage = holder.getView<TextView>(R.id.tv_message)
                val tvBase = holder.getView<RelativeLayout>(R.id.tvBase)
                if (item.content.isNotNullOrEmpty()) {
                    if (item.content!!.contains("#")) {
                        //有#去替换
                        val contentNew = if (item.messageAudio.isNotNullOrEmpty()) {
                            // The two trailing spaces reserve room for the speaker icon span set
                            // further down.
                            item.content!!.replace("#", replacement!!) + "  "
                        } else {
                            item.content!!.replace("#", replacement!!)
                        }
                        val spannableString = SpannableStringBuilder(contentNew)
                        // Colour positions come from the original content, shifted by the length
                        // change of earlier replacements. Each span covers one inserted replacement.
                        val atlist = findHashIndices(item.content!!)
                        val replacementLength = replacement!!.length
                        for ((k, hashIndex) in atlist.withIndex()) {
                            // Each earlier replacement shifts later positions by replacementLength
                            // - 1. For content "a#b#" and replacement "Tom", the hash indices are
                            // 1 and 3, giving spans at 1 and 3 + 1 * 2 = 5, which are the two
                            // "Tom" runs in "aTombTom".
                            val it = hashIndex + k * (replacementLength - 1)
                            spannableString.setSpan(
                                ForegroundColorSpan(
                                    context.resources.getColor(
                                        R.color.pub_color_ff8763,
                                        null
                                    )
                                ),
                                it,
                                it + replacementLength,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }

                        if (item.messageAudio.isNotNullOrEmpty()) {
                            // playIndex 0, 1 and 2 pick successive speaker frames; any other value
                            // falls back to the third frame.
                            val speaker = when (item.playIndex) {
                                0 -> R.drawable.icon_green_speaker1
                                1 -> R.drawable.icon_green_speaker2
                                2 -> R.drawable.icon_green_speaker3
                                else -> R.drawable.icon_green_speaker3
                            }
                            // The icon replaces the first of the two appended spaces (length - 2
                            // to length - 1), and the last space stays plain text after it.
                            spannableString.setSpan(
                                ImageSpan(context, speaker, ImageSpan.ALIGN_CENTER),
                                spannableString.length - 2,
                                spannableString.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        tvMessage.setText(spannableString)

                    } else {
                        if (item.messageAudio.isNotNullOrEmpty()) {
                            // This is the same speaker-icon handling as above, for messages
                            // without '#', so no colouring is applied here.
                            val spannableString = SpannableStringBuilder(item.content!! + "  ")
                            val speaker = when (item.playIndex) {
                                0 -> R.drawable.icon_green_speaker1
                                1 -> R.drawable.icon_green_speaker2
                                2 -> R.drawable.icon_green_speaker3
                                else -> R.drawable.icon_green_speaker3
                            }
                            spannableString.setSpan(
                                ImageSpan(context, speaker, ImageSpan.ALIGN_CENTER),
                                spannableString.length - 2,
                                spannableString.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            tvMessage.setText(spannableString)
                        } else {
                            tvMessage.setText(item.content)
                        }
                    }
                } else {
                    // This branch handles null or empty content, which leaves the bubble blank.
                    tvMessage.text = item.content
                }
                // The two typed bubbles differ only in side, animation and which corner gets the
                // 4dp radius instead of 14dp.
                when (item.type) {
                    "2" -> {
                        // 精灵端消息
                        tvBase.gravity = Gravity.START
                        tvMessage.setCornerBackground(
                            Color.parseColor("#FFFFFF"),
                            ScreenUtils.dpToPx(context, 4f),
                            ScreenUtils.dpToPx(context, 14f),
                            ScreenUtils.dpToPx(context, 14f),
                            ScreenUtils.dpToPx(context, 14f)
                        )
                        animateLeft(tvMessage)
                    }

                    "4" -> {
                        // 用户端消息
                        tvBase.gravity = Gravity.END
                        tvMessage.setCornerBackground(
                            Color.parseColor("#FFFFFF"),
                            ScreenUtils.dpToPx(context, 14f),
                            ScreenUtils.dpToPx(context, 4f),
                            ScreenUtils.dpToPx(context, 14f),
                            ScreenUtils.dpToPx(context, 14f)
                        )
                        animateRight(tvMessage)
                    }

                    else -> {
                        // Every type other than "2" and "4" gets the bordered drawable, and only
                        // this branch makes the bubble clickable.
                        tvBase.gravity = Gravity.START
                        tvMessage.setBackgroundResource(R.drawable.bg_radius_10dp_eae9f2_1dp_dbd8e8)
                        animateLeft(tvMessage)

                        tvMessage.setOnClickListener {
                            contentListener?.onClick(item.content)
                        }
                    }
                }
            }

            TYPE_PICTURE -> {
                val iv = holder.getView<ImageView>(R.id.iv)
                val ivBase = holder.getView<RelativeLayout>(R.id.ivBase)
                // Type "0" shows the built-in fairy icon on the left; every other type shows the
                // logged-in user's photo on the right.
                if (item.type == "0") {
                    ivBase.gravity = Gravity.START
                    iv.setImageResource(R.drawable.icon_fairy_picture)
                } else {
                    ivBase.gravity = Gravity.END
                    iv.loadImage(context, loginInfo.customer_photo, -1)
                }
            }
        }


    }

    /**
     * Returns the positions of '#' in ascending order, or an empty list when there are none;
     * convert relies on the ascending order to compute the shifted span starts.
     */
    private fun findHashIndices(input: String): ArrayList<Int> {
        val indices = ArrayList<Int>()
        for (i in input.indices) {
            if (input[i] == '#') {
                indices.add(i)
            }
        }
        return indices
    }

    /**
     * Switching animations off first keeps the rebind from replaying the entrance animation on
     * every bubble. position indexes data, while the notified adapter position is one past it.
     */
    fun updatePlayIndex(position: Int, index: Int) {
        animationEnabled = false
        data[position].playIndex = index
        notifyItemChanged(position + 1)
    }

    private fun animateLeft(view: View) {
        if (!animationEnabled) return
        YoYo.with(BounceInAnimator()).duration(500).playOn(view)
    }

    private fun animateRight(view: View) {
        if (!animationEnabled) return
        YoYo.with(FadeInRightAnimator()).duration(500).playOn(view)
    }

    private fun animateCenter(view: View) {
        if (!animationEnabled) return
        YoYo.with(FadeInUpAnimator()).duration(500).playOn(view)
    }

    fun setOnContentListener(listener: ContentListener) {
        contentListener = listener
    }

    companion object {
        const val TYPE_MESSAGE = 0
        const val TYPE_PICTURE = 1
    }

    /**
     * onClick receives the content of a tapped untyped bubble.
     */
    interface ContentListener {
        fun onClick(content: String?)
        fun onAction(position: Int, content: String?)
    }
}
