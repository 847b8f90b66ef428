/*
 * Lays out a scrollable garden of 101 numbered land tiles, lets the user pick a tile and spend
 * water or fertilizer points on its flower, and reports the results through GardenListener. The
 * constructors run initViews, which creates the child views and the sound pool. setRatio must come
 * next: it sets the grid step sizes and builds the five land groups. Only after that can
 * bindAccountGarden map order list entries onto tiles by landPosition. A tap is resolved in
 * onTouchEvent, selected in onLandClick and given controls by refreshFlowerControls; the two
 * buttons then update the counters, waterAndFertilizerMap and the flower's growth through
 * growthApplier.
 */
package com.galredex.pbook.activity.homeactivity.garden.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.core.view.marginStart
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.garden.AccountGardenInfo
import com.galredex.pbook.bean.home.homepage.garden.FlowerInfo
import com.galredex.pbook.bean.home.homepage.garden.WaterAndFertilizerInfo
import land.LandGroup
import location.LandLocation
import toast.ToastUtil
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.ScreenUtils

/**
 * Registers itself as the listener of the bottom buttons and of every tile it creates, so button
 * taps arrive in onFirstButtonClick and onSecondButtonClick, and tile callbacks arrive in
 * onLandClick and onGiftClaim.
 */
class GardenModelView : RelativeLayout, FlowerBottomButton.OnButtonClickListener, LandChildView.LandListener {

    /**
     * Optional: every callback uses a safe call, so with no listener set, actions still change
     * state but report nothing.
     */
    private var listener: GardenListener? = null

    /**
     * Set in initViews before anything else, because dpToPx, the sound loading and every child
     * view need it.
     */
    private lateinit var hostContext: Context
    private var soundPool: SoundPool? = null     //播放任务音效

    private lateinit var wfCanvas //浇水或施肥面板
            : RelativeLayout


    private lateinit var flowerBottomButton //底部2个按钮
            : FlowerBottomButton
    private var gardenBottomView //定时浇水施肥View
            : GardenBottomView? = null

    private lateinit var flowerGrowUpProgressBar //浇水施肥进度条
            : FlowerGrowUpProgressBar

    /**
     * Pixel distance between neighbouring tiles along one grid direction. Both values are 0 until
     * setRatio sets them to 37dp and 21dp scaled by ratio, so land groups built earlier would
     * stack on one point.
     */
    private var stepX = 0
    private var stepY = 0

    /**
     * Counts taps since the last bindAccountGarden or resetCounters; the remaining amount is
     * always computed as points minus used.
     */
    private var waterUsed = 0  //已用水的值
    private var fertilizerUsed = 0  //已用肥的值
    private var waterPoints = 0.0 //本次拥有水
    private var fertilizerPoints = 0.0 //本次拥有肥

    private lateinit var wateringOrFertilizeAction: ImageView //浇水或施肥Gif

    private lateinit var fairyMaiden: ImageView //Gif精灵

    private lateinit var fence1: ImageView //篱笆
    private lateinit var fence2: ImageView

    /**
     * Also the target of growthApplier, showActionGif and refreshFlowerControls, which all
     * dereference it with !! and so need a tile to be selected first.
     */
    private var selectedLandView //当前点击选择的花的土地
            : LandChildView? = null

    /**
     * Maps waterSoundKey and fertilizerSoundKey to SoundPool sample ids; it is filled again
     * whenever initSounds runs.
     */
    private val soundIds = HashMap<Int, Int>()  //音频
    private val waterSoundKey = 1
    private val fertilizerSoundKey = 2
    /**
     * Indexed by tile landPosition: the entry at index n belongs to the tile numbered n.
     */
    private val flowerInfos = ArrayList<FlowerInfo>()       //花朵纵横的数据信息
    /**
     * Filled by setRatio in the order 1, 3, 2, 5, 4.
     */
    private val landGroups = ArrayList<LandGroup>()
    /**
     * One entry per order_id, counting the water and fertilizer taps on that order since the last
     * reset; exposed to callers through waterAndFertilizerHashMap.
     */
    private val waterAndFertilizerMap = HashMap<String, WaterAndFertilizerInfo>()
    private var ratio = 1f  //缩放图像
    /**
     * Gates only the two action buttons; tile selection and the bottom panel still respond when it
     * is false.
     */
    private var responseClickEnabled = true //是否响应点击事件
    /**
     * 点击领取后的监听
     *
     * @param flowerId
     */
    override fun onGiftClaim(flowerId: String) {
        // Forwards a tile's gift claim to the listener under the onFlowerSelected name.
        listener?.onFlowerSelected(flowerId)
    }

    /**
     * Converts dp to pixels, scaled by ratio and rounded to the nearest pixel. With density 2 and
     * ratio 1.5, 10dp gives 10 * 2 * 1.5 + 0.5 = 30.5, which truncates to 30.
     */
    private val dpToPx: (dp: Float) -> Int = { dp -> (dp * hostContext.getResources().getDisplayMetrics().density * ratio + 0.5f).toInt() }


    /**
     * Builds one tile with its own FlowerView and LandLocation, places it on this layout at (x, y)
     * and subscribes this view to its events. Each call adds a new child, so each provider must
     * run only once.
     */
    private val landChildFactory: (position: Int, x: Int, y: Int) -> LandChildView = { position, x, y ->
        val landChildView = LandChildView(hostContext)
        landChildView.landPosition = position
        val flowerView = FlowerView(landChildView.getContext())
        val landView = LandLocation()
        landView.position = position
        landView.x = x
        landView.y = y
        landChildView.bindFlower(flowerView, landView, ratio)
        landChildView.addToLayout(this, x, y)
        landChildView.setListener(this)
        landChildView
    }

    /**
     * Builds group 1, tiles 0 to 39, as 8 rows of 5. Row r starts at position 35 - 5r, so row 0
     * holds 35 to 39 and row 7 holds 0 to 4.
     */
    private val firstLandGroupProvider: () -> LandGroup = {
        val startY = dpToPx(350F)
        val startX = dpToPx(525F)
        val items = ArrayList<LandChildView>()
        for (x in 0..7) {
            // Moving to the next row adds stepX to the first coordinate and subtracts stepY from
            // the second; moving along a row subtracts both. That lays the rows out diagonally.
            val currentPosition = 35 - x * 5
            val currentY = startY + stepX * x
            val currentX = startX - stepY * x
            for (y in 0..4) {
                val landPosition = currentPosition + y
                // The inner x and y shadow the loop counters; they are the coordinates passed to
                // landChildFactory, not indexes.
                val x = currentY - stepX * y
                val y = currentX - stepY * y
                items.add(landChildFactory(landPosition, x, y))
            }
        }
        val landGroup = LandGroup(1, 0, items)
        landGroup
    }

    /**
     * Group 2: 3 rows of 4, starting at positions 48, 44 and 40, which covers tiles 40 to 51. Its
     * start position of 40 matches its lowest tile.
     */
    private val secondLandGroupProvider: () -> LandGroup = {
        val startY = dpToPx(334F)
        val startX = dpToPx(306F)
        val items = ArrayList<LandChildView>()
        for (x in 0..2) {
            val currentPosition = 48 - x * 4
            val currentY = startY + stepX * x
            val currentX = startX - stepY * x
            for (y in 0..3) {
                val landPosition = currentPosition + y
                val x = currentY - stepX * y
                val y = currentX - stepY * y
                items.add(landChildFactory(landPosition, x, y))
            }
        }
        val landGroup = LandGroup(2, 40, items)
        landGroup
    }

    /**
     * Group 3: 4 rows of 5, starting at positions 67 down to 52, which covers tiles 52 to 71.
     */
    private val thirdLandGroupProvider: () -> LandGroup = {
        val startY = dpToPx(156F)
        val startX = dpToPx(409F)
        val items = ArrayList<LandChildView>()
        for (x in 0..3) {
            val currentPosition = 67 - x * 5
            val currentY = startY + stepX * x
            val currentX = startX - stepY * x
            for (y in 0..4) {
                val landPosition = currentPosition + y
                val x = currentY - stepX * y
                val y = currentX - stepY * y
                items.add(landChildFactory(landPosition, x, y))
            }
        }
        val landGroup = LandGroup(3, 52, items)
        landGroup
    }

    /**
     * Group 4: 5 rows of 4, starting at positions 88 down to 72, which covers tiles 72 to 91.
     */
    private val fourthLandGroupProvider: () -> LandGroup = {
        val startY = dpToPx(593F)
        val startX = dpToPx(678F)
        val items = ArrayList<LandChildView>()
        for (x in 0..4) {
            val currentPosition = 88 - x * 4
            val currentY = startY + stepX * x
            val currentX = startX - stepY * x
            for (y in 0..3) {
                val landPosition = currentPosition + y
                val x = currentY - stepX * y
                val y = currentX - stepY * y
                items.add(landChildFactory(landPosition, x, y))
            }
        }
        val landGroup = LandGroup(4, 72, items)
        landGroup
    }

    /**
     * Group 5: 3 rows of 3, starting at positions 98, 95 and 92, which covers tiles 92 to 100.
     */
    private val fifthLandGroupProvider: () -> LandGroup = {
        val startY = dpToPx(416F)
        val startX = dpToPx(738F)
        val items = ArrayList<LandChildView>()
        for (x in 0..2) {
            val currentPosition = 98 - x * 3
            val currentY = startY + stepX * x
            val currentX = startX - stepY * x
            for (y in 0..2) {
                val landPosition = currentPosition + y
                val x = currentY - stepX * y
                val y = currentX - stepY * y
                items.add(landChildFactory(landPosition, x, y))
            }
        }
        val landGroup = LandGroup(5, 92, items)
        landGroup
    }

    /**
     * Adds one water or fertilizer step to the selected tile's flower and returns whether that
     * step raised its level. On a level-up, both progress bars are refreshed and the tile gets its
     * info again so it can redraw the flower. Otherwise only the bar that changed is refreshed.
     */
    private val growthApplier: (watering: Boolean) -> Boolean = { watering ->
        val flowerView = selectedLandView
        val info = flowerView!!.getFlowerInfo()
        var upGradeResult = false
        if (watering) {
            info?.waterPointsGrow()
            upGradeResult = info!!.isUpgrade()
            if (upGradeResult) {
                flowerView.setFlowerInfo(info)
                flowerGrowUpProgressBar.updateWaterProgress(info)
                flowerGrowUpProgressBar.updateFertilizerProgress(info)
            } else {
                flowerGrowUpProgressBar.updateWaterProgress(info)//更新浇水条
            }
        } else {
            info?.fertilizerPointsGrow()
            upGradeResult = info!!.isUpgrade()
            if (upGradeResult) {
                flowerView.setFlowerInfo(info)
                flowerGrowUpProgressBar.updateWaterProgress(info)
                flowerGrowUpProgressBar.updateFertilizerProgress(info)
            } else {
                flowerGrowUpProgressBar.updateFertilizerProgress(info)//更新施肥条
            }
        }
        upGradeResult
    }

    /**
     * Each constructor finishes by running initViews, so the child views exist before setRatio or
     * any other call.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Must run after construction and before bindAccountGarden, and only once: it adds the fairy
     * and fences as children, and Android refuses to add a view that already has a parent. It also
     * builds the tiles using the step sizes set in its first lines.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
        // Uses ScreenUtils for the dp conversion and then multiplies by ratio, so the steps scale
        // like everything else dpToPx places.
        stepX = (ScreenUtils.dpToPx(hostContext, 37f) * this.ratio).toInt()
        stepY = (ScreenUtils.dpToPx(hostContext, 21f) * this.ratio).toInt()
        //仙女
        addView(fairyMaiden, dpToPx(108F), dpToPx(108F))
        val fairyMaidenLayoutParams = fairyMaiden.layoutParams as LayoutParams
        fairyMaidenLayoutParams.addRule(ALIGN_PARENT_END)
        fairyMaidenLayoutParams.marginEnd = dpToPx(13F)
        fairyMaidenLayoutParams.topMargin = dpToPx(316F)
        //左边的篱笆
        addView(fence1, dpToPx(126F), dpToPx(90F))
        addView(fence2, dpToPx(126F), dpToPx(90F))
        //篱笆
        val fence1LayoutParams = fence1.layoutParams as LayoutParams
        fence1LayoutParams.marginStart = dpToPx(391f)
        fence1LayoutParams.topMargin = dpToPx(197F)

        val fence2LayoutParams = fence2.layoutParams as LayoutParams
        fence2LayoutParams.marginStart = dpToPx(556F)
        fence2LayoutParams.topMargin = dpToPx(296F)

        //初始化土地分组
        landGroups.add(firstLandGroupProvider())
        // The group order here decides the order in which bindAccountGarden and onTouchEvent visit
        // groups.
        landGroups.add(thirdLandGroupProvider())
        landGroups.add(secondLandGroupProvider())
        landGroups.add(fifthLandGroupProvider())
        landGroups.add(fourthLandGroupProvider())

    }

    fun initViews(context: Context) {
        this.hostContext = context
        fairyMaiden = ImageView(hostContext)
        fairyMaiden.setImageResource(R.drawable.gif_fairy_maiden)
        fence1 = ImageView(hostContext)
        fence1.setImageResource(R.drawable.icon_fence)
        fence2 = ImageView(hostContext)
        fence2.setImageResource(R.drawable.icon_fence)
        wateringOrFertilizeAction = ImageView(hostContext)
        flowerBottomButton = FlowerBottomButton(hostContext)
        flowerGrowUpProgressBar = FlowerGrowUpProgressBar(hostContext)
        gardenBottomView = GardenBottomView(hostContext)
        // wfCanvas is the layer that holds the progress bar, the buttons and the action animation;
        // bindAccountGarden adds it to this view.
        wfCanvas = RelativeLayout(hostContext)
        initSounds()
        setupListeners()
    }

    fun setupListeners() {
        flowerBottomButton.setOnButtonClickListener(this)

        setOnClickListener {
            hideFlowerControls()
            listener?.onCloseRequested()
        }

        // The panel passes "1" for water and anything else for fertilizer. With 3.5 water points
        // and 3 used, 0.5 < 1, so the listener is told points are short.
        gardenBottomView?.setOnBottomBtnClickListener({ waterOrFertilize ->
            this.listener?.setInsufficientPoints(if ("1" == waterOrFertilize) waterPoints - waterUsed < 1 else fertilizerPoints - fertilizerUsed < 1)

        })
    }

    /**
     * Builds a pool of at most two streams on the music stream type and loads both effects from
     * assets. The use block closes each file descriptor once its load call returns.
     */
    fun initSounds() {
        val builder = SoundPool.Builder()
        builder.setMaxStreams(2)
        val attrBuilder = AudioAttributes.Builder()
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        builder.setAudioAttributes(attrBuilder.build())
        soundPool = builder.build()
        soundIds[waterSoundKey] = hostContext.assets.openFd("water.mp3").use { soundPool!!.load(it, 1) }
        soundIds[fertilizerSoundKey] = hostContext.assets.openFd("fertilizer.mp3").use { soundPool!!.load(it, 1) }
    }

    /**
     * The pool is released on detach, so it is rebuilt here when the view comes back.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (soundPool == null) {
            initSounds()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        soundPool?.release()
        soundPool = null
    }

    /**
     * Requires the parent to be a ScrollView. The bottom of the visible area is taken as the
     * screen height plus scrollY. The method first scrolls down far enough to show the tile and
     * the buttons below it, plus 10dp. It then scrolls up if the 100dp above the tile, where the
     * progress bar sits, is hidden.
     */
    fun scrollToSelectedLand() {
        val scrollView = this.getParent() as ScrollView
        val viewHeight = resources.displayMetrics.heightPixels + scrollView.scrollY
        val selectedViewBottom = selectedLandView!!.bottom + flowerBottomButton.height
        if (selectedViewBottom > viewHeight) {
            val offset = selectedViewBottom - viewHeight + dpToPx(10F)
            scrollView.scrollTo(0, scrollView.scrollY + offset)
        }

        val visibleTop = scrollView.scrollY
        val selectedViewTop = selectedLandView!!.top - dpToPx(100F)
        if (selectedViewTop < visibleTop) {
            val offset = visibleTop - selectedViewTop + dpToPx(10F)
            scrollView.scrollTo(0, scrollView.scrollY - offset)
        }
    }

    /**
     * 播放肥料声音
     */
    fun playFertilizerSound() {
        // While the view is detached the pool is null; the resulting exception is logged and no
        // sound plays.
        try {
            soundPool!!.play(soundIds[fertilizerSoundKey]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }

    }

    /**
     * 播放浇水的声音
     */
    fun playWaterSound() {
        try {
            soundPool!!.play(soundIds[waterSoundKey]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }

    }

    /**
     * 更新花朵植物信息
     *
     * @param orderId    订单Id
     * @param flowerId   花ID
     * @param flowerPic  花型图片
     * @param flowerName 花名称
     */
    fun updateFlowerInfo(orderId: String, flowerId: String, flowerPic: String, flowerName: String) {
        // Only the first list entry with this order_id is changed, but every tile whose info has
        // that order_id is updated and redrawn.
        for (item in flowerInfos) {
            if (item.order_id == orderId) {
                item.flower_id = flowerId
                item.flower_pic = flowerPic
                item.flower_name = flowerName
                break
            }
        }
        for (group in landGroups) {
            for (land in group.lands) {
                if (land.getFlowerInfo() != null && land.getFlowerInfo()!!.order_id == orderId) {
                    land.getFlowerInfo()!!.flower_id = flowerId
                    land.getFlowerInfo()!!.flower_pic = flowerPic
                    land.getFlowerInfo()!!.flower_name = flowerName
                    land.setFlowerInfo(land.getFlowerInfo())
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so callers see, and can change, the same entries the
     * tiles are bound to.
     */
    fun getData(): ArrayList<FlowerInfo> {
        return flowerInfos
    }

    val waterAndFertilizerHashMap: HashMap<String, WaterAndFertilizerInfo>
        get() = waterAndFertilizerMap

    /**
     * Resets the per-session counters and the tap-gate, then parses the available points. Negative
     * or bad values are handled by parseNonNegativeDouble.
     */
    fun bindAccountGarden(accountGardenInfo: AccountGardenInfo) {
        responseClickEnabled = true //响应点击事件
        waterUsed = 0
        fertilizerUsed = 0
        waterAndFertilizerMap.clear()
        waterPoints = FormatUtils.parseNonNegativeDouble(accountGardenInfo.water_points)
        fertilizerPoints = FormatUtils.parseNonNegativeDouble(accountGardenInfo.fertilizer_points)

        // With no orders, tiles, flowerInfos and the bottom panel keep what the previous binding
        // left there; only the counters and points are reset.
        if (accountGardenInfo.order_list == null || accountGardenInfo.order_list.isEmpty()) {
            return
        }

        flowerInfos.clear()
        flowerInfos.addAll(accountGardenInfo.order_list)
        // Visits groups in the reverse of their insertion order: 4, 5, 2, 3, 1.
        for (landGroup in landGroups.reversed()) {
            // Groups that start at or beyond the order count keep their lands as they were, but
            // drop the flowers an earlier binding left there. With 45 orders, group 1 is fully
            // filled, group 2 fills 40..44 and clears 45..51, and groups 3 to 5 hold no flowers.
            if (flowerInfos.size > landGroup.startPosition) {
                for (land in landGroup.lands.reversed()) {
                    // A tile shows a flower only when its position is below the order count. With
                    // 45 orders, tile 44 gets the last order and tile 45 is cleared.
                    if (land.landPosition < flowerInfos.size) {
                        //绑定花的图形
                        land.attachFlowerView(this@GardenModelView)
                        //绑定花的信息
                        land.setFlowerInfo(flowerInfos[land.landPosition])
                    } else {
                        land.setFlowerInfo(null)
                    }
                }//endfor
            } else {
                for (land in landGroup.lands) {
                    if (land.getFlowerInfo() != null) land.setFlowerInfo(null)
                }
            }
        }//landGroup
        gardenBottomView?.setCounts(accountGardenInfo.water_points, accountGardenInfo.fertilizer_points)
        // The bottom panel and wfCanvas are added only once. Because wfCanvas is added second, it
        // lies above the panel and the tiles.
        if (gardenBottomView?.getParent() == null) {
            val gardenBottomViewLayoutParams = LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            gardenBottomViewLayoutParams.addRule(ALIGN_PARENT_BOTTOM)       //底部
            addView(gardenBottomView, gardenBottomViewLayoutParams)
        }
        if (wfCanvas.getParent() == null) {        //浇水或施肥面板
            val layoutParams = LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            addView(wfCanvas, layoutParams)
        }
    }


    /**
     * Removing a view that is not a child of wfCanvas does nothing, so this can be called when no
     * controls are showing.
     */
    fun hideFlowerControls() {
        wfCanvas.removeView(flowerGrowUpProgressBar)
        wfCanvas.removeView(flowerBottomButton)
        if (selectedLandView != null) {
            selectedLandView!!.setLandImage(false)
            selectedLandView = null
        }
    }

    /**
     * Leaves waterPoints and fertilizerPoints untouched, so the full amount becomes available
     * again.
     */
    fun resetCounters() {
        waterUsed = 0
        fertilizerUsed = 0
        waterAndFertilizerMap.clear()
    }


    /**
     * Handles fertilizing the selected tile. The checks run in a fixed order: the tap-gate, the
     * remaining points, then the flower's cap. Points are spent only after all three pass. With 2
     * points and 1 used, 1.0 is enough; afterwards 0 remains and the listener gets a surplus
     * warning.
     */
    override fun onFirstButtonClick() {
        if (!responseClickEnabled) {
            return
        }
        val remainingFertilizer = fertilizerPoints - fertilizerUsed
        if (remainingFertilizer < 1.0) {
            listener?.setInsufficientPoints(true)
            return
        }
        val info = selectedLandView!!.getFlowerInfo()!!
        //判断肥料点数是否超过最大值
        if (info!!.fertilizerPointsIsMax()) {
            ToastUtil.show(hostContext, "我不再需要补充养分啦，施肥这件事对我来说已经out啦！现在的我，自给自足，超级棒棒的！")
            return
        }
        //播放声音
        playFertilizerSound()
        val orderId = info!!.order_id
        if (waterAndFertilizerMap.containsKey(orderId)) {
            val item = waterAndFertilizerMap[orderId]
            item!!.fertilizerTimesGrow()
        } else {
            // The first fertilizer tap on an order creates its entry; later taps increment it
            // through fertilizerTimesGrow.
            waterAndFertilizerMap[orderId] = WaterAndFertilizerInfo(orderId, "0", "1")
        }
        fertilizerUsed++
        val upgrade = growthApplier.invoke(false)
        showActionGif(R.drawable.gif_fertilize)
        //显示最新数据
        val leftWaterCount = waterPoints - waterUsed
        val leftFertilizerCount = fertilizerPoints - fertilizerUsed
        gardenBottomView?.setCounts(FormatUtils.formatPlainNumber(leftWaterCount), FormatUtils.formatPlainNumber(leftFertilizerCount))
        listener?.setSurplusWarning(leftFertilizerCount < 1)
        if (upgrade) {
            // At level "3" the controls are removed and the tile is deselected, but the listener
            // is still told about the growth.
            if (info!!.plant_lv == "3") {
                //回收progressbar和按钮
                hideFlowerControls()
            }
            listener?.onFlowerGrown(info!!.plant_type, info!!.plant_lv)
        }
    }

    /**
     * 花点击之后回调方法
     *
     * @param landChildView
     */
    override fun onLandClick(landChildView: LandChildView) {
        val info = landChildView.getFlowerInfo()
        if (info != null && info!!.isFullLevel()) {
            //移除progressBar和按钮
            hideFlowerControls()
            listener?.onFlowerFullyGrown(info!!.plant_type, info!!.flower_pic, info!!.flower_name)
            return
        }
        if (selectedLandView == null) {
            landChildView.setLandImage(true)
        } else {
            selectedLandView!!.setLandImage(false)
            landChildView.setLandImage(true)
        }
        selectedLandView = landChildView
        refreshFlowerControls()
    }

    /**
     * Mirrors onFirstButtonClick for water. It also marks the flower as irrigated and redraws the
     * tile image before the growth is applied.
     */
    override fun onSecondButtonClick() {
        if (!responseClickEnabled) {
            return
        }
        val remainingWater = waterPoints - waterUsed
        if (remainingWater < 1.0) {
            listener?.setInsufficientPoints(true)
            return
        }
        val info = selectedLandView!!.getFlowerInfo()!!
        // 判断水的点数是否超过最大值
        if (info!!.waterPointsIsMax()) {
            ToastUtil.show(hostContext, "我不渴啦，水水对我来说已经是过去式啦！我已经茁壮成长，变得好强壮哦！")
            return
        }
        playWaterSound()
        val orderId = info!!.order_id
        if (waterAndFertilizerMap.containsKey(orderId)) {
            val item = waterAndFertilizerMap[orderId]
            item!!.waterTimesGrow()
        } else {
            // The first water tap on an order creates its entry; later taps go through
            // waterTimesGrow.
            waterAndFertilizerMap[orderId] = WaterAndFertilizerInfo(orderId, "1")
        }
        waterUsed++
        info!!.irrigation_status = "1"
        selectedLandView!!.setLandImage(true)
        val upgrade = growthApplier.invoke(true)
        showActionGif(R.drawable.gif_watering)
        val leftWaterCount = waterPoints - waterUsed
        val leftFertilizerCount = fertilizerPoints - fertilizerUsed
        gardenBottomView?.setCounts(FormatUtils.formatPlainNumber(leftWaterCount), FormatUtils.formatPlainNumber(leftFertilizerCount))
        listener?.setSurplusWarning(leftWaterCount < 1)
        if (upgrade) {
            if (info!!.plant_lv == "3") {
                //回收progressbar和按钮
                hideFlowerControls()
            }
            listener?.onFlowerGrown(info!!.plant_type, info!!.plant_lv)
        }
    }

    /**
     * Rebuilds the controls around selectedLandView, which must not be null. The tile's start
     * margin serves as its x position: the bar goes 100dp above the tile's top and the buttons go
     * at its bottom edge.
     */
    fun refreshFlowerControls() {
        //添加标签前，先移除标签，防止重叠
        wfCanvas.removeView(flowerGrowUpProgressBar)
        wfCanvas.removeView(flowerBottomButton)
        //更新进度条
        flowerGrowUpProgressBar.setData(selectedLandView?.getFlowerInfo())
        //设置水或施肥progressbar的位置
        flowerGrowUpProgressBar.attachToParent(wfCanvas, selectedLandView!!.marginStart - dpToPx(43F), selectedLandView!!.top - dpToPx(100F), ratio)
        flowerBottomButton.attachToParent(wfCanvas, selectedLandView!!.marginStart - dpToPx(28F), selectedLandView!!.bottom, ratio)
        scrollToSelectedLand()
    }

    /**
     * Shows one 80dp animation just above the selected tile and marks its flower as selected for
     * as long as the animation plays. Removing the view first means that rapid taps restart the
     * animation instead of stacking copies.
     */
    fun showActionGif(iconId: Int) {
        //gif浇水与施肥,先移除Gif，防止重叠
        wfCanvas.removeView(wateringOrFertilizeAction)
        wfCanvas.addView(wateringOrFertilizeAction, dpToPx(80F), dpToPx(80F))
        val wateringOrFertilizeActionLayoutParams = wateringOrFertilizeAction.layoutParams as LayoutParams
        wateringOrFertilizeActionLayoutParams.topMargin = selectedLandView!!.top - dpToPx(45F)
        wateringOrFertilizeActionLayoutParams.marginStart = selectedLandView!!.marginStart + dpToPx(16F)
        selectedLandView?.setFlowerSelected(true)
        Glide.with(hostContext).asGif().load(iconId).listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Playing the animation once makes onAnimationEnd fire. That callback clears the
                // drawable, removes the view and unmarks the flower. Returning false lets Glide
                // put the drawable into the view as usual.
                resource!!.setLoopCount(1)
                //AnimationCallback用于监听gif播放结束
                val callback = object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        wateringOrFertilizeAction.setImageDrawable(null)
                        wfCanvas.removeView(wateringOrFertilizeAction)
                        selectedLandView?.setFlowerSelected(false)
                    }
                }
                resource.registerAnimationCallback(callback)
                return false
            }
        }).into(wateringOrFertilizeAction)
    }

    /**
     * 将底部View固定在屏幕可见区域的底部
     *
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Runs after the normal layout and moves the panel to the bottom of the visible screen.
        // With a screen height of 1920, scrollY of 500 and a panel 200 high, the panel is placed
        // from 2220 to 2420.
        super.onLayout(changed, left, top, right, bottom)
        if (gardenBottomView == null)
            return
        val viewHeight = resources.displayMetrics.heightPixels + (getParent() as ScrollView).scrollY
        gardenBottomView?.layout(gardenBottomView!!.left, viewHeight - gardenBottomView!!.height, gardenBottomView!!.right, viewHeight)
    }

    /**
     * On a finger-down, collects every tile with a flower whose own bounds or whose flower's
     * bounds contain the point, since several rectangles can overlap. It then clicks only the
     * nearest of them and consumes the event. Touches that hit no tile fall through to the default
     * handling, which drives the click listener set in setupListeners.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        //手指按下时
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            val targets = ArrayList<LandChildView>()
            for (group in landGroups) {
                for (land in group.lands) {
                    if (land.flowerView == null) {
                        continue
                    }
                    if (isTouchInside(land, x, y) || isTouchInside(land.flowerView!!, x, y)) {
                        targets.add(land)
                    }
                }
            }


            // Nearness is measured from the tile centre. For a full-level flower it is measured
            // from the midpoint between the tile centre and the flower centre instead. With a
            // touch at (100,100), a centre at (110,100) at distance 10 wins over one at (100,130)
            // at distance 30; on a tie the tile found first is kept.
            var currentLand: LandChildView? = null
            // A negative value means no candidate yet.
            var lastDistance = -1f
            for (land in targets) {
                val currentX = land.x + land.width / 2
                val currentY = land.y + land.height / 2
                val currentFlowerStartPosition = land.flowerView!!.x + land.flowerView!!.width / 2

                val currentFlowerEndPosition = land.flowerView!!.y + land.flowerView!!.height / 2
                val centerX = (currentFlowerStartPosition + currentX) / 2
                val centerY = (currentFlowerEndPosition + currentY) / 2
                var currentDistance: Float
                val landInfo = land.getFlowerInfo()
                if (landInfo != null && landInfo!!.isFullLevel()) {
                    currentDistance = distanceBetween(x, y, centerX, centerY)
                } else {
                    currentDistance = distanceBetween(x, y, currentX, currentY)
                }
                if (lastDistance >= 0 && lastDistance <= currentDistance) {
                    continue
                }
                lastDistance = currentDistance
                currentLand = land
            }
            //获取点击中的最小的View
            if (currentLand != null) {
                currentLand.handleClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Uses the view's x and y, which include translation, and half-open bounds. A view at x 10
     * with width 50 contains 10 but not 60.
     */
    fun isTouchInside(view: View, x: Float, y: Float): Boolean {
        if (x >= view.x && x < view.x + view.width && y >= view.y && y < view.y + view.height) {
            return true
        }
        return false
    }

    /**
     * 监听
     *
     */
    interface GardenListener {
        /**
         * Sent from onLandClick for a full-level flower instead of selecting it.
         */
        fun onFlowerFullyGrown(plantType: String?, image: String?, name: String?)
        /**
         * Sent after a water or fertilizer step raises the level, with the flower's type and new
         * level.
         */
        fun onFlowerGrown(plantType: String, plantLv: String)
        fun onFlowerSelected(plantId: String)
        fun onCloseRequested()
        /**
         * True when a button is tapped with less than one point left. The bottom panel's callback
         * can also send false.
         */
        fun setInsufficientPoints(insufficientPoints: Boolean)

        /**
         * 设置余量警告
         *
         * @param insufficientPoints
         */
        fun setSurplusWarning(insufficientPoints: Boolean)
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setListener(listener: GardenListener) {
        this.listener = listener
    }


    /**
     * Straight-line distance; for example, (0,0) to (3,4) gives 5.
     */
    fun distanceBetween(x: Float, y: Float, targetX: Float, targetY: Float): Float {
        return Math.sqrt(((targetX - x) * (targetX - x) + (targetY - y) * (targetY - y)).toDouble()).toFloat()
    }

    /**
     * 设置bottomView的y
     */
    fun setBottomViewY(value: Int) {
        gardenBottomView?.alignBottom(value)
    }

    /**
     * 设置是否响应点击事件
     *
     * @param responseClickEvent
     */
    fun setResponseClickEvent(responseClickEvent: Boolean) {
        // Does not touch tile selection or the bottom panel, and bindAccountGarden sets it back to
        // true.
        this.responseClickEnabled = responseClickEvent
    }

    val isResponseClickEnabled: Boolean
        get() = responseClickEnabled
}
