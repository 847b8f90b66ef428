/*
 * Shows a paged list of reward details in a centered dialog. init wires the RecyclerView with a
 * header and a load-more listener, then requests page 1. Each response either replaces the list
 * (page 1) or appends to it, and stores the server's total. When the adapter asks for more, the
 * loaded count is compared with that total to either end loading or advance page and request
 * again. A failed later page rolls page back, so the next attempt repeats it.
 */
package com.galredex.pbook.activity.homeactivity.garden.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.garden.adapter.WFDetailAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.garden.GetRewardPageRequest
import com.galredex.pbook.bean.home.homepage.garden.GetRewardPageResponse
import com.galredex.pbook.databinding.DialogWfDetailBinding
import com.galredex.pbook.databinding.LayoutWfDetailDialogHeaderBinding
import toast.ToastUtil
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.setBold

/**
 * 奖励明细
 */
class WFDetailDialog : DialogFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    private var binding: DialogWfDetailBinding? = null
    private var headerBinding: LayoutWfDetailDialogHeaderBinding? = null
    /**
     * Created in init and used by the response callbacks, so it must exist before any response
     * arrives.
     */
    private lateinit var adapter: WFDetailAdapter

    /**
     * The 1-based page last requested; it rises before a load-more request and falls back when
     * that request fails.
     */
    private var page: Int = 1
    /**
     * The item count reported by the latest successful response; loadMoreIfAvailable compares it
     * with the loaded size.
     */
    private var total: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogWfDetailBinding.inflate(inflater, container, false)
        // The header is inflated on its own and handed to the adapter below, so it scrolls with
        // the list above its items.
        headerBinding = LayoutWfDetailDialogHeaderBinding.inflate(inflater, container, false)
        init()
        return getBinding().root
    }

    fun init() {
        getHeaderBinding().title.setBold()
        getBinding().ivClose.setOnClickListener { onCloseClick(it) }
        getBinding().rv.layoutManager = LinearLayoutManager(context)
        adapter = WFDetailAdapter().apply {
            addHeaderView(getHeaderBinding().root)
            openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            bindToRecyclerView(getBinding().rv)
            // Registers this dialog as the load-more listener, so onLoadMoreRequested fires as the
            // list nears its end.
            setOnLoadMoreListener(this@WFDetailDialog, getBinding().rv)
        }
        requestRewardPage()
    }

    fun requestRewardPage() {
        val request = GetRewardPageRequest().apply {
            page_id = page.toString()
        }
        CommonUtils.stringHelper.postJson(request, ::onRewardPageResponse)
    }

    private fun onRewardPageResponse(msg: String?, response: Response?, bean: NetErrorBean?, extra: Any?) {
        // A failed first page only shows the toast and leaves the list as it was; a failed later
        // page undoes the increment and marks the load as failed in the adapter.
        if (response == null || response !is GetRewardPageResponse) {
            ToastUtil.show(context, if (bean == null) "网络错误" else bean.msg)
            if (page > 1) {
                page--
                adapter.loadMoreFail()
            }
            return
        }

        val rltData = response.rlt_data
        total = FormatUtils.parseNonNegativeInt(rltData?.total)

        if (rltData != null && rltData.list != null && rltData.list.isNotEmpty()) {
            if (page <= 1)
                adapter.setNewData(rltData.list)
            else {
                adapter.addData(rltData.list)
                adapter.loadMoreComplete()
            }
        } else {
            // An empty first page clears the list; an empty later page ends loading.
            if (page <= 1) adapter.setNewData(null)
            else adapter.loadMoreEnd(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        headerBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog?.window
        val mDisplayMetrics = resources.displayMetrics
        val height = mDisplayMetrics.heightPixels  // 获取屏幕的高
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER)
        lp.width = (height * 0.83 * 1.37).toInt() // 宽度设置为高度的1.37倍
        lp.height = (height * 0.83).toInt() // 高度设置为屏幕高度83%
        dialogWindow.attributes = lp
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    override fun onLoadMoreRequested() {
        // Runs the check on a later main-loop message instead of inside the adapter's own
        // callback.
        getBinding().rv.postDelayed({ loadMoreIfAvailable() }, 5)
    }

    private fun loadMoreIfAvailable() {
        val size = adapter.data.size
        // With a total of 25 and 20 items loaded, page goes from 1 to 2 and another request is
        // sent; once 25 are loaded, the adapter is told nothing more remains.
        if (size >= total && total >= 0)
            adapter.loadMoreEnd(true)
        else {
            page++
            requestRewardPage()
        }
    }

    val name: String
        get() = "WFDetailDialog"

    fun getBinding(): DialogWfDetailBinding = binding!!

    /**
     * Same lifetime as getBinding; it throws after onDestroyView.
     */
    fun getHeaderBinding(): LayoutWfDetailDialogHeaderBinding = headerBinding!!
}
