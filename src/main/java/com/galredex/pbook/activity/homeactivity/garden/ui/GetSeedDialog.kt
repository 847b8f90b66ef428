/*
 * Shows the seeds, water and fertilizer on offer and claims them with a network request when the
 * button is tapped. The caller passes the data through setSeedData before showing the dialog.
 * onCreateView builds the hint text and reward list, and the reward grid is sized one frame later
 * against the measured hint width. A tap posts a GetSeedRequest, and the dialog closes only when
 * the response code is "00"; otherwise it shows a toast and stays open. The window spans the full
 * width with wrap-content height, and touches outside it don't close it.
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
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.garden.GetSeedRequest
import com.galredex.pbook.bean.home.homepage.garden.SeedWaterFertilizer
import com.galredex.pbook.databinding.DialogGetSeedBinding

import toast.ToastUtil

import garden.GardenReward

import app.util2.CommonUtils
import app.util2.ScreenUtils

/**
 * 展示可领取的奖励，点击后发起领取请求
 */
class GetSeedDialog : DialogFragment() {
    private var _binding: DialogGetSeedBinding? = null
    /**
     * Throws if read after onDestroyView clears _binding, so view access must stay between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var seedData: SeedWaterFertilizer? = null
    fun setSeedData(resultData: SeedWaterFertilizer) {
        this.seedData = resultData
    }

    /**
     * Seed counts come first, then one entry for each reward_list item; seed kinds with a zero
     * count are skipped. Example: plant types "2", "2" and a fertilizer entry of "3" give
     * 获得2颗稀有种子、肥料x3 and the rewards ("2","2"), ("5","3").
     */
    fun initView() {
        // 统计种子品种
        var commonCount = 0 // 普通种子
        var specialCount = 0 // 稀有种子
        var goldenCount = 0 // 金色种子
        val rewards = ArrayList<GardenReward>()
        seedData?.order_list?.forEach {
            // Any plant_type other than "3" or "2", null included, is counted as a common seed.
            when (it.plant_type) {
                "3" -> goldenCount++ // 金色种子
                "2" -> specialCount++ // 稀有种子
                else -> commonCount++ // 普通种子
            }
        }
        // 构建显示文本
        val displayText = StringBuilder("获得")

        // Grid order is fixed: seed kinds first, then reward_list entries. The first
        // GardenReward argument ("1" to "5") tags the reward kind.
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
            // Only bill_type "1" is water; all other values show as fertilizer, one grid item per
            // entry.
            if (it.bill_type == "1") {
                displayText.append("水滴x" + it.bill_value + "、")
                rewards.add(GardenReward("4", it.bill_value))
            } else {
                displayText.append("肥料x" + it.bill_value + "、")
                rewards.add(GardenReward("5", it.bill_value))
            }
        }
        var result = displayText.toString()
        // Removes the separator left after the last fragment.
        binding.hintText.text = result.substring(0, result.length - 1)
        // Posted so it runs after layout, when hintText.width is no longer 0.
        binding.recyclerView.post {
            setupRewardGrid(rewards)
        }

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // 隐藏默认标题栏
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.gif_dialog_style)
        // setStyle runs before super so the dialog is created with this theme.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGetSeedBinding.inflate(inflater, container, false)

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
        dialog?.setCanceledOnTouchOutside(false)
        val window: Window = dialog!!.window!!
        val dm: DisplayMetrics = resources.displayMetrics
        val cdl: WindowManager.LayoutParams = window.attributes
        // 设置 Dialog 居中显示
        window.setGravity(Gravity.CENTER) // 居中显示
        // Full width, with the height following the content, unlike the fixed height-driven size
        // in GetSeed1Dialog.
        cdl?.width = WindowManager.LayoutParams.MATCH_PARENT;
        cdl?.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(cdl)
    }

    fun getName(): String {
        return "GetSeedDialog"
    }


    fun initListener() {
        binding.getText.setOnClickListener(this::onConfirmClick)
    }


    private fun onConfirmClick(view: View) {
        requestGetSeed()

    }

    private fun requestGetSeed() {
        // The result arrives asynchronously in onGetSeedResult, and the dialog stays open until
        // then.
        CommonUtils.stringHelper.postJson(GetSeedRequest(), this::onGetSeedResult)
    }

    private fun onGetSeedResult(requestCode: String, result: Response?, error: NetErrorBean?, unique: Any?) {
        // Success needs both a non-null response and rlt_code "00"; a response with any other
        // code, or a network error, goes to the else branch.
        if (result != null && result.rlt_code == "00") {
            ToastUtil.show(context, "领取成功！")
            dismiss() // 手动关闭弹窗
        } else {
            // Uses the error bean's message when there is one, otherwise a generic failure text.
            // The dialog stays open so the user can tap again.
            ToastUtil.show(context, if (error == null) "领取失败" else error.msg)
        }
    }


    /**
     * 设置奖励列表的 GridLayoutManager 和 Adapter
     */
    private fun setupRewardGrid(dataList: ArrayList<GardenReward>) {
        val spanCount = if (dataList.size <= 4) {
            // Up to four rewards go on one row; an empty list still gets one span, since
            // GridLayoutManager needs a positive span count.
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
            R.dimen.dp_10
        )

        // 计算每个 Item 的实际宽度（考虑分割线）
        val itemWidth = (totalWidth - (spanCount - 1) * dividerWidth) / spanCount

        var itemWidth2 = itemWidth
        // Caps the item width at the dp_66 dimension. Example: hint 900 px, dp_10 at 30 px, dp_66
        // at 198 px, two rewards: (900 - 30) / 2 = 435, capped to 198, and grid width 198 * 2 + 30
        // = 426 px.
        if (itemWidth2 > ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_66)) {
            itemWidth2 = ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_66)
        }
        // 计算总宽度（所有 Item 宽度 + 分割线总宽度）
        val recyclerViewChg_Width = itemWidth2 * spanCount + (spanCount - 1) * ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_10)

        // The width is changed in place; the layout manager and adapter assignments below trigger
        // the relayout that applies it.
        binding.recyclerView.layoutParams.width = (recyclerViewChg_Width)

        val gridDecoration = GridDecoration.Builder(activity)
            .setDividerHeightRes(R.dimen.dp_10) // 设置垂直方向分割线高度
            .setDividerWidthRes(R.dimen.dp_10)
            .setColorRes(R.color.transparent2)
            .setIncludeEdge(false) // 关闭边缘偏移
            .setGridWidth(recyclerViewChg_Width) // 设置网格总宽度
            .setItemWidth(itemWidth2) // 设置每个 Item 的宽度

            .setEndOffset(0)

            .build()

        // The decoration uses the same dp_10 gap, grid width and item width as the calculation
        // above, so its offsets agree with the recycler width.
        binding.recyclerView.addItemDecoration(gridDecoration)
        binding.recyclerView.layoutManager = gridLayoutManager
        val adapter = GardenRewardsAdapter(dataList, itemWidth2)
        binding.recyclerView.adapter = adapter
    }

}
