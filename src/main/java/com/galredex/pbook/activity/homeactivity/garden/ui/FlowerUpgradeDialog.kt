/*
 * Shows an unlock dialog for a new flower over a two-stage frame animation. initView sets an asset
 * font and gradient on the label and starts a first frame sequence on background. When that
 * sequence ends, its listener swaps in a second sequence and restarts. onStart sizes the window
 * from the shorter screen side. The flower image comes from flowerImageRes, and the dialog closes
 * on a tap outside or on the label. onDestroyView stops the animation before releasing the
 * binding.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.util2.setGradientColors
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.databinding.LayoutUnlockNewFlowerBinding

/**
 * 花朵升级弹窗
 */
class FlowerUpgradeDialog() : DialogFragment(){



    /**
     * Read once in initView, so the caller must assign it before the dialog's view is created.
     */
    var flowerImageRes = R.drawable.gif_flower_l2

    val name: String
        get() = "FlowerUpgradeDialog"

    private var binding: LayoutUnlockNewFlowerBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutUnlockNewFlowerBinding.inflate(inflater, container, false)

        initView()
        initListener()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the frames while the binding is still reachable, because the next line clears the
        // only reference to it.
        binding!!.background.stop()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // 设置点击边界取消弹窗
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window

        val dm: DisplayMetrics = resources.displayMetrics
        // Using the shorter side keeps the size the same in portrait and landscape; for a
        // 1080×2340 screen, bar is 1080.
        val bar = dm.widthPixels.coerceAtMost(dm.heightPixels)


        val windowParams: WindowManager.LayoutParams = window!!.attributes

        window.setGravity(Gravity.CENTER)
        // With bar = 1080, height is (1080 × 0.84).toInt() = 907 and width is (1080 × 0.84 /
        // 0.79).toInt() = 1148, so the width/height ratio stays fixed.
        windowParams.width = (bar * 0.84 / 0.79).toInt()
        windowParams.height = (bar * 0.84).toInt()

        window.attributes = windowParams
    }


    private fun initView() {
        // The font is loaded from assets each time the view is built; createFromAsset throws if
        // the asset cannot be read.
        val typeface =  Typeface.createFromAsset(requireContext().assets,"jiangchengyuanti.ttf");
        binding!!.label.typeface = typeface
        // The three colour strings go to setGradientColors in this order.
        binding!!.label.setGradientColors(arrayOf("#FFFFFF","#FFF7B6","#F7AC47"))

        // The first sequence is 26 frames in resource order, passed with a second argument of 0.
        binding!!.background.playFrames(
            arrayListOf(
                R.drawable._3_0000000025,
                R.drawable._3_0000000026,
                R.drawable._3_0000000027,
                R.drawable._3_0000000028,
                R.drawable._3_0000000029,
                R.drawable._3_0000000030,
                R.drawable._3_0000000031,
                R.drawable._3_0000000032,
                R.drawable._3_0000000033,
                R.drawable._3_0000000034,
                R.drawable._3_0000000035,
                R.drawable._3_0000000036,
                R.drawable._3_0000000037,
                R.drawable._3_0000000038,
                R.drawable._3_0000000039,
                R.drawable._3_0000000040,
                R.drawable._3_0000000041,
                R.drawable._3_0000000042,
                R.drawable._3_0000000043,
                R.drawable._3_0000000044,
                R.drawable._3_0000000045,
                R.drawable._3_0000000046,
                R.drawable._3_0000000047,
                R.drawable._3_0000000048,
                R.drawable._3_0000000049,
                R.drawable._3_0000000050
            ),
            0
        )
        binding!!.background.start()

        // 首段帧动画结束后切换为特效帧动画
        binding!!.background.setOnAnimEndListener {
            // Stops the finished first sequence before the next playFrames call replaces the frame
            // list, and start() below then runs the new list.
            binding!!.background.stop()

            // The second sequence is 12 frames, passed with a second argument of -1 instead of the
            // 0 used above.
            binding!!.background.playFrames(
                arrayListOf(
                R.drawable.img_special_effects0,
                R.drawable.img_special_effects1,
                R.drawable.img_special_effects2,
                R.drawable.img_special_effects3,
                R.drawable.img_special_effects4,
                R.drawable.img_special_effects5,
                R.drawable.img_special_effects6,
                R.drawable.img_special_effects7,
                R.drawable.img_special_effects8,
                R.drawable.img_special_effects9,
                R.drawable.img_special_effects10,
                R.drawable.img_special_effects11),
                -1
            )
            binding!!.background.start()
        }


        // Set after the animation is started; the image view is then made visible with the util2
        // setVisible extension.
        binding!!.flowerImage.setImageResource(flowerImageRes)
        binding!!.flowerImage.setVisible()
    }

    private fun initListener() {
         // The label is the only view wired to dismiss; outside taps close the dialog through the
         // setting in onStart.
         binding!!.label.setOnClickListener { dismiss() }
    }

}
