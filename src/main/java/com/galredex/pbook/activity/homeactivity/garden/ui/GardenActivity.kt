/*
 * Runs the garden screen: it plays quiet background audio, sizes and scrolls the garden
 * background, and feeds data from GardenVM's LiveData into the garden view `binding.rl`. The view
 * reports growth, selection and point events back through GardenListener. Selecting a flower opens
 * a gift overlay from a stub. Tapping its card asks the ViewModel to open the box, and the giftBox
 * observer then flips the card and plays frame animations. Close, next and chart actions reset or
 * queue the overlay. Water and fertilizer counts collected by the view are sent on exit, on
 * level-up and on a surplus warning.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.util2.ScreenUtils.dpToPx
import app.util2.loadImageUrl
import app.util2.parseNonNegativeFloat
import app.util2.setGone
import app.util2.setGradientColors
import app.util2.setInvisible
import app.util2.setVisible
import audio.player.AudioPlayer
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.garden.view.GardenModelView
import com.galredex.pbook.activity.homeactivity.garden.vm.GardenVM
import com.galredex.pbook.bean.home.homepage.garden.WaterAndFertilizerInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityGardenBinding
import com.galredex.pbook.databinding.LayoutOpeningGiftsBinding
import com.wajahatkarim3.easyflipview.EasyFlipView

class GardenActivity : BaseActivity(), GardenModelView.GardenListener {

    lateinit var binding: ActivityGardenBinding            //页面
    lateinit var openingGiftsBinding: LayoutOpeningGiftsBinding //花礼
    private lateinit var audioManager: AudioPlayer
    private var audioPending = false //开启礼盒后置true，关闭弹窗时刷新数据后置false
    private var screenWidth = 0
    /**
     * Point totals from the latest gardenInfo or fertigationResult emission, parsed as
     * non-negative floats.
     */
    private var waterPoints = 0f
    private var fertilizerPoints = 0f
    /**
     * The activity-scoped GardenVM is resolved on first access, which happens in observeViewModel
     * during onCreate.
     */
    private val gardenVmLazy = lazy { getActivityScopeViewModel(GardenVM::class.java) }
    /**
     * The first gardenInfo emission sets the view ratio and requests unclaimed seeds once. The
     * flag is cleared after that emission even when its value is null.
     */
    private var firstLoad = true

    private val gardenVM: GardenVM
        get() {
            return gardenVmLazy.value
        }

    /**
     * A queue of order_ids for full-level flowers that have no flower_id yet. The contains check
     * keeps it free of duplicates, showNextGift reads its head, and the giftBox observer removes
     * the opened entry.
     */
    private val giftList = ArrayList<String>()
    /**
     * The id sent to openGiftBox. It is set by onFlowerSelected or taken from the head of
     * giftList.
     */
    private var selectedFlowerId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGardenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        audioManager = AudioPlayer()
        val afd = assets.openFd("garden_music.mp3")
        audioManager.playAsset(afd)
        afd.close()
        // Sets both the left and right channels to 20% volume.
        audioManager.setVolume(0.2f, 0.2f)
        // initView must run before observeViewModel because toRatio in the first gardenInfo
        // emission reads screenWidth. bindListeners must run before the stub can be shown, or
        // openingGiftsBinding is never assigned.
        initView()
        bindListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player once the activity is gone.
        audioManager.release()
    }

    private fun initView() {
        val displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        // Height follows a fixed aspect ratio: a 1080 px width gives 1080 / 0.928 ≈ 1163 px. The
        // initial scroll then lands at 1163 × 0.12 ≈ 139 px.
        val screenHeight = (screenWidth / 0.928).toInt()
        binding.background.layoutParams.height = screenHeight
        // Posted so the scroll happens after layout has applied the new height.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, (screenHeight * 0.12).toInt())
        }

        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val y = scrollY + displayMetrics.heightPixels

            binding.rl.setBottomViewY(y)
        }
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener(this)
        // The garden view calls back into the GardenListener methods below.
        binding.rl.setListener(this)
        // openingGiftsBinding is assigned only here. Any access before the stub inflates throws
        // UninitializedPropertyAccessException. Every overlay click is routed to onClick.
        binding.openingGifts.setOnInflateListener { _, inflated ->
            openingGiftsBinding = LayoutOpeningGiftsBinding.bind(inflated)
            val customFont = Typeface.createFromAsset(assets, "jiangchengyuanti.ttf")
            openingGiftsBinding.tvHint.typeface = customFont
            openingGiftsBinding.tvOpen.typeface = customFont
            openingGiftsBinding.efv.setOnClickListener(this)
            openingGiftsBinding.ivClose.setOnClickListener(this)
            openingGiftsBinding.container.setOnClickListener(this)
            openingGiftsBinding.tvClose.setOnClickListener(this)
            openingGiftsBinding.tvGoChart.setOnClickListener(this)
        }
    }

    private fun observeViewModel() {
        gardenVM.gardenInfo.observe(this) { items ->
            if (firstLoad) {
                // The ratio is set only once, using the width measured in initView.
                binding.rl.setRatio(toRatio(screenWidth))
                // The result arrives through the seedInfo observer, which may show a dialog.
                gardenVM.loadUnclaimedSeeds()
            }

            firstLoad = false

            if (items != null) {
                waterPoints = items.water_points.parseNonNegativeFloat()
                fertilizerPoints = items.fertilizer_points.parseNonNegativeFloat()
                binding.rl.bindAccountGarden(items)
            }
        }
        // Watering results carry the same point fields, so the view is rebound in the same way as
        // for gardenInfo.
        gardenVM.fertigationResult.observe(this) {
            if (it != null) {
                waterPoints = it.water_points.parseNonNegativeFloat()
                fertilizerPoints = it.fertilizer_points.parseNonNegativeFloat()
                binding.rl.bindAccountGarden(it)
            }
        }

        gardenVM.giftBox.observe(this) { giftBox ->

            if (giftBox != null) {
                // Marks that a box was opened, so closing with iv_close reloads unclaimed seeds
                // once.
                audioPending = true
                giftList.remove(selectedFlowerId)
                // Replaces the selected entry in the garden view with the revealed flower.
                binding.rl.updateFlowerInfo(
                    selectedFlowerId,
                    giftBox.flower_id,
                    giftBox.flower_pic,
                    giftBox.flower_name
                )

                // Picks the card background: plant_type "2" gives the colorful card, "3" the
                // golden card, and any other value the plain card.
                openingGiftsBinding.llResult.setBackgroundResource(
                    when (giftBox.plant_type) {
                        "2" -> R.drawable.bg_colorful_flower_card
                        "3" -> R.drawable.bg_golden_flower_card
                        else -> R.drawable.bg_flower_card
                    }
                )
                openingGiftsBinding.ivFlower.loadImageUrl(this, giftBox.flower_pic, -1)
                openingGiftsBinding.tvFlowerName.text = giftBox.flower_name
                // Flips the card to its result side. The click listener is then removed so a
                // second tap cannot send another open request; showOpenButton and hideOpeningGifts
                // restore it.
                openingGiftsBinding.efv.flipTheView()
                openingGiftsBinding.efv.setOnClickListener(null)
                openingGiftsBinding.tvOpen.setGone()
                openingGiftsBinding.bg.setVisible()
                openingGiftsBinding.tvHint.setVisible()
                openingGiftsBinding.tvClose.setVisible()
                openingGiftsBinding.tvGoChart.setVisible()
                openingGiftsBinding.tvHint.setGradientColors(
                    arrayOf(
                        "#FFFFFF",
                        "#FFF7B6",
                        "#F7AC47"
                    )
                )
                // First plays the 26-frame sequence. When it ends, the listener below stops it and
                // switches to the 12-frame effect sequence.
                openingGiftsBinding.bg.playFrames(
                    listOf(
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
                    )
                , 0)
                openingGiftsBinding.bg.start()
                openingGiftsBinding.bg.setOnAnimEndListener(
                    {
                        // Stops the finished sequence before new frames are loaded.
                        openingGiftsBinding.bg.stop()
                        openingGiftsBinding.bg.playFrames(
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
                            )
                        , -1)
                        openingGiftsBinding.bg.start()
                    }
                    ,
                )
            }
        }
        gardenVM.seedInfo.observe(this) {
            if (it != null) {
                // No dialog is shown when both the order list and the reward list are null or
                // empty.
                if (it.order_list.isNullOrEmpty() && it.reward_list.isNullOrEmpty()) {
                    return@observe
                }
                val dialog = GetSeed1Dialog()
                dialog.setSeedData(it)
                // Confirming the dialog asks the ViewModel to load seeds.
                dialog.setListener { gardenVM.loadSeed() }
                dialog.show(supportFragmentManager, dialog.getName())
            }
        }
        gardenVM.errorMessage.observe(this) {
            // A null or empty message falls back to the generic network-error string.
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }

        // Starts the first fetch. Its result reaches the gardenInfo observer above.
        gardenVM.loadGardenDetail()
    }

    /**
     * 返回（当前尺寸 / 设计图尺寸 = 缩放比）
     */
    fun toRatio(currentSize: Int): Float {
        // Divides the current width by the 812 dp design width in pixels. On a 3× screen 812 dp is
        // 2436 px, so a width of 1080 px gives about 0.443.
        return currentSize / dpToPx(this, 812f).toFloat()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> exitGarden()

            R.id.iv_close -> {
                // Seeds are reloaded only if a box was opened since the last close.
                if (audioPending) {
                    gardenVM.loadUnclaimedSeeds()
                    audioPending = false
                }
                hideOpeningGifts()
            }

            R.id.tv_go_chart -> {
                hideOpeningGifts()
                // Request code 666 is matched in onActivityResult, which reloads seeds only when
                // the chart returns RESULT_OK.
                startActivityForResult(Intent(this, FlowersChartActivity::class.java), 666)
            }

            R.id.tv_close -> {
                // Moves on to the next queued gift, or closes the overlay when the queue is empty.
                showNextGift()
            }

            R.id.efv -> {
                // The result arrives through the giftBox observer.
                gardenVM.openGiftBox(selectedFlowerId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 666) {
                gardenVM.loadUnclaimedSeeds()
            }
        }
    }


    /**
     * Back is intercepted so that exitGarden submits pending counts before finishing. Other keys
     * return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitGarden()
            return true
        }
        return false
    }

    private fun exitGarden() {
        submitWaterAndFertilizer()
        finish()
    }

    /**
     * Picks the animation by type ("3" golden, "2" colorful, anything else plain). Level "2" uses
     * the l2 animation and any other level uses l3. Pending counts are then submitted.
     */
    override fun onFlowerGrown(flowerType: String, flowerGrowLevel: String) {
        val dialog = FlowerUpgradeDialog()
        val flowerImage = when (flowerType) {
            "3" -> {
                if (flowerGrowLevel == "2") {
                    R.drawable.gif_golden_flower_l2
                } else {
                    R.drawable.gif_golden_flower_l3
                }
            }

            "2" -> {
                if (flowerGrowLevel == "2") {
                    R.drawable.gif_colorful_flower_l2
                } else {
                    R.drawable.gif_colorful_flower_l3
                }
            }

            else -> {
                if (flowerGrowLevel == "2") {
                    R.drawable.gif_flower_l2
                } else {
                    R.drawable.gif_flower_l3
                }
            }
        }
        dialog.flowerImageRes = flowerImage
        dialog.show(supportFragmentManager, dialog.name)
        submitWaterAndFertilizer()
    }

    override fun onFlowerFullyGrown(flowerId: String?, flowerImg: String?, flowerName: String?) {
        val dialog = FlowerDetailDialog()
        dialog.imageUrl = flowerImg
        // The flower id is passed through the dialog's type field.
        dialog.type = flowerId
        dialog.text = flowerName
        dialog.show(supportFragmentManager, dialog.name)
    }

    /**
     * Stores the selection, then queues every full-level flower without a flower_id by its
     * order_id.
     */
    override fun onFlowerSelected(flowerId: String) {
        selectedFlowerId = flowerId
        binding.rl.getData().forEach {
            if (it.isFullLevel()) {
                if (it.flower_id.isNullOrEmpty()) {
                    if (!giftList.contains(it.order_id)) {
                        giftList.add(it.order_id)
                    }
                }

            }
        }
        // The stub must be made visible before openingGiftsBinding is read on the next line.
        binding.openingGifts.setVisible()
        openingGiftsBinding.tvOpen.setGradientColors(
            arrayOf("#FFFFFF", "#FFF7B6", "#F7AC47")
        )
    }

    override fun setSurplusWarning(sworn: Boolean) {
        // A surplus warning flushes the pending counts right away.
        if (sworn) {
            submitWaterAndFertilizer()
        }
    }

    override fun setInsufficientPoints(insufficient: Boolean) {
        if (insufficient) {
            val dialog = RuleDialog()
            dialog.show(supportFragmentManager, dialog.name)
            // Choice "1" opens the water and fertilizer detail dialog. Any other choice calls
            // finish directly, without going through exitGarden.
            dialog.setListener {
                if (it == "1") {
                    val dialog = WFDetailDialog()
                    dialog.show(supportFragmentManager, dialog.name)
                } else {
                    finish()
                }
            }
        } else {
            val dialog = WFDetailDialog()
            dialog.show(supportFragmentManager, dialog.name)
        }
    }

    override fun onCloseRequested() {
        // Toggles the back button between gone and visible.
        if (binding.ivBack.visibility == View.GONE) {
            binding.ivBack.setVisible()
        } else {
            binding.ivBack.setGone()
        }
    }

    private fun showNextGift() {
        // With nothing queued, the overlay is closed and unclaimed seeds are reloaded.
        if (giftList.isEmpty()) {
            hideOpeningGifts()
            gardenVM.loadUnclaimedSeeds()
            return
        }

        // The head of the queue is read but not removed here; the giftBox observer removes it once
        // the box opens. The hint shows the queue size, so three queued entries read as 3.
        selectedFlowerId = giftList[0]
        openingGiftsBinding.tvOpen.text = "还有${giftList.size}朵花待解锁 点击卡片继续解锁"
        binding.openingGifts.setVisible()

        openingGiftsBinding.tvOpen.setGradientColors(
            arrayOf("#FFFFFF", "#FFF7B6", "#F7AC47")
        )
        showOpenButton()
    }

    private fun showOpenButton() {
        // Acts only while the overlay is showing. It resets the overlay to its front side with the
        // open prompt.
        if (binding.openingGifts.visibility == View.VISIBLE) {
            openingGiftsBinding.tvOpen.setVisible()

            openingGiftsBinding.tvHint.setGone()
            openingGiftsBinding.tvClose.setGone()
            openingGiftsBinding.tvGoChart.setGone()

            // Turns the card back to its front if a previous result left it flipped.
            if (openingGiftsBinding.efv.currentFlipState == EasyFlipView.FlipState.BACK_SIDE) {
                openingGiftsBinding.efv.flipTheView()
            }

            // Restores the card tap that the giftBox observer removed.
            openingGiftsBinding.efv.setOnClickListener(this)
        }
    }

    /**
     * Stops the animation, hides the overlay and applies the same reset as showOpenButton, so the
     * next showing starts on the front side.
     */
    private fun hideOpeningGifts() {
        if (binding.openingGifts.visibility == View.VISIBLE) {
            openingGiftsBinding.bg.stop()
            binding.openingGifts.setGone()
            openingGiftsBinding.tvOpen.setVisible()
            openingGiftsBinding.bg.setInvisible()

            openingGiftsBinding.tvHint.setGone()
            openingGiftsBinding.tvClose.setGone()
            openingGiftsBinding.tvGoChart.setGone()

            if (openingGiftsBinding.efv.currentFlipState == EasyFlipView.FlipState.BACK_SIDE) {
                openingGiftsBinding.efv.flipTheView()
            }

            openingGiftsBinding.efv.setOnClickListener(this)
        }
    }

    private fun submitWaterAndFertilizer() {
        // Turns off click response in the garden view before the counts are sent.
        binding.rl.setResponseClickEvent(false)
        // The map values are copied into a new list before resetCounters runs. An empty map still
        // sends an empty list.
        val items = ArrayList<WaterAndFertilizerInfo>()
        binding.rl.waterAndFertilizerHashMap.values.forEach {
            items.add(it)
        }
        gardenVM.waterAndFertilize(items)
        binding.rl.resetCounters()
    }
}
