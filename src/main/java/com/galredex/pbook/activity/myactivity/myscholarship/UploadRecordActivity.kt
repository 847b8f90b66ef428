/*
 * Shows the user's review records as a paged list that loads more rows as the user scrolls.
 * onCreate sets up the adapter and sends the first request. initData posts a request for pageNo,
 * and handleRecordsResponse replaces or appends rows depending on whether pageNo is the first
 * page. When the adapter asks for more, checkLoadMore compares the loaded rows with the server
 * total and either ends loading or increments pageNo and requests again. A failed later page steps
 * pageNo back, so the next attempt asks for the same page.
 */
package com.galredex.pbook.activity.myactivity.myscholarship

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.util2.ScreenUtils
import app.util2.parseNonNegativeInt
import app.util2.CommonUtils.stringHelper
import app.util2.setBold

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.myscholarship.adapter.UploadRecordAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.course.scholarship.GetUploadRecordRequest
import com.galredex.pbook.bean.course.scholarship.GetUploadRecordResponse
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMyInvitationRecordBinding

class UploadRecordActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: ActivityMyInvitationRecordBinding
    private lateinit var adapter: UploadRecordAdapter
    /**
     * Holds the server's total from the latest response. Despite the name, it is compared against
     * the number of loaded rows, not a page count.
     */
    private var totalPages: Int = 0
    /**
     * The 1-based page to request next. A value of 1 or less makes a response replace the list
     * instead of appending to it.
     */
    private var pageNo: Int = 1

    private fun onBackClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInvitationRecordBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        statusBarView(binding.bar)

        initView()
        initData()
    }

    private fun initView() {
        setBold(binding.tvTitle)
        binding.tvTitle.text = "审核记录"
        binding.ivBack.setOnClickListener { v -> this.onBackClick(v) }
        binding.recyclerView.setBackground(null)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = UploadRecordAdapter(this)
        binding.recyclerView.setAdapter(adapter)
        adapter.setOnLoadMoreListener(this, binding.recyclerView)
        val empty = TextView(this)
        empty.setTextSize(15f)
        empty.setGravity(Gravity.CENTER)
        empty.setText("暂无审核记录")
        empty.setTextColor(empty.getResources().getColor(R.color.ca6, null))
        adapter.setEmptyView(empty)
        // The empty view stays hidden until a first-page response comes back with no rows, so it
        // does not appear while the first request is in flight.
        adapter.isUseEmpty(false)
        // The height is set after setEmptyView because a newly created TextView has no layout
        // params of its own to resize.
        empty.getLayoutParams().height =
            ScreenUtils.dpToPx(this, 152f)
    }

    fun initData() {
        stringHelper.postJson(
            GetUploadRecordRequest().apply {
                // Each call sends the current pageNo, so callers change pageNo before calling, and
                // the reply arrives in handleRecordsResponse.
                page_id = pageNo.toString() + ""
            },
            this::handleRecordsResponse
        )

    }

    override fun onLoadMoreRequested() {
        // The check is posted to run a moment later instead of inside the adapter's callback. It
        // reads totalPages and the loaded row count at that time.
        binding.recyclerView.postDelayed(
            Runnable { this.checkLoadMore() },
            5L
        )
    }

    private fun handleRecordsResponse(
        int: String?,
        baseResponse: Response?,
        netError: NetErrorBean?,
        data: Any?
    ) {
        if (baseResponse is GetUploadRecordResponse) {
            val result = baseResponse.rlt_data
            if (result != null) {
                //总条数
                totalPages = result.total.parseNonNegativeInt()
                val list = result.list
                if (list != null && list.isNotEmpty()) {
                    // The first page replaces all rows. A later page appends its rows and
                    // completes the adapter's loading state so the adapter can ask again.
                    if (pageNo <= 1) {
                        adapter.setNewData(list)
                    } else {
                        adapter.addData(list)
                        adapter.loadMoreComplete()
                    }
                } else if (pageNo <= 1) {
                    adapter.setNewData(null)
                    adapter.isUseEmpty(true)
                }
                return
            }
        }
        // A failed or unexpected response clears the list and shows the empty view only on the
        // first page. Later pages mark load-more as failed and step the page back.
        if (pageNo <= 1) {
            adapter.setNewData(null)
            adapter.isUseEmpty(true)
        } else {
            pageNo--
            adapter.loadMoreFail()
        }
        showToast(
            if (netError == null) getString(R.string.net_error) else netError.msg
        )
    }

    private fun checkLoadMore() {
        // For example, with a total of 25 and 20 rows loaded, pageNo goes up and the next page is
        // fetched. Once 25 or more rows are loaded, loading ends.
        if (adapter.data.size >= totalPages && totalPages >= 0) {
            adapter.loadMoreEnd(true)
        } else {
            pageNo++
            initData()
        }
    }
}
