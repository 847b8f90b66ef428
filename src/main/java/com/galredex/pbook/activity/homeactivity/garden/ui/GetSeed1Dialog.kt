/*
 * Shows a summary of the seeds, water and fertilizer in a SeedWaterFertilizer result, then runs
 * the caller's callback and closes on confirm. The caller passes the data with setSeedData and the
 * callback with setListener before the dialog is shown. onCreateView inflates the binding, builds
 * the hint text and reward list in initView, and wires the confirm button. The reward grid is laid
 * out one frame later, once the hint text has a measured width, and is sized against that width.
 * onStart fixes the window to a height-driven size, and onDestroyView releases the binding.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.sort.customer.GridDecoration
import com.galredex.pbook.activity.homeactivity.garden.adapter.GardenRewardsAdapter
import com.galredex.pbook.bean.home.homepage.garden.SeedWaterFertilizer
import com.galredex.pbook.databinding.DialogGetSeed1Binding

import garden.GardenReward

import app.util2.ScreenUtils

/**
 * 展示获得的种子、水滴和肥料，点击确认后回调监听并关闭
 */
class GetSeed1Dialog : DialogFragment() {
    private var _binding: DialogGetSeed1Binding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; after that
     * _binding is null and this getter throws.
     */
    private val binding get() = _binding!!
    private var seedData: SeedWaterFertilizer? = null
    /**
     * Callback run on confirm. setListener must be called before the confirm button is tapped, or
     * reading this lateinit throws.
     */
    private lateinit var listener: () -> Unit
    fun setSeedData(resultData: SeedWaterFertilizer) {
        this.seedData = resultData
    }

    /**
     * Counts seeds by plant_type, then adds one text fragment and one GardenReward for each
     * non-zero seed kind and each reward_list entry, in that fixed order. Example: plant types
     * "1", "3", "3" and one water entry of "5" give the text 获得1颗普通种子、2颗金色种子、水滴x5 and the rewards
     * ("1","1"), ("3","2"), ("4","5"). A null seedData or null lists contribute nothing.
     */
    fun initView() {
        // 统计种子品种
        var commonCount = 0 // 普通种子
        var specialCount = 0 // 稀有种子
        var goldenCount = 0 // 金色种子

        val rewards = ArrayList<GardenReward>()
        seedData?.order_list?.forEach {
            // Only "3" and "2" are matched, so any other plant_type, null included, counts as a
            // common seed.
            when (it.plant_type) {
                "3" -> goldenCount++ // 金色种子
                "2" -> specialCount++ // 稀有种子
                else -> commonCount++ // 普通种子
            }
        }
        // 构建显示文本
        val displayText = StringBuilder("获得")

        if (commonCount > 0) {
            displayText.append("$commonCount" + "颗普通种子、")
            rewards.add(GardenReward("1", "$commonCount"))
        }
        if (specialCount > 0) {
            displayText.append("$specialCount" + "颗稀有种子、")
            rewards.add(GardenReward("2", "$specialCount"))
        }
        if (goldenCount > 0) {
            displayText.append("$goldenCount" + "颗金色种子、")
            rewards.add(GardenReward("3", "$goldenCount"))
        }
        seedData?.reward_list?.forEach {
            // bill_type "1" is water and every other value is shown as fertilizer; each entry adds
            // its own grid item, so two water entries give two cells.
            if (it.bill_type == "1") {
                displayText.append("水滴x" + it.bill_value + "、")
                rewards.add(GardenReward("4", it.bill_value))
            } else {
                displayText.append("肥料x" + it.bill_value + "、")
                rewards.add(GardenReward("5", it.bill_value))
            }
        }
        var result = displayText.toString()
        // Drops the separator appended after the last fragment.
        binding.hintText.text = result.substring(0, result.length - 1)
        // Deferred until after layout so that hintText.width has been measured; read earlier, it
        // would be 0 and every item width would collapse.
        binding.recyclerView.post {
            setupRewardGrid(rewards)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the theme and the no-title flag
        // apply to it.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGetSeed1Binding.inflate(inflater, container, false)
        initView()
        initListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the dialog don't dismiss it; the confirm button is the dismissing path
        // in this class.
        dialog?.setCanceledOnTouchOutside(false)
        val window: Window = dialog!!.window!!
        val dm: DisplayMetrics = resources.displayMetrics
        val cdl: WindowManager.LayoutParams = window.attributes

        // 设置 Dialog 居中显示
        window.setGravity(Gravity.CENTER) // 居中显示

        // 动态设置 Dialog 宽高
        val screenHeight = dm.heightPixels  // 屏幕高度


        // 高度取屏幕高度的 90%，宽度按 0.89 的宽高比计算
        cdl?.width = (screenHeight * 0.9 / 0.89).toInt()
        // Height is 90% of the screen height, and width is that height divided by 0.89; a 2000 px
        // tall screen gives 1800 px high and 2022 px wide.
        cdl?.height = (screenHeight * 0.9).toInt()

        // Writes the changed attributes back so the window applies them.
        window.setAttributes(cdl)
    }

    fun getName(): String {
        return "GetSeed1Dialog"
    }


    fun initListener() {
        binding.getText.setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, while the fragment is still attached.
        listener.invoke()
        dismiss() // 手动关闭弹窗
    }


    /**
     * 设置奖励列表的 GridLayoutManager 和 Adapter
     */
    private fun setupRewardGrid(dataList: ArrayList<GardenReward>) {
        // 不超过 4 项时一行全部显示，否则每行 3 列
        val spanCount = if (dataList.size <= 4) {
            // Up to four rewards share one row. coerceAtLeast keeps spanCount at 1 for an empty
            // list, since GridLayoutManager needs a positive span count.
            dataList.size.coerceAtLeast(1)
        } else {
            3
        }

        val gridLayoutManager =
            GridLayoutManager(activity, spanCount)

        // 以提示文本的宽度作为可用总宽度
        val totalWidth = binding.hintText.width

        // 获取分割线宽度（水平）
        val dividerWidth = ScreenUtils.getDimenPixelSize(
            activity,
            R.dimen.dp_6
        )


        // 计算每个 Item 的实际宽度（考虑分割线）
        val itemWidth = (totalWidth - (spanCount - 1) * dividerWidth) / spanCount

        var itemWidth2 = itemWidth
        // Caps the item width at the dp_55 dimension. Example: hint 600 px, dp_6 at 18 px, dp_55
        // at 165 px, 3 spans: (600 - 36) / 3 = 188, capped to 165, and grid width 165 * 3 + 36 =
        // 531 px.
        if (itemWidth2 > ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_55)) {
            itemWidth2 = ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_55)
        }
        // 计算总宽度（所有 Item 宽度 + 分割线总宽度）
        val recyclerViewChg_Width = itemWidth2 * spanCount + (spanCount - 1) * ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_6)

        // The width is changed in place; the layout manager and adapter assignments below request
        // a relayout that applies it.
        binding.recyclerView.layoutParams.width = (recyclerViewChg_Width)

        val gridDecoration = GridDecoration.Builder(activity)
            .setDividerHeightRes(R.dimen.dp_6) // 设置垂直方向分割线高度
            .setDividerWidthRes(R.dimen.dp_6)
            .setColorRes(R.color.transparent2)
            .setIncludeEdge(false) // 关闭边缘偏移
            .setGridWidth(recyclerViewChg_Width) // 设置网格总宽度
            .setItemWidth(itemWidth2) // 设置每个 Item 的宽度

            .setEndOffset(0)

            .build()

        // The decoration gets the same gap, grid width and item width used above, so its offsets
        // agree with the computed recycler width.
        binding.recyclerView.addItemDecoration(gridDecoration)
        binding.recyclerView.layoutManager = gridLayoutManager
        val adapter = GardenRewardsAdapter(dataList, itemWidth2)
        binding.recyclerView.adapter = adapter
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
