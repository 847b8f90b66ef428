/*
 * Builds the garden's bottom bar by inflating a generated binding layout into this
 * ConstraintLayout, shows the water and fertilizer counts, and routes icon clicks. The chart icon
 * opens FlowersChartActivity directly. The water and fertilizer icons report "1" or "2" to the
 * callback given to setOnBottomBtnClickListener, which must be set before either of them is
 * tapped.
 */
package com.galredex.pbook.activity.homeactivity.garden.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.garden.ui.FlowersChartActivity
import com.galredex.pbook.databinding.LayoutGardenBottomBinding
import app.util2.setBold

class GardenBottomView : ConstraintLayout, View.OnClickListener {

    private var _binding: LayoutGardenBottomBinding? = null

    private val binding get() = _binding!!

    /**
     * Declared lateinit, so a water or fertilizer click before setOnBottomBtnClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (String) -> Unit

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        // Inflated without a parent, then attached on the next line with match-parent width and
        // wrap-content height.
        _binding = LayoutGardenBottomBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.tvWaterCount.setBold()
        binding.tvFertilizerCount.setBold()
        binding.ivWaterCount.setOnClickListener(this)
        binding.ivFlowersChart.setOnClickListener(this)
        binding.ivFertilizerCount.setOnClickListener(this)
    }

    /**
     * Moves the view so its bottom edge sits at the given y while keeping its current height and
     * horizontal bounds, e.g. bottom 1800 with height 200 lays it out from top 1600.
     */
    fun alignBottom(bottom: Int) {
        layout(left, bottom - height, right, bottom)
        invalidate()
    }

    fun setCounts(waterPoints: String, fertilizerPoints: String) {
        binding.tvWaterCount.text = "x$waterPoints"
        binding.tvFertilizerCount.text = "x$fertilizerPoints"
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_flowers_chart -> {
                context.startActivity(Intent(context, FlowersChartActivity::class.java))
            }
            R.id.iv_water_count -> listener.invoke("1")
            R.id.iv_fertilizer_count -> listener.invoke("2")
        }
    }

    fun setOnBottomBtnClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }

}
