/*
 * Builds the home page: a pull-to-refresh list whose header shows study statistics, class
 * membership, the user greeting and a weekly-rank "fairy" prompt, plus a button row that leads to
 * other screens. Data flows from NewHomePageVM through three LiveData streams (header info, task
 * items, joined classes) into updateHeaderInfo, updateTaskList and refreshClassGroupText. EventBus
 * string and plan events, and MusicPlayer play-status callbacks, change the same adapter and
 * header views. The cached loginInfo decides which request path runs, and every navigation action
 * sends a logged-out user to login first. The view-creation order matters, because requestData
 * writes into headerBinding, which initView creates.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import app.permission.PermissionUtils
import com.galredex.pbook.tools.UserSession
import app.util2.CommonUtils
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.saveWeek
import app.util2.setBold
import app.util2.setCornerBackground
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import app.util2.parseNonNegativeInt
import app.util2.week
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.ExitConfirmDialog
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TimeOutPlanListActivity
import com.galredex.pbook.activity.homeactivity.garden.ui.GardenActivity
import com.galredex.pbook.activity.homeactivity.garden.ui.GetSeedDialog
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.NewHomePageAdapter
import com.galredex.pbook.activity.homeactivity.homepage.home.vm.NewHomePageVM
import com.galredex.pbook.activity.homeactivity.scan.ScanActivity
import com.galredex.pbook.activity.homeactivity.search.SearchActivity
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.PlanCompletedDeleteIdEvent
import com.galredex.pbook.bean.classmanage.PlanCompletedIdEvent
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent
import com.galredex.pbook.bean.home.homepage.HomeHeaderInfo
import com.galredex.pbook.bean.home.homepage.HomePageAdapterBean
import com.galredex.pbook.bean.home.homepage.RankInfo
import com.galredex.pbook.bean.home.homepage.garden.QuerySeedRequest
import com.galredex.pbook.bean.home.homepage.garden.QuerySeedResponse
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.FragmentNewHomePageBinding
import com.galredex.pbook.databinding.LayoutHomeHeaderBinding
import com.galredex.pbook.entity.LoginBackVo
import com.galredex.pbook.service.music.MusicPlayer
import login.LoginNavigator
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import callback.PermissionCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新版首页 Fragment
 */
class NewHomePageFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener, MusicPlayer.PlayStatusListener, View.OnClickListener {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, so reading binding outside that window throws through the !! in the getter.
     */
    private var _binding: FragmentNewHomePageBinding? = null
    private val binding get() = _binding!!

    /**
     * Created lazily on first use, which happens in observeViewModel through requestData during
     * onCreateView.
     */
    private val viewModel: NewHomePageVM by lazy { getFragmentScopeViewModel(NewHomePageVM::class.java) }

    private lateinit var adapter: NewHomePageAdapter

    /**
     * Assigned in initView and attached to the adapter as its header row. requestData and
     * updateGreeting write into it, so they must not run before initView.
     */
    private lateinit var headerBinding: LayoutHomeHeaderBinding
    /**
     * Cached session state. Null means logged out. It is re-read in onResume and on login-related
     * events, and it chooses the request branch and the click guards.
     */
    private var loginInfo: LoginBackVo? = null
    private lateinit var musicPlayer: MusicPlayer

    /**
     * Set by string refresh events. onResume uses it to run fetchSeedReward once, then clears it.
     */
    private var needRefreshOnResume = false
    /**
     * The latest rank object from the header. openFairyMessage reads it to fill its intent extras.
     */
    private var lastWeekRank: RankInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order is required: inflate, then initView (creates headerBinding and adapter), then
        // listeners, then observeViewModel, whose first step requestData touches headerBinding.
        // Registration with EventBus comes last.
        _binding = FragmentNewHomePageBinding.inflate(inflater, container, false)
        loginInfo = UserSession.getLoginInfo()
        musicPlayer = MusicPlayer(activity)
        // The service started here is unbound in onDestroyView.
        musicPlayer.startMusicService()
        initView()
        initListener()
        observeViewModel()
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any access to binding throws. Unregistering from EventBus below stops
        // further event callbacks from reaching the released views.
        _binding = null
        musicPlayer.unregisterRadioReceiver()
        musicPlayer.unbindMusicService()
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh() {
        // The spinner is cleared only in updateTaskList, so it keeps spinning until the items
        // LiveData emits.
        binding.refreshView.isRefreshing = true
        requestData()
    }

    /**
     * Receives every posted object on the main thread. Only the listed String tokens and the two
     * plan event types are handled; anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(eventObj: Any) {
        when (eventObj) {
            is String -> when (eventObj) {
                "LoginStatusChange", "PlanOrderStatusChange", "PlanChange", "ThesaurusStatusChange" -> {
                    // loginInfo is refreshed before requestData because that method branches on
                    // it. The flag defers the seed query to the next onResume.
                    needRefreshOnResume = true
                    loginInfo = UserSession.getLoginInfo()
                    requestData()
                }
                "JoinClassStatusChange" -> {
                    viewModel.loadJoinedClasses()
                }
                "TodayWordsTaskCompleted" -> {
                    // 今日单词任务已完成
                    adapter.markThesaurusCompleted()
                }
                "HideFairy" -> {
                    binding.fairyImage.setImageResource(R.drawable.icon_fairy_envelope)
                    binding.messageLayout.setGone()
                    binding.fairyImage.setGone()
                }
            }
            is PlanCompletedIdEvent -> {
                // 计划已完成
                viewModel.loadHomeHeader(false)
                // Finds the completed task's row in the current item list and leaves the adapter
                // alone when the task is not listed.
                val index = indexOfTask(eventObj.getId())
                if (index != -1) {
                    adapter.setTaskFeedbackNextRow(index, true)
                }
            }
            is PlanCompletedDeleteIdEvent -> {
                // 已完成的计划被删除
                viewModel.loadHomeHeader(false)
                val index = indexOfTask(eventObj.getId())
                if (index != -1) {
                    adapter.setTaskFeedbackNextRow(index, false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The radio receiver is registered on every resume and unregistered only in onDestroyView.
        musicPlayer.registerRadioReceiver()
        loginInfo = UserSession.getLoginInfo()
        // Recomputed on every resume because the login state may have changed while another screen
        // was in front.
        updateGreeting()
        if (needRefreshOnResume) {
            fetchSeedReward()
            needRefreshOnResume = false
        }
    }

    /** 发起请求 */
    fun requestData() {
        // Logged in: the header load later drives updateHeaderInfo. Logged out: placeholder zeros
        // are written directly and hot plans are loaded instead.
        if (loginInfo != null) {
            viewModel.loadHomeHeader()
        } else {
            headerBinding.tvTimeCount.text = buildStyledText("0", "分")
            headerBinding.tvListeneTime.text = buildStyledText("0", "分")
            headerBinding.tvComplete.text = buildStyledText("0", "%")
            headerBinding.tvClassGroup.text = "当前暂未加入班级，去加入"
            binding.footerTipsLayout.setGone()
            viewModel.loadHotPlan()
        }
    }

    /** 观察 ViewModel 数据变化 */
    private fun observeViewModel() {
        // Issues the first load before the observers are attached. LiveData then delivers the
        // latest value to each observer once it is registered.
        requestData()
        viewModel.getHeaderInfo().observe(viewLifecycleOwner) { info ->
            updateHeaderInfo(info)
        }
        viewModel.getItems().observe(viewLifecycleOwner) { items ->
            updateTaskList(items)
        }
        viewModel.getJoinedClasses().observe(viewLifecycleOwner) { list ->
            refreshClassGroupText(list)
        }
        // Also runs at creation. It returns at once for a logged-out user.
        fetchSeedReward()
    }

    private fun refreshClassGroupText(list: ArrayList<*>?) {
        // A null or empty list shows the join prompt. A list of 2 shows "已加入2个班级，继续添加".
        headerBinding.tvClassGroup.text =
            if (!list.isNullOrEmpty()) "已加入${list.size}个班级，继续添加" else "当前暂未加入班级，去加入"
    }

    /** 更新头部统计、百花仙子和周排行信息 */
    private fun updateHeaderInfo(headerInfo: HomeHeaderInfo?) {
        headerInfo?.let {
            // Values above 999 minutes switch to whole hours by integer division. For example,
            // 1500 becomes "25时", while 999 stays "999分" and keeps the raw server string.
            val studyTime = it.study_time.parseNonNegativeInt()
            val listenTime = it.music_study_time.parseNonNegativeInt()
            headerBinding.tvTimeCount.text =
                if (studyTime > 999) buildStyledText("${studyTime / 60}", "时")
                else buildStyledText(it.study_time, "分")
            headerBinding.tvListeneTime.text =
                if (listenTime > 999) buildStyledText("${listenTime / 60}", "时")
                else buildStyledText(it.music_study_time, "分")
            // The percent sign is stripped and then re-added as the styled unit, so "80%" renders
            // as a large "80" followed by a small "%".
            headerBinding.tvComplete.text = buildStyledText(it.task_complete_percent.replace("%", ""), "%")
            headerBinding.tvClassGroup.text =
                if (it.class_group_count.isNullOrEmpty() || it.class_group_count == "0")
                    "当前暂未加入班级，去加入"
                else
                    "已加入${it.class_group_count}个班级，继续添加"
            // The footer shows only when the parsed uncompleted count is not 0, for example "3条".
            if (it.task_uncomplete_count.parseNonNegativeInt() == 0) {
                binding.footerTipsLayout.setGone()
            } else {
                binding.footerTipsLayout.setVisible()
                binding.countText.setText(it.task_uncomplete_count + "条")
            }
            lastWeekRank = it.lastweekrank
            // Only rank_status "0" shows the fairy. Any other status, or a null rank, hides both
            // the fairy and its message.
            if (it.lastweekrank?.rank_status == "0") {
                // checkWeekChanged stores the current week as a side effect. The expanded message
                // therefore appears only on the first header update of a week; later updates show
                // just the envelope icon.
                if (checkWeekChanged()) {
                    binding.fairyImage.setVisible()
                    binding.messageLayout.setVisible()
                    binding.fairyImage.setImageResource(R.drawable.icon_fairy)
                } else {
                    binding.messageLayout.setGone()
                    binding.fairyImage.setVisible()
                    binding.fairyImage.setImageResource(R.drawable.icon_fairy_envelope)
                }
            } else {
                binding.fairyImage.setGone()
                binding.messageLayout.setGone()
            }

            // The week score area is clickable and visible only when a non-empty rank message
            // exists.
            if (!it.lastweekrank?.rank_message.isNullOrEmpty()) {
                headerBinding.weekScoreArea.isEnabled = true
                headerBinding.weekScoreGroup.setVisible()
            } else {
                headerBinding.weekScoreArea.isEnabled = false
                headerBinding.weekScoreGroup.setGone()
            }
        }
    }

    /** 查找任务 id 在列表中的位置，找不到时返回 -1 */
    private fun indexOfTask(taskId: String): Int {
        // Returns -1 before any items have arrived. Only rows of type "7" with a matching task_id
        // count as matches.
        val items = viewModel.getItems().value ?: return -1
        for ((i, it) in items.withIndex()) {
            if (it.type == "7" && it.taskInfo?.task_id == taskId) return i
        }
        return -1
    }

    private fun checkWeekChanged(): Boolean {
        // Compares the current WEEK_OF_YEAR with the stored week. On a mismatch it saves the new
        // week and returns true, so a second call in the same week returns false.
        val calendar = Calendar.getInstance().apply { time = Date() }
        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        return if (currentWeek != week) {
            saveWeek(currentWeek)
            true
        } else false
    }

    private fun fetchSeedReward() {
        // Seed rewards are queried only for a logged-in user.
        if (loginInfo == null) {
            return
        }
        // The network callback takes four arguments but uses only the response, and it must return
        // Unit.
        val action = { success: String?, response: Response?, error: NetErrorBean?, obj: Any? ->
            if (response is QuerySeedResponse) {
                val data = response.rlt_data
                // The dialog opens when at least one list has entries. For example, an empty
                // order_list with one reward shows it, while two empty or null lists do not.
                if (data != null && !(data.order_list.isNullOrEmpty() && data.reward_list.isNullOrEmpty())) {
                    val dialog = GetSeedDialog()
                    dialog.setSeedData(data)
                    dialog.show(childFragmentManager, dialog.getName())
                }
            }
            Unit
        }
        CommonUtils.stringHelper.postJson(QuerySeedRequest(), action)
    }

    private fun updateGreeting() {
        if (loginInfo == null) {
            // The separator line stays invisible rather than gone, so the layout keeps its space
            // while logged out.
            headerBinding.ivLine.setInvisible()
            headerBinding.tvUserName.text = "未登录"
        } else {
            headerBinding.ivLine.setVisible()
            // The !! relies on the null check above, made on the same thread.
            headerBinding.tvUserName.text = "Hello！" + loginInfo!!.customer_name
        }
    }

    private fun initView() {
        // Gives the message bubble and its two buttons rounded backgrounds, with 12dp corners on
        // the bubble and 8dp on the buttons.
        binding.messageLayout.setCornerBackground(
            Color.parseColor("#FFE6ED"),
            ScreenUtils.dpToPx(context, 12F),
            ScreenUtils.dpToPx(context, 12F),
            ScreenUtils.dpToPx(context, 12F),
            ScreenUtils.dpToPx(context, 12F)
        )
        binding.cancelText.setCornerBackground(
            Color.parseColor("#FFCCDA"),
            ScreenUtils.dpToPx(context, 8F),
            ScreenUtils.dpToPx(context, 8F),
            ScreenUtils.dpToPx(context, 8F),
            ScreenUtils.dpToPx(context, 8F)
        )
        binding.confirmText.setCornerBackground(
            Color.parseColor("#FFFFFF"),
            ScreenUtils.dpToPx(context, 8F),
            ScreenUtils.dpToPx(context, 8F),
            ScreenUtils.dpToPx(context, 8F),
            ScreenUtils.dpToPx(context, 8F)
        )
        binding.refreshView.setColorSchemeColors(
            resources.getColor(R.color.pub_color_6bce5a, null)
        )
        binding.refreshView.setOnRefreshListener(this)
        // Inflated without a parent because the adapter, not this layout, attaches it as the list
        // header.
        headerBinding = LayoutHomeHeaderBinding.inflate(layoutInflater, null, false)
        binding.rv.layoutManager = LinearLayoutManager(context)
        // Binding to the RecyclerView also sets it as the list's adapter. The header is added
        // before any data arrives.
        adapter = NewHomePageAdapter(requireActivity()).apply {
            openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            addHeaderView(headerBinding.root)
            bindToRecyclerView(binding.rv)
        }
        headerBinding.tvUserName.setBold()
    }

    private fun initListener() {
        headerBinding.ivWeekScore.setOnClickListener(this)
        headerBinding.tvWeekScore.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)
        // The fairy icon and the ignore button use method references; the confirm button goes
        // through onClick.
        binding.fairyImage.setOnClickListener(this::onFairyClick)
        binding.cancelText.setOnClickListener(this::onIgnoreFairyClick)
        // Task messages from the player are re-posted as PlanCompletedMessageEvent through the
        // base class's postEvent.
        musicPlayer.setTaskListener { message -> postPlanMessage(message) }
        musicPlayer.setPlayStatusListener(this)
        headerBinding.tvUserName.setOnClickListener(this::onHelloClick)
        // The scan button routes through the login check, then a camera permission request.
        // Scanning starts only from CameraPermissionCallback.onGranted.
        headerBinding.ivScan.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (loginInfo == null) {
                    LoginNavigator.toLogin(context)
                } else {
                    PermissionUtils.requestPermissionsFromFragment(
                        this@NewHomePageFragment,
                        CameraPermissionCallback(), android.Manifest.permission.CAMERA
                    )
                }
            }
        })
        headerBinding.ivSearch.setOnClickListener(this::onSearchClick)
        headerBinding.groupJoinClass.setOnClickListener(this::jumpJoingClass)
        binding.footerTipsLayout.setOnClickListener(this::onTaskTipsClick)
        binding.gardenImage.setOnClickListener(this::onGardenClick)
    }

    /**
     * Same guard pattern as the other navigation handlers: a logged-out user is sent to login and
     * nothing else happens.
     */
    private fun onGardenClick(v: View?) {
        if (loginInfo == null) {
            LoginNavigator.toLogin(context)
            return
        }

        startActivity(Intent(context, GardenActivity::class.java))
    }

    private fun onTaskTipsClick(v: View?) {
        if (loginInfo == null) {
            LoginNavigator.toLogin(context)
            return
        }

        startActivity(Intent(context, TimeOutPlanListActivity::class.java))
    }

    private fun jumpJoingClass(v: View?) {
        if (loginInfo == null) {
            LoginNavigator.toLogin(context)
            return
        }

        startActivity(Intent(context, JoinClassActivity::class.java))
    }

    private fun onSearchClick(v: View?) {
        if (loginInfo == null) {
            LoginNavigator.toLogin(context)
            return
        }

        CommonUtils.startActivity(activity, SearchActivity::class.java)
    }


    /**
     * Acts only when logged out; a tap on the greeting while logged in does nothing.
     */
    private fun onHelloClick(v: View?) {
        if (loginInfo == null) {
            LoginNavigator.toLogin(context)
        }
    }

    /**
     * Styles the number at 26dip bold and the unit at 12dip. For ("25", "时"), the value spans
     * indices 0 to 2 and the unit spans 2 to 3.
     */
    private fun buildStyledText(value: String, unit: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(value + unit)

        spannable.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            value.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            value.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            value.length,
            value.length + unit.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    private fun updateTaskList(items: ArrayList<HomePageAdapterBean>?) {
        // Ends the pull-to-refresh started in onRefresh, then replaces the list contents.
        binding.refreshView.isRefreshing = false
        adapter.setNewData(items)
        // 刷新完成后同步一次播放状态
        musicPlayer.getCurrentMusic()?.let {
            // The player's id carries a "taskId_" prefix that the adapter's task ids lack, so
            // "taskId_42" is matched as "42". Run after setNewData so the new rows show the
            // current state.
            adapter.updateSongPlaying(it.getId().replace("taskId_", ""), musicPlayer.isPlaying())
        }
    }

    override fun onPlayStatusChanged(status: String?) {
        // A null status is ignored. Status "3" marks the current song as playing; "7", "5" and "4"
        // mark it as stopped. Other values change nothing.
        when (status ?: return) {
            "3" -> {
                val music = musicPlayer.getCurrentMusic()
                // Relies on the player having a current music item whenever status "3" arrives.
                adapter.updateSongPlaying(music!!.getId().replace("taskId_", ""), true)
            }
            "7", "5", "4" -> {
                musicPlayer.getCurrentMusic()?.let {
                    adapter.updateSongPlaying(it.getId().replace("taskId_", ""), false)
                }
            }
        }
    }

    /**
     * Inner class so that it can reach the fragment's context. A denied permission leaves the
     * screen unchanged.
     */
    private inner class CameraPermissionCallback : PermissionCallback {
        override fun onGranted(grantedPermissions: List<String>) {
            CommonUtils.startActivity(context, ScanActivity::class.java)
        }

        override fun onDenied(deniedPermissions: List<String>) {}
    }

    private fun postPlanMessage(message: String) {
        postEvent(PlanCompletedMessageEvent(message))
    }

    private fun onFairyClick(v: View?) {
        // Expands the fairy: swaps in the full icon and shows the message bubble.
        binding.fairyImage.setImageResource(R.drawable.icon_fairy)
        binding.messageLayout.setVisible()
    }

    private fun onIgnoreFairyClick(v: View?) {
        // Shows a note that the message stays reachable from the fairy, then collapses to the
        // envelope icon. Confirming the dialog triggers no extra action.
        val dialog = ExitConfirmDialog()
        dialog.message = "稍后你可以点击百花仙子查看信息"
        dialog.show(childFragmentManager, dialog.name)
        dialog.setOnConfirmListener { }
        binding.fairyImage.setImageResource(R.drawable.icon_fairy_envelope)
        binding.messageLayout.setGone()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The week score icon, its text and the bubble's confirm button all open the rank
            // message.
            R.id.iv_week_score, R.id.tv_week_score, R.id.tv_confirm -> {
                openFairyMessage()
            }
        }
    }

    private fun openFairyMessage() {
        if (loginInfo == null) {
            LoginNavigator.toLogin(context)
            return
        }

        val intent = Intent(activity, FairyMessageActivity::class.java)
        // Both extras come from the last header update and are null if no rank was received.
        // Afterwards the fairy collapses to the envelope icon.
        intent.putExtra("rank", lastWeekRank?.rank)
        intent.putExtra("message", lastWeekRank?.rank_message)
        startActivity(intent)
        binding.fairyImage.setImageResource(R.drawable.icon_fairy_envelope)
        binding.messageLayout.setGone()
    }
}
