package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.challenge.ChallengeDetailController
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.FormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter.ChallengeDetailAdapter
import com.galredex.pbook.bean.home.challenge.ChallengeDetailListBean
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityChallengeDetailBinding
import com.galredex.pbook.databinding.LayoutChallengeDetailEmptyBinding
import com.galredex.pbook.databinding.LayoutChallengeDetailHeaderBinding
import com.galredex.pbook.entity.LoginBackVo
import app.challenge.view.ChallengeDetailView
import login.LoginNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen that shows a challenge's feedback entries in a paged two-column grid; each loadData call
 * is answered by the presenter through showChallengeDetail or showError.
 */
class ChallengeDetailActivity : MvpBaseActivity<ChallengeDetailController, ChallengeDetailView>(), ChallengeDetailView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: ActivityChallengeDetailBinding
    private lateinit var headerBinding: LayoutChallengeDetailHeaderBinding

    private lateinit var adapter: ChallengeDetailAdapter
    /**
     * Read again in every onResume, so a login finished on another screen is seen on return; null
     * sends the upload button to the login flow instead.
     */
    private var loginInfo: LoginBackVo? = null
    private var challengeId: String? = null
    private var challengeName: String? = null
    private var bigPic: String? = null
    private var detailPic: String? = null
    private var source: String? = null

    /**
     * Page passed to loadData: starts at 1, raised by checkLoadMore, set back to 1 by a refresh or
     * an upload event, and lowered again by showError when a later page fails.
     */
    private var pageNum = 1
    /**
     * Set from rltData.total on each response; checkLoadMore compares it with the number of loaded
     * items, so it works as an item count, not a page count.
     */
    private var totalPages = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)

        challengeId = intent.getStringExtra("id")
        challengeName = intent.getStringExtra("name")
        bigPic = intent.getStringExtra("bigPic")
        detailPic = intent.getStringExtra("detailPic")
        source = intent.getStringExtra("source")

        // Paired with unregisterEvent in onDestroy, so onRefreshEvent gets posted events only
        // while this screen exists.
        registerEvent(this)
        init()
        loadData()
    }

    fun init() {
        binding.tvTitle.text = challengeName
        // The upload button shows only when the launching intent passed source "1".
        binding.ivAdd.visibility = if (source == "1") View.VISIBLE else View.GONE

        binding.srl.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        binding.srl.setOnRefreshListener(this)

        adapter = ChallengeDetailAdapter(this, challengeId, challengeName)
        headerBinding = LayoutChallengeDetailHeaderBinding.inflate(layoutInflater, null, false)

        // Deferred until layout so the list width is known
        binding.rv.post { setupRecyclerView() }

        binding.ivBack.setOnClickListener { finish() }
        headerBinding.roundImage.setOnClickListener { openChallengePic() }
        binding.ivAdd.setOnClickListener { openUploadVideo() }
    }

    private fun setupRecyclerView() {
        // Half of the measured list width becomes each column's width, e.g. a 1080 px list gives
        // 540; it is read here because the width is 0 before layout.
        val itemWidth = binding.rv.width / 2
        binding.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        (binding.rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        adapter.apply {
            this.screenWidth = itemWidth
            isFirstOnly(false)
            // Load more is requested while 10 items are still left below the visible ones.
            setPreLoadNumber(10)
            // The header stays visible above the empty view; the footer does not.
            setHeaderFooterEmpty(true, false)
            binding.rv.adapter = this
            setOnLoadMoreListener(this@ChallengeDetailActivity, binding.rv)
        }

        CommonUtils.loadImageWithSizes(this, headerBinding.roundImage, bigPic, -1)
        adapter.addHeaderView(headerBinding.root)

        val emptyViewBinding = LayoutChallengeDetailEmptyBinding.inflate(layoutInflater, null, false)
        // The empty view is attached but stays disabled until the first response or error turns it
        // on, so it does not show before any data has arrived.
        adapter.emptyView = emptyViewBinding.root
        adapter.isUseEmpty(false)
    }

    private fun openChallengePic() {
        val intent = Intent(this, ChallengePicActivity::class.java)
        intent.putExtra("url", detailPic)
        startActivity(intent)
    }

    private fun openUploadVideo() {
        if (loginInfo == null) {
            LoginNavigator.toLogin(this)
            return
        }
        val intent = Intent(this, UploadVideoActivity::class.java)
        intent.putExtra("challengeId", challengeId)
        intent.putExtra("challengeName", challengeName)
        startActivity(intent)
    }

    override fun createPresenter() = ChallengeDetailController()

    override fun showError(error: String?) {
        adapter.isUseEmpty(true)
        setRefreshing(false)
        // A first-page failure clears the list; on a later page the number is stepped back so the
        // next load-more asks for the same page again.
        if (pageNum <= 1) adapter.setNewData(null)
        else {
            pageNum--
            adapter.loadMoreFail()
        }
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(error)) showToast(getString(R.string.net_error)) else showToast(error)
    }

    override fun onRefresh() {
        setRefreshing(true)
        // Resetting to page 1 makes the response replace the list instead of adding to it.
        pageNum = 1
        loadData()
    }

    override fun showChallengeDetail(rltData: ChallengeDetailListBean) {
        adapter.isUseEmpty(true)
        setRefreshing(false)

        totalPages = FormatUtils.parseNonNegativeInt(rltData.total)

        // Page 1 replaces the list (an empty result shows the empty view); later pages add their
        // items, or end load-more when they bring none.
        if (rltData.challengeFeedbackList.isNullOrEmpty()) {
            if (pageNum <= 1) adapter.setNewData(null)
            else adapter.loadMoreEnd(true)
        } else {
            if (pageNum <= 1) adapter.setNewData(rltData.challengeFeedbackList)
            else {
                adapter.addData(rltData.challengeFeedbackList)
                adapter.loadMoreComplete()
            }
        }
    }

    override fun onLoadMoreRequested() {
        // The count is checked after a 5 ms delay, not inside the adapter's callback.
        binding.rv.postDelayed({ checkLoadMore() }, 5)
    }

    private fun checkLoadMore() {
        // With a total of 25, 25 loaded items end paging, while 20 loaded items request the next
        // page.
        if (adapter.data.size >= totalPages && totalPages >= 0) {
            adapter.loadMoreEnd(true)
        } else {
            pageNum++
            loadData()
        }
    }

    fun loadData() {
        presenter.loadChallengeDetail(pageNum, challengeId)
    }

    fun setRefreshing(refreshing: Boolean) {
        // Posted to the view's message queue, so the spinner changes on a later main-thread pass,
        // not during the current call.
        binding.srl.post { binding.srl.isRefreshing = refreshing }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        // Only the "UploadVideoSuccess" string reloads from page 1 so a new upload appears; any
        // other string is ignored.
        if ("UploadVideoSuccess" == type) {
            pageNum = 1
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        loginInfo = GxtCacheHelper.getLoginInfo()
    }
}
