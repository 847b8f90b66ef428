/*
 * Shows one contestant's season detail screen, filled in from the view model's detail data.
 * onCreate runs initView first, which wires the tabs, fonts and buttons. initData then starts the
 * fetch and fills the header, rank texts, progress bar, points list and radar chart whenever data
 * arrives. A string event posted on EventBus sets isRefresh, and onResume turns that into exactly
 * one refetch. pageType records the selected tab (list or radar), and showHandle applies it to the
 * views.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.ViewTreeObserver

import app.util2.SingleClickListener
import app.util2.loadImageUrl
import app.util2.parseNonNegativeFloat
import app.util2.parseNonNegativeInt
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible

import com.github.mikephil.charting.data.RadarEntry
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.adapter.CompetitionSeasonPointsAdapter
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MyMensaDetailViewModel
import com.galredex.pbook.bean.mscontest.Dimension
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMyMensaDetailBinding

import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet

import com.github.mikephil.charting.formatter.ValueFormatter

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.github.mikephil.charting.animation.Easing

class MyMensaDetailActivity : BaseActivity() {
    /**
     * Resolved on first use and scoped to this activity, so getCompetitionDetail and the observers
     * in initData all share one instance.
     */
    private val viewModel by lazy { getActivityScopeViewModel(MyMensaDetailViewModel::class.java) }
    /**
     * The font is read from assets only on first access, which happens when initView assigns it to
     * the number fields.
     */
    private val fontFace by lazy { Typeface.createFromAsset(assets, "Akrobat.otf") }
    private var pageType = "0" //0-赛季积分详情  1-总成绩雷达图
    /**
     * Set by onRefreshEvent and consumed in onResume.
     */
    private var isRefresh = false
    lateinit var binding: ActivityMyMensaDetailBinding

    /**
     * Both ids are copied from each data update and sent as extras to MsEnrollActivity. The button
     * that sends them is shown only when both are non-empty.
     */
    private var competitionId: String? = null
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMensaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        statusBarView(binding.bar)
        // Registration here is paired with unregisterEvent in onDestroy, so events are received
        // for the activity's whole lifetime, including while it is in the background.
        registerEvent(this)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        // Any other string is ignored. The fetch is not done here but deferred to onResume, so
        // several events before returning still cause just one request.
        if ("MsEnrollSuccess" == type) {
            isRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            viewModel.getCompetitionDetail()
            // The flag is cleared so that later resumes, with no new event, do not fetch again.
            isRefresh = false
        }
    }

    override fun isModifyTextTheme(): Boolean {
        return false
    }

    private fun initData() {
        viewModel.getCompetitionDetail()
        viewModel.data.observe(this) {
            it.rlt_data?.run {
                competitionId = can_change_competition_id
                orderId = can_change_order_id
                // Either id missing hides the modify button, so its click handler only runs with
                // both ids set.
                if (orderId.isNullOrEmpty() || competitionId.isNullOrEmpty()) {
                    setGone(binding.ivModifyLevel)
                } else {
                    setVisible(binding.ivModifyLevel)
                }

                if (customer_photo.isNullOrEmpty()) {
                    binding.ivPhoto.setImageResource(R.drawable.empty_avatar_new)
                } else {
                    // The avatar loads from the URL with the empty-avatar drawable as fallback,
                    // matching the branch above.
                    loadImageUrl(binding.ivPhoto, this@MyMensaDetailActivity, it.rlt_data.customer_photo, R.drawable.empty_avatar_new)
                }
                if (competition_group_name.isNullOrEmpty()) {
                    setGone(binding.tvCompetitionName)
                } else {
                    setVisible(binding.tvCompetitionName)
                    binding.tvCompetitionName.text = competition_group_name
                }
                binding.tvUserName.text = it.rlt_data.customer_name
                binding.tvArea.text = it.rlt_data.competition_area
                binding.tvLevel.text = it.rlt_data.competition_level
                binding.tvCompleteCount.text = it.rlt_data.exam_completed_count
                binding.tvCupCount.text = it.rlt_data.exam_medal
                binding.tvTotalPoints.text = it.rlt_data.exam_points

                //含%时最后一个字符用小字号显示
                if (!exam_rank.isNullOrEmpty() && exam_rank.contains("%")) {
                    val builder = SpannableStringBuilder(it.rlt_data.exam_rank)
                    builder.setSpan(AbsoluteSizeSpan(26, true), 0, exam_rank.length - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    builder.setSpan(AbsoluteSizeSpan(10, true), exam_rank.length - 1,
                        exam_rank.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    binding.tvAreaRank.text = builder
                } else {
                    binding.tvAreaRank.text = it.rlt_data.exam_rank
                }
                // The overall rank follows the same rule as the area rank above.
                if (!competition_rank_all.isNullOrEmpty() && competition_rank_all.contains("%")) {
                    val builder = SpannableStringBuilder(it.rlt_data.competition_rank_all)
                    builder.setSpan(AbsoluteSizeSpan(26, true), 0, competition_rank_all.length - 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    builder.setSpan(AbsoluteSizeSpan(10, true), competition_rank_all.length - 1,
                        competition_rank_all.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    binding.tvAllRank.text = builder
                } else {
                    binding.tvAllRank.text = it.rlt_data.competition_rank_all
                }
                // With no total count, the progress text is cleared and the season-count label is
                // hidden.
                if (total_exam_count.isNullOrEmpty()) {
                    binding.tvProgressCount.text = ""
                    setGone(binding.tvCount)
                } else {
                    binding.tvProgressCount.text = "${it.rlt_data.exam_completed_count}/${it.rlt_data.total_exam_count}"

                    binding.tvCount.text = "本赛季共${it.rlt_data.total_exam_count}场"
                    setVisible(binding.tvCount)
                }
                // The seek bar works as a read-only progress bar: completed count over total
                // count. Touch is blocked in initView.
                binding.seekBar.max = parseNonNegativeInt(it.rlt_data.total_exam_count)
                binding.seekBar.progress = parseNonNegativeInt(it.rlt_data.exam_completed_count)


                //赛季积分详情
                if (null == it.rlt_data.dimension1 || it.rlt_data.dimension1.list.isNullOrEmpty()) {
                    setGone(binding.view11)
                    setInvisible(binding.ivRadarChart)
                    setInvisible(binding.ivCompetitionSeasonPoints)
                } else {
                    // The adapter needs the list's measured width, which exists only after layout.
                    // So the adapter is built in a global layout callback that removes itself.
                    // Without the removal, every later layout pass would create and set a new
                    // adapter.
                    binding.listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val layoutWidth = binding.listView.measuredWidth
                            val adapter = CompetitionSeasonPointsAdapter(this@MyMensaDetailActivity, layoutWidth, it.rlt_data.dimension1.list)
                            binding.listView.adapter = adapter
                            binding.listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })

                    //雷达图
                    initChart(it.rlt_data.dimension1, it.rlt_data.dimension2)
                    setVisible(binding.view11)
                    // Applies the current pageType, which is "0" (the list) on first load.
                    showHandle()
                }
            }
        }
        // An empty message falls back to the generic network error text.
        viewModel.message.observe(this) {
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }
    }

    private fun initView() {
        //禁止拖动进度条
        binding.seekBar.setOnTouchListener { v, event ->
            true
        }
        binding.tvLevel.typeface = fontFace
        binding.tvCompleteCount.typeface = fontFace
        binding.tvCupCount.typeface = fontFace
        binding.tvTotalPoints.typeface = fontFace
        binding.tvAreaRank.typeface = fontFace
        binding.tvAllRank.typeface = fontFace

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvCompetitionSeasonPoints.setOnClickListener {
            // Tapping the tab that is already selected does nothing. Otherwise the tab switches
            // and the views are redrawn.
            if (pageType == "0") {
                return@setOnClickListener
            } else {
                pageType = "0"
                showHandle()
            }
        }
        binding.tvRadarChart.setOnClickListener {
            if (pageType == "1") {
                return@setOnClickListener
            } else {
                pageType = "1"
                showHandle()
            }
        }
        binding.ivModifyLevel.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // The ids may be sent here only because the button is visible only when both are
                // non-empty.
                val intent = Intent(this@MyMensaDetailActivity, MsEnrollActivity::class.java)
                intent.putExtra("id", competitionId)
                intent.putExtra("order_id", orderId)
                startActivity(intent)
            }
        })
    }

    /**
     * Does nothing unless the first dimension has a non-empty list. Otherwise it styles the chart
     * as a static, non-rotating white display with no legend or description, then hands both
     * dimensions to setData.
     */
    private fun initChart(dimension: Dimension?, dimension1: Dimension?) {
        dimension?.run {
            if (list.isNullOrEmpty()) {
                return
            }
            binding.radarChart.setBackgroundColor(Color.WHITE)
            binding.radarChart.isEnabled = false
            binding.radarChart.setRotationEnabled(false)

            val description = binding.radarChart.description
            description.setEnabled(false)

            val l = binding.radarChart.legend
            l.setEnabled(false)

            binding.radarChart.setWebLineWidth(2f)
            binding.radarChart.setWebColor(Color.parseColor("#F2F2F2"))
            binding.radarChart.setWebLineWidthInner(2f)
            binding.radarChart.setWebColorInner(Color.parseColor("#F2F2F2"))
            binding.radarChart.setWebAlpha(100)
            // The animation runs each time data arrives, because initChart is called from the data
            // observer.
            binding.radarChart.animateXY(1400, 1400, Easing.EaseInOutQuad)

            val xAxis = binding.radarChart.xAxis
            xAxis.setTextSize(14f)
            xAxis.setYOffset(0f)
            xAxis.setXOffset(0f)
            xAxis.setTypeface(Typeface.DEFAULT_BOLD)
            // Axis labels are read by index from the first dimension's list only. Both data sets
            // therefore share these labels, point by point, in list order.
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return dimension.list!![value.toInt()].question_dimension
                }
            })
            xAxis.setTextColor(Color.BLACK)

            // The value axis is fixed from 0 to 90 with hidden labels, so plotted percentages are
            // drawn against this constant scale.
            val yAxis = binding.radarChart.yAxis
            yAxis.setLabelCount(5, false)
            yAxis.setTextSize(9f)
            yAxis.setAxisMinimum(0f)
            yAxis.setAxisMaximum(90f)
            yAxis.setDrawLabels(false)
            setData(dimension, dimension1)
        }
    }

    /**
     * Builds up to two overlaid data sets. The second dimension goes in first, in yellow, and the
     * first dimension second, in green. Each set is skipped when its dimension is null or has an
     * empty list, and each one that is built also reveals its own caption row.
     */
    private fun setData(dimension: Dimension?, dimension1: Dimension?) {
        val entries = mutableListOf<RadarEntry>()
        val entries1 = mutableListOf<RadarEntry>()

        val sets = mutableListOf<IRadarDataSet>()
        dimension1?.run {
            if (list.isNullOrEmpty()) {
                return@run
            }
            setVisible(binding.llCompetitionSeason1)
            binding.tvCompetitionSeason1.text = dimension1.competition_group_name
            dimension1.list!!.forEachIndexed { index, dimension ->
                entries1.add(RadarEntry(dimension.dimension_my_points.parseNonNegativeFloat() / dimension.dimension_total_points.parseNonNegativeFloat() * 100))
            }
            val set1 = RadarDataSet(entries1, "")
            set1.setColor(Color.parseColor("#F0DB51"))
            set1.setFillColor(Color.parseColor("#F0DB51"))
            set1.setFillAlpha(50)
            set1.setDrawFilled(true)
            set1.setLineWidth(1.5f)
            set1.setDrawHighlightIndicators(false)
            sets.add(set1)
        }

        dimension?.run {
            if (list.isNullOrEmpty()) {
                return@run
            }
            setVisible(binding.llCompetitionSeason2)
            binding.tvCompetitionSeason2.text = dimension.competition_group_name
            dimension.list!!.forEachIndexed { index, dimension ->
                entries.add(RadarEntry(dimension.dimension_my_points.parseNonNegativeFloat() / dimension.dimension_total_points.parseNonNegativeFloat() * 100))
            }
            val set1 = RadarDataSet(entries, "")
            set1.setColor(Color.parseColor("#44DB62"))
            set1.setFillColor(Color.parseColor("#44DB62"))
            set1.setFillAlpha(50)
            set1.setDrawFilled(true)
            set1.setLineWidth(1.5f)
            set1.setDrawHighlightIndicators(false)
            sets.add(set1)
        }
        // Value labels are turned off, and invalidate redraws the chart with the new data.
        val data = RadarData(sets)
        data.setDrawValues(false)
        binding.radarChart.setData(data)
        binding.radarChart.invalidate()
    }

    /**
     * Mode "0" shows the list and makes the radar container invisible, so it keeps its layout
     * space. Mode "1" makes the list gone and shows the radar. In both modes the selected tab gets
     * its indicator and the dark text colour, and the other tab gets the grey colour.
     */
    private fun showHandle() {
        if (pageType == "0") {
            setInvisible(binding.ivRadarChart)
            setVisible(binding.ivCompetitionSeasonPoints)
            binding.tvCompetitionSeasonPoints.setTextColor(resources.getColor(R.color.pub_color_000000))
            binding.tvRadarChart.setTextColor(resources.getColor(R.color.pub_color_686668))
            setVisible(binding.listView)
            setInvisible(binding.clRadar)
        } else {
            setInvisible(binding.ivCompetitionSeasonPoints)
            setVisible(binding.ivRadarChart)
            binding.tvCompetitionSeasonPoints.setTextColor(resources.getColor(R.color.pub_color_686668))
            binding.tvRadarChart.setTextColor(resources.getColor(R.color.pub_color_000000))
            setGone(binding.listView)
            setVisible(binding.clRadar)
        }
    }
}
