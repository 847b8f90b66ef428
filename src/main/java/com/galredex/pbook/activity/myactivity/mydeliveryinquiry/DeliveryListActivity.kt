/*
 * Shows a paged list of the user's deliveries. onCreate builds the view, then observeViewModel
 * subscribes to the view model and requests page 1. A non-empty inquiry result replaces the
 * adapter data on page 1 and appends on later pages, keeping the reported total. A message result
 * clears page 1 or undoes the last page step. onLoadMoreRequested compares the loaded count with
 * that total before raising pageNum and calling loadData.
 */
package com.galredex.pbook.activity.myactivity.mydeliveryinquiry

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.mydeliveryinquiry.viewmodel.DeliveryListViewModel
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityDeliveryListBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding

class DeliveryListActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivityDeliveryListBinding
    private lateinit var adapter: DeliveryListAdapter
    /**
     * One-based number of the page last requested; it goes up before each load-more request and
     * back down when that request fails.
     */
    private var pageNum = 1
    /**
     * Total count from the last non-empty result; it stays 0 until one arrives.
     */
    private var total : Int = 0
    private lateinit var viewModel : DeliveryListViewModel
    fun initView(){
        statusBarView(binding.bar)
        binding.rv.layoutManager = LinearLayoutManager(this)
        adapter = DeliveryListAdapter()
        // Load-more fires once the list scrolls to within 10 items of its end.
        adapter.setPreLoadNumber(10)
        adapter.setOnLoadMoreListener(this, binding.rv)
        binding.rv.adapter = adapter
        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater, null, false)
        adapter.emptyView = emptyBinding.root
        // The empty view stays off until the first response, so it does not show while page 1 is
        // still loading; both observers switch it on.
        adapter.isUseEmpty(false)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
    fun observeViewModel(){
        // viewModel is assigned here, so loadData can only run after this line.
        viewModel = getActivityScopeViewModel(DeliveryListViewModel::class.java)
        viewModel.inquiryResult.observe(this, {
            adapter.isUseEmpty(true)
            if (it.rlt_data != null && it.rlt_data.list != null && it.rlt_data.list.isNotEmpty()) {
                total = it.rlt_data.total
                // Page 1 replaces the list, so a reload starts fresh, while later pages append and
                // close the pending load-more.
                if (pageNum <= 1){
                    adapter.setNewData(it.rlt_data.list)
                } else {
                    adapter.addData(it.rlt_data.list)
                    adapter.loadMoreComplete()
                }
            } else {
                // A null or empty first page shows the empty view; a later one ends paging.
                if (pageNum <= 1){
                    adapter.setNewData(null)
                } else {
                    adapter.loadMoreEnd(true)
                }
            }
        })
        viewModel.message.observe(this, {
            adapter.isUseEmpty(true)
            if (pageNum <= 1){
                adapter.setNewData(null)
            } else {
                // Stepping back lets the next load-more ask for the same page again: page 3 fails,
                // pageNum drops to 2, and the retry raises it to 3.
                pageNum--
                adapter.loadMoreFail()
            }
            // An empty message falls back to the generic network-error string.
            if (TextUtils.isEmpty(it)){
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        })
        loadData()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run first because the observers and loadData use the adapter it creates.
        initView()
        observeViewModel()
    }

    override fun onLoadMoreRequested() {
        // The check runs after a 5 ms delay posted on the RecyclerView, not inside the listener
        // callback.
        binding.rv.postDelayed({
            val realLoadDataNum: Int = adapter.data.size
            // With total 25, 20 loaded rows request the next page and 25 end paging; while total
            // is still 0, any size ends paging.
            if (realLoadDataNum >= total && total >= 0) {
                adapter.loadMoreEnd(true)
            } else {
                pageNum++
                loadData()
            }
        }, 5)
    }
    fun loadData(){
        viewModel.loadPage(pageNum)
    }
}
