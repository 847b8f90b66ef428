/*
 * Shows the user's scholarship summary and a preview of its entries, with buttons leading to an
 * intro web page, the recommended course list and the full scholarship list. observeViewModel
 * subscribes to three LiveData streams and then calls requestScholarship. The list itself is
 * requested from showSummary once a summary arrives, so it follows the summary. The preview fills
 * scholarshipItems, the same list the adapter was built with, and view model messages become
 * toasts.
 */
package com.galredex.pbook.activity.myactivity.myscholarship

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.AppConfig
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.SingleClickListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.WebViewActivity
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2.RmdCourseListActivityV2
import com.galredex.pbook.activity.myactivity.myscholarship.viewmodel.MyScholarshipViewModel
import com.galredex.pbook.bean.course.scholarship.Ans4MyscholarshipBean
import com.galredex.pbook.bean.course.scholarship.Ans4ScholarshipListBean
import com.galredex.pbook.bean.course.scholarship.ScholarshipItemBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMyScholarshipBinding
import com.galredex.pbook.util.IGxtConstants

/**
 * 我的奖学金
 */
class MyScholarshipActivity : BaseActivity() {

    private lateinit var binding: ActivityMyScholarshipBinding
    private lateinit var viewModel: MyScholarshipViewModel
    private lateinit var adapter: MyScholarshipListAdapter
    /**
     * Backing list handed to the adapter at construction and refilled in place by
     * showScholarshipList. It holds at most three entries.
     */
    private val scholarshipItems: ArrayList<ScholarshipItemBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyScholarshipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindClickListeners()
        observeViewModel()
    }

    private fun initView() {
        titleBarMarginTopAndDarkFont(binding.ivBack)
        binding.tvAmount.typeface = Typeface.DEFAULT_BOLD
        binding.tvCountLabel.typeface = Typeface.DEFAULT_BOLD
        binding.tvAmountLabel.typeface = Typeface.DEFAULT_BOLD
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyScholarshipListAdapter(this, scholarshipItems)
        binding.recyclerView.adapter = adapter
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }

        binding.btnIntro.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(this@MyScholarshipActivity, WebViewActivity::class.java)
                // The intro page path is appended to the configured mobile base URL and opened in
                // WebViewActivity through the url extra.
                intent.putExtra("url", AppConfig.getMobileUrl() + "/html/course/courseintro_RECOMMED.html")
                startActivity(intent)
            }
        })

        binding.btnRecommend.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                CommonUtils.reportEvent(IGxtConstants.UmengEvent.earnscholarship.name, null)
                startActivity(
                    Intent(
                        this@MyScholarshipActivity,
                        RmdCourseListActivityV2::class.java
                    )
                )
            }
        })

        binding.btnList.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(this@MyScholarshipActivity, MyScholarshipListActivity::class.java)
                intent.putExtra("sourceType", "0")
                startActivity(intent)
            }
        })
    }

    private fun observeViewModel() {
        // The view model is obtained before any observer is attached, and requestScholarship is
        // issued only after all three observers are registered.
        viewModel = getActivityScopeViewModel(MyScholarshipViewModel::class.java) as MyScholarshipViewModel
        viewModel.scholarshipData.observe(this) { showSummary(it) }
        viewModel.scholarshipListData.observe(this) { showScholarshipList(it) }
        viewModel.message.observe(this) { showMessage(it) }
        viewModel.requestScholarship()
    }

    private fun showSummary(bean: Ans4MyscholarshipBean) {
        bean.rlt_data?.let {
            binding.tvInvitedCount.text = "已成功邀请" + it.customer_sum + "人"
            // scholarship_fee_sum is treated as an amount in fen and divided by 100 for display.
            // For example, "12345" gives 123.45 before roundTo2Decimals.
            val fenAmount = FormatUtils.parseNonNegativeDouble(it.scholarship_fee_sum)
            binding.tvAmount.text = AppConfig.roundTo2Decimals(fenAmount / 100).toString()
        }
        // Requesting the list here chains it behind the summary, so every summary update also
        // reloads the list.
        viewModel.requestScholarshipList()
    }

    private fun showScholarshipList(bean: Ans4ScholarshipListBean) {
        val rltData = bean.rlt_data
        // A missing rlt_data, or a null or empty list, shows the empty layout and leaves the
        // previous adapter contents untouched.
        if (rltData != null && !rltData.scholarshipList.isNullOrEmpty()) {
            binding.layoutEmpty.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            // 如果奖学金详情列表数大于3，只显示前3条
            scholarshipItems.clear()
            if (bean.rlt_data.scholarshipList.size <= 3) {
                scholarshipItems.addAll(bean.rlt_data.scholarshipList)
            } else {
                scholarshipItems.add(bean.rlt_data.scholarshipList[0])
                scholarshipItems.add(bean.rlt_data.scholarshipList[1])
                scholarshipItems.add(bean.rlt_data.scholarshipList[2])
            }
            adapter.setNewData(scholarshipItems)
        } else {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
        }
    }

    private fun showMessage(message: String?) {
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(message)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
