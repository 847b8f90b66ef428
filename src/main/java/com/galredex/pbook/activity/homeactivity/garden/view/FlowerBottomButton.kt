/*
 * A horizontal bar with two buttons, fertilize and watering, whose clicks are passed to an
 * optional listener. The view binding is inflated in init and added as the bar's child. The host
 * then calls attachToParent, which stores the scale, resizes both buttons through dpToPx, adds the
 * bar to a RelativeLayout and sets its margins. dpToPx reads the shared scale field, so the scale
 * must be stored before updateButtonSizes runs.
 */
package com.galredex.pbook.activity.homeactivity.garden.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.galredex.pbook.databinding.FlowerBottomButtonBinding

class FlowerBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var scale = 1f
    private var listener: OnButtonClickListener? = null

    private var _viewBinding: FlowerBottomButtonBinding? = null
    /**
     * Throws if read before initViews assigns _viewBinding; init calls initViews, so it is set
     * from construction on.
     */
    private val binding get() = _viewBinding!!

    interface OnButtonClickListener {
        fun onFirstButtonClick()
        fun onSecondButtonClick()
    }

    init {
        initViews(context)
    }

    fun attachToParent(baseView: RelativeLayout, marginLeft: Int, marginTop: Int, scale: Float) {
        this.scale = scale
        updateButtonSizes()
        baseView.addView(this)
        // The cast holds only after addView, when the RelativeLayout parent has supplied its own
        // layout params for this child.
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart = marginLeft
        layoutParams.topMargin = marginTop
    }

    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. dp 54,
        // density 2, scale 1.5 gives 162.5, which becomes 162.
        return (dp * context.resources.displayMetrics.density * scale + 0.5f).toInt()
    }

    fun initViews(context: Context) {
        _viewBinding = FlowerBottomButtonBinding.inflate(LayoutInflater.from(context),null,false)
        addView(binding.root)
        // With no listener set, clicks do nothing.
        binding.fertilize.setOnClickListener {
            listener?.onFirstButtonClick()
        }
        binding.watering.setOnClickListener {
            listener?.onSecondButtonClick()
        }
    }

    fun updateButtonSizes() {
        binding.fertilize.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = dpToPx(54f)
            params.height = dpToPx(54f)
        }

        binding.watering.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = dpToPx(54f)
            params.height = dpToPx(54f)
            params.marginStart = dpToPx(12f)
        }
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.listener = listener
    }
}
