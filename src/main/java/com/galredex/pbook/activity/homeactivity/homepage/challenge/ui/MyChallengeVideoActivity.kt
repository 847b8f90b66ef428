/*
 * Shows the user's own challenge videos in a two-column, paged, pull-to-refresh grid, and adds an
 * edit mode for deleting several of them at once. loadData asks MyChallengeVideoController for the
 * current page. The controller answers through showVideoList, showError or delete. Edit mode is a
 * toggle shared by the header button and delete(). Selection lives on each item's isSelect flag,
 * and getSelectedIds joins the selected ids for deleteVideo. After a successful delete, edit mode
 * is left and the list reloads from page 1.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter.MyChallengeVideoAdapter
import com.galredex.pbook.bean.home.challenge.MyChallengeVideoBean
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityMyChallengeVideoBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding
import app.challenge.MyChallengeVideoController
import app.challenge.view.MyChallengeVideoView
import app.util2.FormatUtils

//
// 视频列表 我的视频
//
class MyChallengeVideoActivity : MvpBaseActivity<MyChallengeVideoController, MyChallengeVideoView>(),
    MyChallengeVideoView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding:ActivityMyChallengeVideoBinding
    /**
     * A 1-based page number. Refresh and delete reset it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    var page = 1
    var editMode:Boolean = false
    /**
     * Holds the parsed total from the last response. onLoadMoreRequested compares it with the
     * number of loaded rows to stop paging.
     */
    var totalPages = 0
    // True while a later page is asked for; a failed delete also ends in showError.
    var loadingMore = false
    lateinit var adapter: MyChallengeVideoAdapter
    override fun showVideoList(rltData: MyChallengeVideoBean) {
        // init keeps the empty view off until the first answer arrives, so it does not flash while
        // the list is loading.
        adapter.isUseEmpty(true)
        setRefreshing(false)
        loadingMore = false
        totalPages = FormatUtils.parseNonNegativeInt(rltData.total)
        if (!rltData.challengeFeedbackList.isNullOrEmpty()) {
            // Page 1 replaces all rows, including after a delete. Later pages append and close the
            // load-more footer.
            if (page <= 1) {
                adapter?.setNewData(rltData.challengeFeedbackList)
            } else {
                adapter?.addData(rltData.challengeFeedbackList)
                adapter?.loadMoreComplete()
            }
        } else {
            // An empty first page clears the grid to show the empty view. An empty later page ends
            // paging, and true hides the footer.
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
        // The page rolls back only for a failed load-more. For example, if page 3 fails, page
        // returns to 2 and the next load-more asks for 3 again.
        if (loadingMore && page > 1) {
            loadingMore = false
            page -= 1
            adapter.loadMoreFail()
        }
        if (TextUtils.isEmpty(s)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(s as String)
        }
    }

    /**
     * Called after a successful delete. It leaves edit mode the same way the header toggle does,
     * then reloads from page 1 so deleted items disappear.
     */
    override fun delete() {
        editMode = false
        binding.llDelete.visibility = View.GONE
        binding.tvCompleted.text = "编辑"
        page = 1
        loadData()
    }

    override fun createPresenter(): MyChallengeVideoController {
        return MyChallengeVideoController()
    }

    fun init(){
        binding.srl.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        binding.srl.setOnRefreshListener(this)
        binding.rv.layoutManager = GridLayoutManager(this,2)
        val defaultItemAnimator: DefaultItemAnimator = binding.rv.itemAnimator as DefaultItemAnimator
        defaultItemAnimator.supportsChangeAnimations = false
        adapter = MyChallengeVideoAdapter(this)
        adapter.isFirstOnly(false)
        adapter.setPreLoadNumber(10)
        binding.rv.adapter = adapter
        adapter.setOnLoadMoreListener(this, binding.rv)
        val emptyBinding = LayoutEmptyViewBinding.inflate(layoutInflater,null,false)
        emptyBinding.emptyIcon.setImageResource(R.drawable.icon_challenge_detail_empty)
        emptyBinding.emptyText.setTextColor(Color.parseColor("#8d8d8d"))
        emptyBinding.emptyText.text = "你还没有录制自己的视频哦~"
        adapter.setEmptyView(emptyBinding.root)
        adapter.isUseEmpty(false)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llDelete.setOnClickListener {
            val ids = getSelectedIds()
            // An empty string from getSelectedIds means nothing is ticked, so no dialog opens.
            if ("" ==ids){
                showToast("请选择一个视频")
            } else {
                displayDialog("","确认删除？","取消",null,"确定", View.OnClickListener {
                    presenter.deleteVideo(ids)
                })
            }
        }
        binding.tvCompleted.setOnClickListener {
            // With no rows there is nothing to edit, so the toggle does nothing.
            if (null == adapter.data || adapter.data.isEmpty()){
            } else {
                editMode = !editMode
                if (editMode){
                    binding.llDelete.visibility = View.VISIBLE
                    binding.tvCompleted.text = "取消"
                } else {
                    binding.llDelete.visibility = View.GONE
                    binding.tvCompleted.text = "编辑"
                }
                // Entering or leaving edit mode clears every tick. Resetting the same list rebinds
                // the rows so they redraw in the new mode.
                val videoList = adapter.data
                videoList.forEach {
                    it.isSelect = false
                }
                adapter.setNewData(videoList)
            }
        }
        loadData()
    }

    /**
     * Builds a comma-separated id list from the ticked rows. For example, ticked ids 7 and 9 give
     * "7,9,", and the trailing comma is trimmed to "7,9". With no ticked rows it returns an empty
     * string.
     */
    fun getSelectedIds():String{
        var selected = ""
        val videoList = adapter.data
        videoList.forEach {
            if (it.isSelect){
                selected += (it.feedback_id + ",")
            }
        }
        if (selected.endsWith(",")){
            selected = selected.substring(0,selected.length -1)
        }
       return  selected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyChallengeVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        init()
    }

    override fun onRefresh() {
        setRefreshing(true)
        page = 1
        loadData()
    }

    fun loadData(){
        presenter.loadMyVideoList(page)
    }

    fun setRefreshing(refreshing: Boolean) {
        // Posted to the view's queue, so the change runs on the main thread after any pending
        // layout.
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
                // Marks this request as a load-more, so showError can tell it apart from a failed
                // delete.
                loadingMore = true
                loadData()
            }
        }, 5)
    }
}
