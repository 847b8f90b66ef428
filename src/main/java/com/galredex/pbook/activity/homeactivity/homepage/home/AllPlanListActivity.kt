/*
 * Shows a paged list of plans from AllPlanListVM, loading page 1 on start and requesting further
 * pages when the adapter asks for more. The page observer replaces the rows on the first page and
 * appends them on later pages. The error observer steps the page back so the next load-more
 * retries it. Both observers read the shared page counter to tell a first load from a load-more.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.AllPlanListAdapter
import com.galredex.pbook.activity.homeactivity.homepage.home.vm.AllPlanListVM
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityRecyclerviewBinding
import app.util2.FormatUtils

class AllPlanListActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private val viewModel by lazy { getActivityScopeViewModel(AllPlanListVM::class.java) as AllPlanListVM }

    lateinit var binding: ActivityRecyclerviewBinding
    lateinit var adapter: AllPlanListAdapter

    private var page: Int = 1
    /**
     * Total reported by the page result, compared with the number of loaded rows to decide that
     * nothing is left; e.g. a total of 25 with 25 rows shown ends load-more.
     */
    private var pageCount: Int = 0

    private fun init() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AllPlanListAdapter(this)
        adapter.openLoadAnimation(1)
        adapter.bindToRecyclerView(binding.recyclerView)
        adapter.setOnLoadMoreListener(this, binding.recyclerView)

        viewModel.getClassPage().observe(this) {
            if (it == null) {
                return@observe
            }
            pageCount = FormatUtils.parseNonNegativeInt(it.total)
            // An empty result on the first page clears the list; on a later page it marks the end
            // of loading.
            if (it.list.isNullOrEmpty()) {
                if (page <= 1) {
                    adapter.setNewData(null)
                } else {
                    adapter.loadMoreEnd(true)
                }
            } else {
                if (page <= 1) {
                    adapter.setNewData(it.list)
                } else {
                    adapter.addData(it.list)
                    adapter.loadMoreComplete()
                }
            }
        }

        viewModel.getErrorMsg().observe(this) { msg ->
            if (page <= 1) {
                adapter.setNewData(null)
            } else {
                // Step back so the next load-more asks for the same page again; e.g. a failed page
                // 3 leaves page at 2, and the retry increments it back to 3.
                page--
                adapter.loadMoreFail()
            }
            if (TextUtils.isEmpty(msg)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(msg)
            }
        }
        viewModel.loadHotPlans(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecyclerviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.statusBar)
        init()
    }


    override fun onLoadMoreRequested() {
        binding.recyclerView.postDelayed({
            if (adapter.data.size >= pageCount && pageCount >= 0) {
                adapter.loadMoreEnd(true)
            } else {
                // Pre-increment so the request and both observers see the new page number.
                viewModel.loadHotPlans(++page);
            }
        }, 5)
    }
}
