/*
 * Shows the water and fertilizer amounts passed in the intent and plays a two-stage frame
 * animation. onCreate sizes the animation view as a square, sets the labels and starts the first,
 * 26-frame sequence. It also registers an end listener that swaps in the 12-frame special-effects
 * sequence. The close button finishes the activity, and onDestroy stops playback.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.galredex.pbook.R
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.DialogGetWaterFertilizerBinding

class GetWaterFertilizerActivity : BaseActivity() {
    private lateinit var binding: DialogGetWaterFertilizerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGetWaterFertilizerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        titleBarMarginTop(binding.titleBar)
        val dm = resources.displayMetrics
        // 取屏幕宽高中较短的一边
        val mWidth = dm.widthPixels.coerceAtMost(dm.heightPixels)
        // 动画区域为正方形，边长为较短边的 84%
        var width = (mWidth * 0.84).toInt()
        var height = width
        // The existing params object is changed in place during onCreate, before the first layout
        // pass, so no setLayoutParams call follows.
        var cdl: ViewGroup.LayoutParams = binding.animView.layoutParams
        cdl?.width = width
        cdl?.height = height


        // Both extras are shown as given, prefixed with x, with no parsing.
        val waterNum = intent.getStringExtra("waterNum")
        val fertilizerNum = intent.getStringExtra("fertilizerNum")
        binding.waterText.text = "x$waterNum"
        binding.fertilizerText.text = "x$fertilizerNum"
        binding.animView.playFrames(
            listOf(
                R.drawable._3_0000000025, R.drawable._3_0000000026,
                R.drawable._3_0000000027, R.drawable._3_0000000028,
                R.drawable._3_0000000029, R.drawable._3_0000000030,
                R.drawable._3_0000000031, R.drawable._3_0000000032,
                R.drawable._3_0000000033, R.drawable._3_0000000034,
                R.drawable._3_0000000035, R.drawable._3_0000000036,
                R.drawable._3_0000000037, R.drawable._3_0000000038,
                R.drawable._3_0000000039, R.drawable._3_0000000040,
                R.drawable._3_0000000041, R.drawable._3_0000000042,
                R.drawable._3_0000000043, R.drawable._3_0000000044,
                R.drawable._3_0000000045, R.drawable._3_0000000046,
                R.drawable._3_0000000047, R.drawable._3_0000000048,
                R.drawable._3_0000000049, R.drawable._3_0000000050
            ), 0
        )
        binding.animView.start()

        // 第一段动画播放结束后切换为特效动画
        binding.animView.setOnAnimEndListener {
            // When the first sequence ends, the view is stopped before the effects frames are
            // loaded and started again.
            binding.animView.stop()

            // 切换到第二个动画资源
            binding.animView.playFrames(
                listOf(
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
                    R.drawable.img_special_effects11
                ), -1

            )

            // 开始播放动画
            binding.animView.start()
        }


        binding.closeButton.setOnClickListener(this::onCloseClick)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops frame playback as the activity is destroyed.
        binding.animView.stop()
    }

    private fun onCloseClick(view: View) {
        // The only close path set up here; finish leads to onDestroy, which stops the animation.
        finish()
    }
}
