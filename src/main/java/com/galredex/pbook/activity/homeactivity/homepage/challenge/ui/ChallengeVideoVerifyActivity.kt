/*
 * Shows a paged, pull-to-refresh list of challenge videos waiting for review, loaded one page at a
 * time through VerifyVideoListController. onCreate reads chadmin_id before init, because init
 * hands it to the adapter and then asks for the first page. Refresh, load-more and the
 * VerifyVideoSuccess event all set the shared page counter and call loadData. The controller
 * answers through showVerifyList or showError, which replace the list on page 1, append on later
 * pages, or roll page back when a later page fails.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter.ChallengeVideoVerifyAdapter
import com.galredex.pbook.bean.home.challenge.VerifyVideoListBean
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityChallengeVideoVerifyBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding
import app.challenge.VerifyVideoListController
import app.challenge.view.VerifyVideoListView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.FormatUtils

//
// 视频列表 审核页面
//
class ChallengeVideoVerifyActivity : MvpBaseActivity<VerifyVideoListController, VerifyVideoListView>(),
    VerifyVideoListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding:ActivityChallengeVideoVerifyBinding
    /**
     * Must be set before init runs, because init passes it into the adapter.
     */
    var chadminId: String? = ""
    /**
     * A 1-based page number. Refresh and the success event reset it, load-more raises it, and a
     * failed later page lowers it again.
     */
    var page = 1
    /**
     * Holds the parsed total from the last response. onLoadMoreRequested compares it with the
     * number of loaded rows, not with page.
     */
    var totalPages = 0
    lateinit var adapter: ChallengeVideoVerifyAdapter

    override fun showVerifyList(rltData: VerifyVideoListBean) {
        // init keeps the empty view off until the first answer arrives, so it does not flash over
        // a list that is still loading.
        adapter.isUseEmpty(true)
        setRefreshing(false)
        totalPages = FormatUtils.parseNonNegativeInt(rltData.total)
        if (!rltData.challengeFeedbackList.isNullOrEmpty()) {
            // Page 1 replaces all rows, so a reload after a review drops stale items. Later pages
            // append and close the load-more footer.
            if (page <= 1) {
                adapter?.setNewData(rltData.challengeFeedbackList)
            } else {
                adapter?.addData(rltData.challengeFeedbackList)
                adapter?.loadMoreComplete()
            }
        } else {
            // An empty first page clears the list so the empty view shows. An empty later page
            // ends paging, and true hides the footer.
            if (page <= 1) {
                adapter?.setNewData(null)
            } else {
                adapter?.loadMoreEnd(true)
            }
        }
    }

    override fun showError(s: String?) {
        adapter.isUseEmpty(true)
        setRefreshing(false)
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page. For
        // example, if page 3 fails, page goes back to 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page -= 1
            adapter.loadMoreFail()
        }
        if (TextUtils.isEmpty(s)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(s as String)
        }
    }

    override fun createPresenter(): VerifyVideoListController {
        return VerifyVideoListController()
    }
    fun init() {
        binding.srl.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        binding.srl.setOnRefreshListener(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.recycler_transparent_14dp_divider,)!!)
        binding.rv.addItemDecoration(decoration)
        binding.rv.layoutManager = LinearLayoutManager(this)
        val defaultItemAnimator: DefaultItemAnimator = binding.rv.itemAnimator as DefaultItemAnimator
        defaultItemAnimator.supportsChangeAnimations = false
        adapter = ChallengeVideoVerifyAdapter(this,chadminId)
        adapter.isFirstOnly(false)
        adapter.setPreLoadNumber(10)
        binding.rv.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.rv)
        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater,null,false)
        emptyBinding.emptyIcon.setImageResource(R.drawable.icon_challenge_detail_empty)
        emptyBinding.emptyText.setTextColor(Color.parseColor("#8d8d8d"))
        emptyBinding.emptyText.text = "暂时还没有待审核的视频哦~"
        adapter.setEmptyView(emptyBinding.root)
        adapter.isUseEmpty(false)
        binding.ivBack.setOnClickListener {
            finish()
        }
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeVideoVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        chadminId = intent.getStringExtra("chadmin_id")
        // Lets onRefreshEvent receive the VerifyVideoSuccess string. It is paired with
        // unregisterEvent in onDestroy.
        registerEvent(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }


    override fun onRefresh() {
        setRefreshing(true)
        page = 1
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        if ("VerifyVideoSuccess" == type) {
            page = 1
            loadData()
        }

    }

    fun loadData(){
        presenter.loadVerifyVideoList(page)
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.srl.post(Runnable { binding.srl.setRefreshing(refreshing) })
    }

    override fun onLoadMoreRequested() {
        binding.rv.postDelayed(Runnable {
            val data = adapter.getData()
            var count = data.size
            // With a total of 25, 20 loaded rows ask for the next page and 25 rows end paging. The
            // check runs 5 ms later from the view's queue.
            if (count >= totalPages && totalPages >= 0) {
                adapter.loadMoreEnd(true)
            } else {
                page += 1
                loadData()
            }
        }, 5)
    }

}
