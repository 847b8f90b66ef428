/*
 * Shows the grammar points of one training ground in a two-column selectable grid, with a
 * proficiency-level filter panel and a bottom button that starts practice. onCreate builds the
 * views, wires clicks and LiveData observers, then reads the intent extras and asks GrammarListVM
 * for the list and the proficiency levels. Results come back only through the observers. The list
 * fills the grid, the levels fill the filter, and loaded exercises open GrammarExerciseActivity
 * and close this screen. The grid adapter reports its selection count into selectedCount, which is
 * checked against the min/max extras before exercises are requested.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.homeactivity.grammar.adapter.GrammarListAdapter
import com.galredex.pbook.activity.homeactivity.grammar.adapter.ProficiencyLevelAdapter
import com.galredex.pbook.activity.homeactivity.grammar.vm.GrammarListVM
import com.galredex.pbook.bean.activity.grammar.GrammarExercise
import com.galredex.pbook.bean.activity.grammar.GrammarListBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityGrammarListBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding
import app.util2.FormatUtils
import app.util2.ScreenUtils.dpToPx
import app.util2.setBold
import app.util2.setGone
import app.util2.setRoundedBackground
import app.util2.setVisible

class GrammarListActivity : BaseActivity() {
    private val viewModel by lazy { getActivityScopeViewModel(GrammarListVM::class.java) }

    private lateinit var binding: ActivityGrammarListBinding


    lateinit var emptyViewBinding: LayoutEmptyViewBinding
    lateinit var proficiencyLevelAdapter: ProficiencyLevelAdapter
    lateinit var adapter: GrammarListAdapter
    private var picUrl: String? = null
    private var groundId: String? = null
    private var isTrial = false
    /**
     * Passed to the adapter as limitReached in initData. This screen never reads it again.
     */
    private var isMax = false
    private var minCount = 0
    private var maxCount = 0
    /**
     * Mirrors the adapter's selection count, set only by the selection listener in bindListeners.
     */
    private var selectedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrammarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.ivBack)
        // initView must run first because it creates the lateinit adapters that bindListeners and
        // initData use; touching them earlier throws UninitializedPropertyAccessException.
        initView()
        bindListeners()
        initData()
    }

    private fun initData() {
        picUrl = intent.getStringExtra("pic")
        groundId = intent.getStringExtra("groundId")
        isMax = intent.getBooleanExtra("isMax", false)
        isTrial = intent.getBooleanExtra("isTrial", false)
        // Limits arrive as string extras. For example, "2" and "5" give minCount 2 and maxCount 5,
        // and the description reads 每次可从库中选择2-5个语法点。
        minCount = FormatUtils.parseNonNegativeInt(intent.getStringExtra("min"))
        maxCount = FormatUtils.parseNonNegativeInt(intent.getStringExtra("max"))
        adapter.isTrial = isTrial
        adapter.limitReached = isMax
        if (isTrial) {
            binding.tvDesc.text = "语法训练场正在试用中"
        } else {
            binding.tvDesc.text = "每次可从库中选择$minCount-${maxCount}个语法点。"
        }
        // Both requests start here. Their results are delivered only because bindViewModel already
        // subscribed during bindListeners.
        viewModel.loadGrammarList(groundId)
        viewModel.loadProficiency(groundId)
    }

    /** 返回按钮：关闭页面 */
    fun onBackClick(v: View) {
        finish()
    }

    /** 「错题」按钮：进入错题页 */
    fun navigateToWrongAnswers(v: View) {
        val intent = Intent(this, WrongAnswerActivity::class.java)
        intent.putExtra("groundId", groundId)
        startActivity(intent)
    }

    /** 筛选条点击：展开分类筛选面板 + 蒙层 */
    fun showFilterPanel(v: View) {
        setVisible(binding.slFilter)
        setVisible(binding.mengCeng)
    }

    /** 蒙层点击：收起分类筛选面板 */
    fun hideFilterPanel(v: View) {
        setGone(binding.slFilter)
        setGone(binding.mengCeng)
    }

    /**
     * 「进入练习」按钮点击：先校验当前选中数量是否落在 [min, max] 区间，
     * 通过后把已选 id 交给 ViewModel 加载题目。
     */
    fun onStartPracticeClick(v: View) {
        // Traced with min 2 and max 5: selecting 1 shows the minimum toast, 6 shows the maximum
        // toast, and 3 sends the joined ids. With zero selected the button is disabled, so this
        // handler never runs.
        when {
            selectedCount < minCount -> showToast("最少要选择${minCount}个语法点")
            selectedCount > maxCount -> showToast("最多只能选择${maxCount}个语法点")
            else -> viewModel.loadExercises(groundId, adapter.joinSelectedIds())
        }
    }

    /**
     * 观察各 LiveData 的回调：成功回填 UI / 进入练习页 / 展示错误提示。
     */
    private fun bindViewModel() {
        // The activity is the lifecycle owner, so callbacks only arrive while the screen is
        // started and stop when it is destroyed.
        viewModel.listLiveData.observe(this, ::applyGrammarList)
        viewModel.proficiencyLiveData.observe(this, ::applyProficiencyLevels)
        viewModel.exerciseLiveData.observe(this, ::navigateToExercise)
        viewModel.trainingError.observe(this, ::showListError)
        viewModel.requestError.observe(this, ::showError)
    }

    private fun applyGrammarList(list: ArrayList<GrammarListBean>?) {
        adapter.setNewData(list)
        // Turning the empty view on only after a result arrives keeps the placeholder hidden while
        // the first load is in flight.
        adapter.isUseEmpty(true)
    }

    private fun applyProficiencyLevels(list: ArrayList<GrammarListBean>?) {
        // The first level becomes the default label and selected filter. If the list is null or
        // empty, the label is cleared and no id is selected.
        binding.tvType.text = list?.firstOrNull()?.training_proficiency_name
        proficiencyLevelAdapter.selectedId = list?.firstOrNull()?.training_proficiency_id
        proficiencyLevelAdapter.setNewData(list)
    }

    private fun navigateToExercise(list: ArrayList<GrammarExercise>?) {
        // A null or empty exercise list is treated as a failure, so the exercise screen is never
        // opened with nothing to show.
        if (list == null || list.isEmpty()) {
            showToast("题目获取失败，请稍后重试")
        } else {
            val intent = Intent(this, GrammarExerciseActivity::class.java)
            intent.putExtra("exerciseList", list)
            intent.putExtra("isTrial", isTrial)
            intent.putExtra("groundId", groundId)
            startActivity(intent)
            // Closes this screen so that going back from the exercises does not return to the old
            // selection.
            finish()
        }
    }

    /** 语法点列表加载失败：清空列表 + 空态 + Toast 提示 */
    private fun showListError(msg: String?) {
        // Clears stale items so the empty placeholder shows after a failed reload, for example
        // after switching the filter.
        adapter.setNewData(null)
        adapter.isUseEmpty(true)
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

    /** 其他请求失败：仅 Toast 提示 */
    private fun showError(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }


    private fun initView() {
        binding.tvType.setBold()
        binding.tvTitle.setBold()
        binding.tvBottom.setRoundedBackground(Color.parseColor("#E1E4E9"), dpToPx(getThis(), 49f))

        // Removing the animator means selection redraws appear without RecyclerView's default
        // change animation.
        binding.recyclerView.itemAnimator = null

        // 创建网格间距装饰
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setHorizontalSpacingRes(R.dimen.dp_13)
            .setVerticalSpacingRes(R.dimen.dp_13)
            .setColorRes(R.color.transparent2)
            .setIncludeEdge(false)
            .build()
        binding.recyclerView.addItemDecoration(gridItemDecoration)
        // Two spans give the two-column card grid. The decoration above adds 13dp gaps between
        // cards and none on the outer edges.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        adapter = GrammarListAdapter(this)
        binding.recyclerView.adapter = adapter
        // 空列表占位：图标 + 文案，提示该语法分类下暂无可练语法点
        emptyViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater, null, false)
        emptyViewBinding.emptyIcon.setImageResource(R.drawable.icon_my_plan_empty)
        emptyViewBinding.emptyText.textSize = 18f
        emptyViewBinding.emptyText.text = "该分类暂无语法点"
        emptyViewBinding.emptyText.setTextColor(resources.getColor(R.color.sbc_header_text, null))
        adapter.setEmptyView(emptyViewBinding.root)
        // Hidden at first and re-enabled in applyGrammarList or showListError once a response
        // arrives.
        adapter.isUseEmpty(false)
        binding.rvFilter.layoutManager = LinearLayoutManager(this)
        proficiencyLevelAdapter = ProficiencyLevelAdapter(this)
        binding.rvFilter.adapter = proficiencyLevelAdapter
        // The selected level's type is passed to the list reload, and the panel plus overlay are
        // closed just as hideFilterPanel does.
        proficiencyLevelAdapter.setListener { type, name ->
            binding.tvType.text = name
            viewModel.loadGrammarList(groundId, type)
            setGone(binding.slFilter)
            setGone(binding.mengCeng)
        }
    }

    /** 绑定所有 click 监听与 LiveData 订阅 */
    private fun bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivWrongAnswer.setOnClickListener(this::navigateToWrongAnswers)
        binding.llFilter.setOnClickListener(this::showFilterPanel)
        binding.mengCeng.setOnClickListener(this::hideFilterPanel)
        binding.tvBottom.setOnClickListener(this::onStartPracticeClick)
        // 列表中切换卡片选中态时同步更新底部「已选 N 个语法点 进入练习」按钮状态。
        adapter.setSelectionListener { count ->
            selectedCount = count
            // With any selection the button becomes enabled and green. Dropping back to zero
            // restores the disabled grey rounded style that initView set.
            if (count > 0) {
                binding.tvBottom.isEnabled = true
                binding.tvBottom.text = "已选${count}个语法点 进入练习"
                binding.tvBottom.setBackgroundResource(R.drawable.bg_btn_radius_49dp_6bce5a)
            } else {
                binding.tvBottom.isEnabled = false
                binding.tvBottom.text = "已选0个语法点 进入练习"
                binding.tvBottom.setRoundedBackground(Color.parseColor("#E1E4E9"), dpToPx(getThis(), 49f))
            }
        }
        // Subscribing here, before onCreate calls initData, guarantees the observers exist before
        // the first requests are sent.
        bindViewModel()
    }

}
