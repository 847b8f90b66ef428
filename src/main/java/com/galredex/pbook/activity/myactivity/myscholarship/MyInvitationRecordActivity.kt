/*
 * Shows the paged list of invitation records. initData posts a GetShareListRequest for currentPage
 * with handleShareList as the callback, which replaces the adapter data on page 1, appends it on
 * later pages, and records totalPages. When the adapter asks for more, loadMoreOrEnd compares the
 * loaded item count with totalPages and either ends paging or advances currentPage and requests
 * again. currentPage is shared by these steps, so it is incremented before initData and rolled
 * back when a later page fails.
 */
package com.galredex.pbook.activity.myactivity.myscholarship

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.setBold
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.myscholarship.adapter.MyInvitationRecordAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.course.scholarship.GetShareListRequest
import com.galredex.pbook.bean.course.scholarship.GetShareListResponse
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMyInvitationRecordBinding

class MyInvitationRecordActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: ActivityMyInvitationRecordBinding
    private lateinit var adapter: MyInvitationRecordAdapter
    /**
     * Page index sent as page_id. It starts at 1 and is the only thing handleShareList uses to
     * choose between replacing and appending.
     */
    private var currentPage: Int = 1
    private var totalPages: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInvitationRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initView()
        initData()
    }

    private fun initView() {
        setBold(binding.tvTitle)
        // 返回按钮
        binding.ivBack.setOnClickListener { onBackClick(it) }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyInvitationRecordAdapter(this)
        binding.recyclerView.adapter = adapter
        // 设置分页监听
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        // 设置空页面
        val emptyView = TextView(this).apply {
            textSize = 15f
            gravity = Gravity.CENTER
            text = "当前没有已报名的好友"
            setTextColor(resources.getColor(R.color.ca6, null))
        }
        adapter.setEmptyView(emptyView)
        // The empty view stays hidden until a first-page reply is empty or fails, so the
        // no-friends text does not show while the first request is pending.
        adapter.isUseEmpty(false)
        emptyView.layoutParams.height = ScreenUtils.dpToPx(this, 152f)
    }

    private fun initData() {
        CommonUtils.stringHelper.postJson(
            GetShareListRequest().apply { page_id = currentPage.toString() },
            this::handleShareList
        )
    }

    private fun handleShareList(
        url: String?,
        response: Response?,
        errorBean: NetErrorBean?,
        caller: Any?
    ) {
        if (response != null && response is GetShareListResponse && response.rlt_data != null) {
            response.rlt_data?.let {
                // Parsed from the reply's total field and later compared against the number of
                // loaded rows in loadMoreOrEnd.
                totalPages = FormatUtils.parseNonNegativeInt(it.total)
                if (it.list.isNullOrEmpty()) {
                    // 无返回数据
                    if (currentPage <= 1) {
                        adapter.setNewData(null)
                        adapter.isUseEmpty(true)
                    } else {
                        // An empty later page ends paging instead of showing the empty view, since
                        // the earlier rows are already on screen.
                        adapter.loadMoreEnd(true)
                    }
                } else {
                    // 有返回数据
                    if (currentPage <= 1) {
                        // 第一页数据需要setNewData
                        adapter.setNewData(response.rlt_data?.list)
                    } else {
                        // 后面页面数据需要addData
                        adapter.addData(response.rlt_data!!.list!!)
                        adapter.loadMoreComplete()
                    }
                }
            }
            return
        }
        // 数据请求异常
        if (currentPage <= 1) {
            adapter.setNewData(null)
            adapter.isUseEmpty(true)
        } else {
            // Rolling back keeps the next load-more on the failed page: if page 3 fails,
            // currentPage returns to 2 and the retry increments it to 3 again.
            currentPage--
            adapter.loadMoreFail()
        }
        showToast(if (errorBean == null) getString(R.string.net_error) else errorBean.msg)
    }

    /**
     * 根据已加载条数和[totalPages]判断是否继续加载数据还是停止加载
     */
    private fun loadMoreOrEnd() {
        val curAdapterSize = adapter.getData().size
        // For example, with total "20" and 20 rows loaded, paging ends. With 10 rows loaded,
        // currentPage goes from 1 to 2 and page "2" is requested.
        if (curAdapterSize >= totalPages && totalPages >= 0) {
            // 停止数据加载
            adapter.loadMoreEnd(true)
        } else {
            // 继续加载数据
            currentPage++
            initData()
        }
    }

    override fun onLoadMoreRequested() {
        // Defers loadMoreOrEnd by 5 ms through the RecyclerView, so it runs after the adapter's
        // load-more callback has returned rather than inside it.
        binding.recyclerView.postDelayed({ loadMoreOrEnd() }, 5L)
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
