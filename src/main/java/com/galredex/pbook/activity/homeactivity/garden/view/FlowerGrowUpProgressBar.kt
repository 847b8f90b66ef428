/*
 * Shows a flower's fertilizer and water growth as two progress bars, each with a "current/target"
 * label. setData passes a FlowerInfo to updateWaterProgress and updateFertilizerProgress, which
 * choose the bar maximum, progress and label text from plant_lv. setProgressValues sets both bars
 * straight from strings and leaves the labels unchanged. attachToParent stores the scale, resizes
 * the child views through dpToPx, then adds this view to a RelativeLayout with margins. Both bars
 * consume every touch, so they only change through code.
 */
package com.galredex.pbook.activity.homeactivity.garden.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.parseNonNegativeInt
import com.galredex.pbook.bean.home.homepage.garden.FlowerInfo
import com.galredex.pbook.databinding.FlowerGrowUpProgressBarBinding

/**
 * 自定义植物生长进度条
 */
class FlowerGrowUpProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var scale = 1f
    private var _viewBinding : FlowerGrowUpProgressBarBinding?=null
    private val binding get() = _viewBinding!!

    init {
        initViews(context)
    }

    fun initViews(context: Context) {
        _viewBinding = FlowerGrowUpProgressBarBinding.inflate(LayoutInflater.from(context),null,false)
        addView(binding.root)

        // Returning true consumes every touch event on the two bars, so touch input never reaches
        // their default handling.
        binding.progress1.setOnTouchListener { _, _ -> true }
        binding.progress2.setOnTouchListener { _, _ -> true }
    }

    fun setData(flowerInfo: FlowerInfo?) {
        // A null FlowerInfo leaves both bars and labels as they were.
        flowerInfo ?: return
        updateWaterProgress(flowerInfo)
        updateFertilizerProgress(flowerInfo)
    }

    /**
     * 更新施肥进度条
     */
    fun updateFertilizerProgress(flowerInfo: FlowerInfo) {
        // In the level "3" branch the max stays 100 and the progress is set to 100, so the bar is
        // full and the label shows the lv3 target twice.
        var maxProgress = 100 //默认进度条最大进度
        var progress = 0
        var plantLv = ""
        var progressValue = ""
        // 判断植物等级
        when (flowerInfo.plant_lv) {
            "3" -> {
                // L3
                progress = 100
                plantLv = flowerInfo.grow_fertilizer_lv3
                progressValue = flowerInfo.grow_fertilizer_lv3
            }
            "2" -> {
                // L2
                maxProgress = parseNonNegativeInt(flowerInfo.grow_fertilizer_lv3)
                // Progress is counted from the level-2 threshold, while the max is the whole lv3
                // value. For example, points "150", lv2 "100" and lv3 "300" give max 300, progress
                // 50 and the label "50/300".
                progress = parseNonNegativeInt(flowerInfo.order_fertilizer_points) - parseNonNegativeInt(flowerInfo.grow_fertilizer_lv2)
                plantLv = (parseNonNegativeInt(flowerInfo.order_fertilizer_points) - parseNonNegativeInt(flowerInfo.grow_fertilizer_lv2)).toString()
                progressValue = flowerInfo.grow_fertilizer_lv3
            }
            "1" -> {
                // L1
                maxProgress = parseNonNegativeInt(flowerInfo.grow_fertilizer_lv2)
                progress = parseNonNegativeInt(flowerInfo.order_fertilizer_points)
                // The label uses the raw string here, but the progress uses the parsed number. For
                // example, points "40" and lv2 "100" give max 100, progress 40 and the label
                // "40/100".
                plantLv = flowerInfo.order_fertilizer_points
                progressValue = flowerInfo.grow_fertilizer_lv2
            }
            else -> {
                // For any other level the progress stays 0, and both label parts stay empty, so
                // the text is just "/".
                maxProgress = 0
            }
        }
        // The max is set before the progress, so the progress is clamped against the new max and
        // not the old one.
        binding.progress1.max = maxProgress
        binding.progress1.progress = progress
        binding.fertilizerProgress.text = "$plantLv/$progressValue"
    }

    /**
     * 更新浇水进度条
     */
    fun updateWaterProgress(flowerInfo: FlowerInfo) {
        // Follows the same level rules as updateFertilizerProgress, applied to the water fields,
        // progress2 and wateringProgress.
        var maxProgress = 100 //默认进度条最大进度
        var progress = 0
        var plantLv = ""
        var progressValue = ""
        // 判断植物等级
        when (flowerInfo.plant_lv) {
            "3" -> {
                // L3
                progress = 100
                plantLv = flowerInfo.grow_water_lv3
                progressValue = flowerInfo.grow_water_lv3
            }
            "2" -> {
                // L2
                maxProgress = parseNonNegativeInt(flowerInfo.grow_water_lv3)
                progress = parseNonNegativeInt(flowerInfo.order_water_points) - parseNonNegativeInt(flowerInfo.grow_water_lv2)
                plantLv = (parseNonNegativeInt(flowerInfo.order_water_points) - parseNonNegativeInt(flowerInfo.grow_water_lv2)).toString()
                progressValue = flowerInfo.grow_water_lv3
            }
            "1" -> {
                // L1
                maxProgress = parseNonNegativeInt(flowerInfo.grow_water_lv2)
                progress = parseNonNegativeInt(flowerInfo.order_water_points)
                plantLv = flowerInfo.order_water_points
                progressValue = flowerInfo.grow_water_lv2
            }
            else -> {
                maxProgress = 0
            }
        }
        binding.progress2.max = maxProgress
        binding.progress2.progress = progress
        binding.wateringProgress.text = "$plantLv/$progressValue"
    }

     fun attachToParent(baseView: RelativeLayout, marginLeft: Int, marginTop: Int, scale: Float) {
        this.scale = scale
        // The children are resized before this view joins the parent. The RelativeLayout cast
        // below needs the addView call before it.
        adjustLayoutParams()

        baseView.addView(this)
        (layoutParams as RelativeLayout.LayoutParams).apply {
            marginStart = marginLeft
            topMargin = marginTop
        }
    }

    /**
     * Sizes the two icons and two bars for the current scale. pb2 gets only a width, so its height
     * and margins come from the layout.
     */
    fun adjustLayoutParams() {
        binding.iv01.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = dpToPx(25f)
            params.height = dpToPx(26f)
            params.marginStart = dpToPx(10f)
            params.topMargin = dpToPx(5f)
        }

        binding.iv02.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = dpToPx(30f)
            params.height = dpToPx(22f)
            params.bottomMargin = dpToPx(6f)
            params.topMargin = dpToPx(3f)
        }

        binding.pb1.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = dpToPx(102f)
            params.marginStart = dpToPx(3f)
            params.marginEnd = dpToPx(12f)
        }

        binding.pb2.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = dpToPx(102f)
        }
    }

    fun dpToPx(dp: Float): Int {
        return (dp * context.resources.displayMetrics.density * scale + 0.5f).toInt()
    }

    /**
     * Places the view at the given bounds right away and asks for a redraw, outside the normal
     * layout pass.
     */
    fun layoutAndInvalidate(left: Int, top: Int, right: Int, bottom: Int) {
        layout(left, top, right, bottom)
        invalidate()
    }

    fun setProgressValues(
        orderFertilizer: String,
        maxFertilizer: String,
        orderWater: String,
        maxWater: String
    ) {
        // Each max is set before its progress, so the progress is clamped against the new max.
        binding.progress1.max = parseNonNegativeInt(maxFertilizer)
        binding.progress1.progress = parseNonNegativeInt(orderFertilizer)

        binding.progress2.max = parseNonNegativeInt(maxWater)
        binding.progress2.progress = parseNonNegativeInt(orderWater)
    }
}
