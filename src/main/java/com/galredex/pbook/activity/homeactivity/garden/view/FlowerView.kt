/*
 * Shows one garden flower: a main image chosen by plant_type and plant_lv, a gift icon and a root
 * image. bindFlowerInfo stores the FlowerInfo and refreshes the gift visibility, flower image and
 * root image. Every later image method reads that stored field through !!, so bindFlowerInfo must
 * run first. updateFlowerState plays either an action GIF or a happy GIF; the happy GIF loops
 * twice and then goes back to the idle image through updateFlowerImage. attachToParent scales the
 * children and places the view in a RelativeLayout.
 */
package com.galredex.pbook.activity.homeactivity.garden.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.util2.loadDrawableRes
import app.util2.setInvisible
import app.util2.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.garden.FlowerInfo
import com.galredex.pbook.databinding.FlowerViewBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var scale = 1f
    var flowerInfo: FlowerInfo? = null

    private var _viewBinding : FlowerViewBinding?=null
    private val binding get() = _viewBinding!!

    init {
        initViews(context)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Never consumes touches here, so events not taken by children pass back up to the parent.
        return false
    }

    fun initViews(context: Context) {
        _viewBinding = FlowerViewBinding.inflate(LayoutInflater.from(context),null,false)
        addView(binding.root)
    }

    fun attachToParent(baseView: RelativeLayout, marginLeft: Int, marginTop: Int, scale: Float) {
        this.scale = scale
        // addView comes first here, so the RelativeLayout params cast at the end of this method
        // holds.
        baseView.addView(this)

        // Set view dimensions using dpToPx
        binding.ivFlower.apply {
            // Sets the fields of the existing layout params in place, with no cast.
            layoutParams.width = dpToPx(55f)
            layoutParams.height = dpToPx(55f)
        }

        binding.ivGift.apply {
            layoutParams.width = dpToPx(35f)
            layoutParams.height = dpToPx(38f)
        }

        binding.ivFlowerRoot.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = dpToPx(6.5f)
                height = dpToPx(2f)
                bottomMargin = dpToPx(1f)
            }
        }

        (layoutParams as RelativeLayout.LayoutParams).apply {
            this.marginStart = marginLeft
            this.topMargin = marginTop
        }
    }

    fun dpToPx(dp: Float): Int {
        return (dp * context.resources.displayMetrics.density * scale + 0.5f).toInt()
    }

    /**
     * 绑定花卉信息
     */
    fun bindFlowerInfo(data: FlowerInfo?) {
        flowerInfo = data
        // 判断是否为满级花卉
        if (flowerInfo!!.isFullLevel()) {
            if (flowerInfo!!.flower_id.isNullOrEmpty()) {
                binding.ivGift.setVisible()
            } else {
                binding.ivGift.setInvisible()
            }
        } else {
            binding.ivGift.setInvisible()
        }
        // Gives the view with id word_iv_gift the same visibility as ivGift, whatever branch set
        // it above.
        binding.root.findViewById<android.view.View>(R.id.word_iv_gift).visibility = binding.ivGift.visibility // its word with it

        updateFlowerImage()
        updateRootImage()
    }

    /**
     * 更新植物图片
     */
     fun updateFlowerImage() {
        // Types "3" and "2" each have their own drawable set, and any other type, including null,
        // uses the plain set. A level other than "3" or "2" falls back to the l1 drawable.
        val flowerRes: Int = if (flowerInfo!!.plant_type == "3") {
            // 金植物
            when (flowerInfo!!.plant_lv) {
                "3" -> R.drawable.gif_golden_flower_l3
                "2" -> R.drawable.gif_golden_flower_l2
                else -> R.drawable.gif_golden_flower_l1
            }
        } else if (flowerInfo!!.plant_type == "2") {
            // 彩植物
            when (flowerInfo!!.plant_lv) {
                "3" -> R.drawable.gif_colorful_flower_l3
                "2" -> R.drawable.gif_colorful_flower_l2
                else -> R.drawable.gif_colorful_flower_l1
            }
        } else {
            // 普通植物
            when (flowerInfo!!.plant_lv) {
                "3" -> R.drawable.gif_flower_l3
                "2" -> R.drawable.gif_flower_l2
                else -> R.drawable.gif_flower_l1
            }
        }
        loadDrawableRes(binding.ivFlower, context, flowerRes)
    }

    /**
     * 更新植物状态
     * @param showActionGif 是否显示动作GIF
     */
    fun updateFlowerState(showActionGif: Boolean) {
        // true plays the action animation; false plays the happy animation, which then returns to
        // the idle image by itself.
        if (showActionGif) {
            updateFlowerActionGif()
        } else {
            happyGif()
        }
    }

    /**
     * 更新植物动作GIF
     */
     fun updateFlowerActionGif() {
        // Uses the same type and level mapping as updateFlowerImage, but picks the action
        // drawables.
        val resourceId = when (flowerInfo!!.plant_type) {
            "3" -> when (flowerInfo!!.plant_lv) { // 金植物
                "3" -> R.drawable.gif_golden_flower_l3_action
                "2" -> R.drawable.gif_golden_flower_l2_action
                else -> R.drawable.gif_golden_flower_l1_action
            }
            "2" -> when (flowerInfo!!.plant_lv) { // 彩植物
                "3" -> R.drawable.gif_colorful_flower_l3_action
                "2" -> R.drawable.gif_colorful_flower_l2_action
                else -> R.drawable.gif_colorful_flower_l1_action
            }
            else -> when (flowerInfo!!.plant_lv) { // 普通植物
                "3" -> R.drawable.gif_flower_l3_action
                "2" -> R.drawable.gif_flower_l2_action
                else -> R.drawable.gif_flower_l1_action
            }
        }
        loadDrawableRes(binding.ivFlower, context, resourceId)
    }

    /**
     * 加载开心状态GIF
     */
    fun happyGif() {
        val resourceId = when (flowerInfo!!.plant_type) {
            "3" -> when (flowerInfo!!.plant_lv) { // 金植物
                "3" -> R.drawable.gif_golden_flower_l3_happy
                "2" -> R.drawable.gif_golden_flower_l2_happy
                else -> R.drawable.gif_golden_flower_l1_happy
            }
            "2" -> when (flowerInfo!!.plant_lv) { // 彩植物
                "3" -> R.drawable.gif_colorful_flower_l3_happy
                "2" -> R.drawable.gif_colorful_flower_l2_happy
                else -> R.drawable.gif_colorful_flower_l1_happy
            }
            else -> when (flowerInfo!!.plant_lv) { // 普通植物
                "3" -> R.drawable.gif_flower_l3_happy
                "2" -> R.drawable.gif_flower_l2_happy
                else -> R.drawable.gif_flower_l1_happy
            }
        }

        // Loaded as a GIF so that the listener gets a GifDrawable whose loop count and end
        // callback it can control.
        Glide.with(context).asGif()
            .load(resourceId)
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Limits playback to two loops, so the animation ends and the end callback
                    // below fires.
                    resource!!.setLoopCount(2)
                    val animationCallback = object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            // When the happy animation finishes, the idle drawable for the current
                            // type and level replaces it in ivFlower.
                            updateFlowerImage()
                        }
                    }
                    resource.registerAnimationCallback(animationCallback)
                    // Returning false lets Glide go on and put the drawable into ivFlower.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide's default path, so no idle
                    // image is restored on failure.
                    return false
                }
            })
            .into(binding.ivFlower)
    }

    /**
     * 更新植物根部图片
     */
    fun updateRootImage() {
        // irrigation_status "3" selects icon_flower_root1, and any other value, including null,
        // selects icon_flower_root.
        val resourceId = when (flowerInfo!!.irrigation_status) {
            "3" -> R.drawable.icon_flower_root1
            else -> R.drawable.icon_flower_root
        }
        binding.ivFlowerRoot.setImageResource(resourceId)
    }

    fun getFlowerView(): ImageView {
        // Returns the bound ImageView itself, so changes made by callers show directly on this
        // flower.
        return binding.ivFlower
    }

    fun getGiftView(): ImageView {
        return binding.ivGift
    }
}
