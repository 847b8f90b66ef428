/*
 * Represents one plot of land as an image that tracks a FlowerInfo and an optional paired
 * FlowerView. Callers add it to a RelativeLayout with addToLayout, pair it with bindFlower, then
 * place the flower with attachFlowerView. setFlowerInfo swaps the land image by irrigation status
 * and wires the flower's gift view. Touches are not consumed here, so callers invoke handleClick,
 * which chooses between claiming a gift and reporting a land click through LandListener.
 */
package com.galredex.pbook.activity.homeactivity.garden.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.garden.FlowerInfo
import model.LandModel

class LandChildView : ImageView {

    interface LandListener {
        fun onLandClick(landImageView: LandChildView)

        fun onGiftClaim(orderId: String)
    }

    var landPosition = -1

    var flowerView: FlowerView? = null

    var landModel: LandModel? = null

    var scale = 1.0f

    private var listener: LandListener? = null

    private var flowerInfo: FlowerInfo? = null

    private lateinit var context: Context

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
        this.context = context
        setImageResource(R.drawable.icon_default_land)
    }

    fun bindFlower(myFlower: FlowerView, model: LandModel, scale: Float) {
        this.scale = scale
        this.flowerView = myFlower
        this.landModel = model
    }

    /**
     * Requires bindFlower first, since flowerView and landModel are dereferenced with !!. The
     * flower is offset 4 dp right of and 72 dp above the land's corner, both converted through
     * dpToPx so they follow scale.
     */
    fun attachFlowerView(baseView: RelativeLayout) {
        val flower = flowerView!!
        if (flower.parent != null) return // 防重复添加
        val landLeft = landModel!!.landLeft() + dpToPx(4f)
        val landTop = landModel!!.landTop() - dpToPx(72f)
        flower.attachToParent(baseView, landLeft, landTop, scale)
    }

    fun getFlowerInfo(): FlowerInfo? = flowerInfo

    fun setFlowerInfo(info: FlowerInfo?) {
        flowerInfo = info
        // A null info shows icon_default_land1 and leaves the flower view and its gift click
        // untouched.
        if (info == null) {
            setImageResource(R.drawable.icon_default_land1)
        } else {
            setLandImage(false)
            flowerView?.bindFlowerInfo(info)
            bindGiftClick()
        }
    }

    fun setFlowerSelected(selected: Boolean) {
        flowerView?.updateFlowerState(selected)
    }

    fun bindGiftClick() {
        flowerView?.getGiftView()?.setOnClickListener { view -> onGiftViewClick(this@LandChildView, view) }
    }

    /**
     * Claims only when the flower is at full level, so other taps on the gift view do nothing.
     */
    private fun onGiftViewClick(landChildView: LandChildView, view: View) {
        landChildView.flowerInfo?.let { info ->
            if (info.isFullLevel()) {
                landChildView.listener?.onGiftClaim(info.order_id)
            }
        }
    }

    fun dpToPx(dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Applies density and scale, then adds 0.5 before truncating to round, e.g. 62 dp at
        // density 3 and scale 1 gives 186.5, which becomes 186.
        return (dpValue * density * scale + 0.5f).toInt()
    }

    /**
     * Returning false leaves every touch unconsumed so it reaches the views below, which is why
     * clicks arrive through handleClick instead.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    fun addToLayout(baseView: RelativeLayout, landLeft: Int, topMargin: Int) {
        val params = ViewGroup.LayoutParams(
            dpToPx(62f),
            dpToPx(36f)
        )
        // addView converts plain ViewGroup.LayoutParams through RelativeLayout's
        // generateLayoutParams, which is what lets the cast below succeed.
        baseView.addView(this, params)
        val p = layoutParams as RelativeLayout.LayoutParams
        p.marginStart = landLeft
        p.topMargin = topMargin
        scaleType = ScaleType.FIT_XY
    }

    /**
     * Requires flowerInfo to be set. Status "1" and "2" each pick their own image, and any other
     * value, null included, falls back to status1, in either the selected or the plain variant.
     */
    fun setLandImage(isSelected: Boolean) {
        val status = flowerInfo!!.irrigation_status
        if (!isSelected) { // 未选中
            if (status == "1") {
                this.setImageResource(R.drawable.icon_land_status3)
            } else if (status == "2") {
                this.setImageResource(R.drawable.icon_land_status2)
            } else {
                this.setImageResource(R.drawable.icon_land_status1)
            }
        } else {
            if (status == "1") {
                this.setImageResource(R.drawable.icon_land_status3_selected)
            } else if (status == "2") {
                this.setImageResource(R.drawable.icon_land_status2_selected)
            } else {
                this.setImageResource(R.drawable.icon_land_status1_selected)
            }
        }
    }

    fun setListener(listener: LandListener) {
        this.listener = listener
    }

    fun handleClick() {
        val info = flowerInfo ?: return

        // A full-level entry with a null or empty flower_id goes to gift claiming and skips the
        // land click. Anything else reports onLandClick, and a null flowerInfo does nothing.
        if (info.isFullLevel() && info.flower_id.isNullOrEmpty()) {
            listener?.onGiftClaim(info.order_id)
            return
        }
        listener?.onLandClick(this)
    }
}
