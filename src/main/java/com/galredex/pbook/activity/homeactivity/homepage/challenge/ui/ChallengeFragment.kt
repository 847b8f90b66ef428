/*
 * Shows a paged two-column grid of past challenges, with a header section that lists current
 * challenges above it and pull-to-refresh on top. Each load starts with presenter.loadWorkList(),
 * which fills the header through showHeaderChallenges or showEmptyState. Both of those then reset
 * to page 1 and request the history list, whose results arrive in showChallengeList or
 * showLoadError. Later pages come from the adapter's load-more callback. The fragment shares
 * currentPage and pageCount across these callbacks, so the rollback in showLoadError keeps the
 * page number in step with what the adapter holds.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter.ChallengeAdapter
import com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter.ChallengeHeaderAdapter
import com.galredex.pbook.bean.home.challenge.ChallengeHistoryListBean
import com.galredex.pbook.bean.home.challenge.ChallengeInfo
import com.galredex.pbook.common.base.MvpBaseFragment
import com.galredex.pbook.databinding.ActivityChallengeBinding
import com.galredex.pbook.databinding.LayoutChallengeListHeaderBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding

import app.challenge.ChallengeHistoryController
import app.util2.FormatUtils
import app.util2.setGone
import app.util2.setVisible

import app.challenge.view.ChallengeHistoryView

class ChallengeFragment : MvpBaseFragment<ChallengeHistoryController, ChallengeHistoryView>(), ChallengeHistoryView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Nullable because it is cleared in onDestroyView; getBinding() throws if a presenter callback
     * arrives after that.
     */
    private var binding: ActivityChallengeBinding? = null
    private var context: Context? = null

    private lateinit var adapter: ChallengeAdapter
    private lateinit var headerAdapter: ChallengeHeaderAdapter
    private lateinit var headerBinding: LayoutChallengeListHeaderBinding

    private var currentPage = 1
    /**
     * Holds the parsed total item count from the server, which loadMore compares with the number
     * of list items already in the adapter.
     */
    private var pageCount = 0

    private fun loadMore() {
        // stop paging once every reported item is shown
        if (adapter.data.size >= pageCount && pageCount >= 0) {
            // Example: the total is 25 and the adapter holds 25 items, so loading ends; with 20
            // items, the else branch requests the next page.
            adapter.loadMoreEnd(true)
        } else {
            // The page is advanced before the request, and showLoadError decrements it on failure,
            // so a retry asks for the same page again.
            ++currentPage
            presenter.loadChallengeHistory(currentPage)
        }
    }

    override fun showEmptyState(msg: String?) {
        headerBinding.listView.setGone()
        headerBinding.ingImage.setGone()
        headerBinding.ingText.setGone()

        // Even without header challenges, history is still loaded from page 1.
        currentPage = 1
        presenter.loadChallengeHistory(currentPage)
    }

    override fun showChallengeList(rltData: ChallengeHistoryListBean) {
        setRefreshing(false)
        pageCount = FormatUtils.parseNonNegativeInt(rltData.total)
        // On page 1 an empty result clears the list, while on later pages it only marks loading
        // finished.
        if (rltData.challengeList == null || rltData.challengeList.isEmpty()) {
            if (currentPage <= 1) {
                headerBinding.edImage.setGone()
                headerBinding.edText.setGone()
                adapter.setNewData(null)
            } else {
                adapter.loadMoreEnd(true)
            }
            // The empty placeholder is enabled only when the header list is hidden, so it appears
            // only when there are neither header challenges nor history.
            if (headerBinding.listView.getVisibility() == View.GONE) {
                adapter.isUseEmpty(true)
            }
        } else {
            headerBinding.edImage.setVisible()
            headerBinding.edText.setVisible()
            if (currentPage <= 1) {
                adapter.setNewData(rltData.challengeList)
            } else {
                adapter.addData(rltData.challengeList)
                adapter.loadMoreComplete()
            }
        }
    }

    override fun showLoadError(msg: String?) {
        setRefreshing(false)
        if (currentPage <= 1) {
            headerBinding.edImage.setGone()
            headerBinding.edText.setGone()
        } else {
            // Undoes the increment from loadMore so the failed page is requested again.
            --currentPage
            adapter.loadMoreFail()
        }
        if (headerBinding.listView.getVisibility() == View.GONE) {
            adapter.isUseEmpty(true)
        }
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast("${msg}")
        }
    }

    override fun showHeaderChallenges(list: ArrayList<ChallengeInfo>?) {
        if (list == null || list.size <= 0) {
            headerBinding.listView.setGone()
            headerBinding.ingImage.setGone()
            headerBinding.ingText.setGone()
        } else {
            headerBinding.listView.setVisible()
            headerBinding.ingImage.setVisible()
            headerBinding.ingText.setVisible()

            headerAdapter.setData(list)
        }
        // Both header callbacks chain the history load here, so a refresh always reloads the
        // header before page 1 of the history.
        currentPage = 1
        presenter.loadChallengeHistory(currentPage)
    }

    fun init() {
        getBinding().srl.setColorSchemeColors(Color.parseColor("#7DA8E8"))
        getBinding().srl.setOnRefreshListener(this)
        getBinding().rv.layoutManager = GridLayoutManager(getSafeContext(), 2)

        // Inflated without a parent because the adapter attaches it as a header row.
        headerBinding = LayoutChallengeListHeaderBinding.inflate(layoutInflater, null, false)
        headerAdapter = ChallengeHeaderAdapter(getSafeContext())
        headerBinding.listView.adapter = headerAdapter

        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater, null, false)
        emptyBinding.emptyIcon.setImageResource(R.drawable.icon_challenge_detail_empty)
        emptyBinding.emptyText.setTextColor(Color.parseColor("#8d8d8d"))
        emptyBinding.emptyText.text = "当前还没有挑战哦~"

        adapter = ChallengeAdapter(getSafeContext())
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.isFirstOnly(false)
        // Load-more fires when 10 items remain before the end of the list.
        adapter.setPreLoadNumber(10)
        adapter.addHeaderView(headerBinding.root)
        adapter.bindToRecyclerView(getBinding().rv)
        adapter.setOnLoadMoreListener(this, getBinding().rv)
        adapter.setEmptyView(emptyBinding.root)
        // The empty view is registered but stays off until a result callback finds nothing to
        // show.
        adapter.isUseEmpty(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityChallengeBinding.inflate(inflater, container, false)
        context = getContext()

        init()

        requestData()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRefresh() {
        setRefreshing(true)
        // Resetting the page here matters for the first history response: with a page above 1,
        // results would be appended instead of replacing the list.
        currentPage = 1
        requestData()
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        // Posting defers loadMore to the RecyclerView's message queue instead of running it inside
        // the adapter's callback.
        getBinding().rv.postDelayed({
            loadMore()
        }, 5)
    }

    fun requestData() {
        presenter.loadWorkList()
    }

    override fun createPresenter(): ChallengeHistoryController {
        return ChallengeHistoryController()
    }

    fun getBinding(): ActivityChallengeBinding {
        return binding!!
    }

    fun getSafeContext(): Context {
        return context!!
    }

    private fun setRefreshingState(state: Boolean) {
        getBinding().srl.isRefreshing = state
    }

    fun setRefreshing(state: Boolean) {
        // Posted so the spinner state changes on the view's queue, even when called during layout
        // or from a presenter callback.
        getBinding().srl.post { setRefreshingState(state) }
    }
}
