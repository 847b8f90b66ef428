/*
 * Lets the user pick a province from a three-column grid and then either sign up for a competition
 * or change an existing sign-up. The extras "order_id", "id" and "noCanModify" set the mode: an
 * empty order id means a new sign-up, and any other value means a change. The confirm button
 * checks the province code selected in the adapter and shows an AnswerConfirmDialog. On confirm,
 * it calls enroll or updateEnroll on the view model. The enroll LiveData then gives "yes" for
 * success, an empty string for a network error, or other text that is shown in EnrollErrorDialog.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.homeactivity.mstest.adapter.ProvinceSelectionAdapter
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.ProvinceViewModel
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityProvinceSelectionBinding
import app.util2.SingleClickListener

/*
 * 省份选择
 */
class ProvinceSelectionActivity : BaseActivity() {
    private lateinit var binding: ActivityProvinceSelectionBinding
    /**
     * Passed as the first argument to both enroll and updateEnroll.
     */
    var id: String? = null
    var orderId: String? = null     //根据orderId是否为空判断修改状态还是报名状态
    /**
     * Only changes the wording of the new sign-up confirmation. It has no effect when an orderId
     * is present.
     */
    private var noCanModify: Boolean = false
    private val viewModel: ProvinceViewModel by lazy {
        getActivityScopeViewModel(
                ProvinceViewModel::class.java)
    }
    internal val adapter: ProvinceSelectionAdapter by lazy {
        ProvinceSelectionAdapter(
                this)
    }

    private fun initData() {
        // The extras are read here, after initView has attached the click listener. The listener
        // reads them only when the user taps, so they are set by then.
        orderId = intent.getStringExtra("order_id")
        id = intent.getStringExtra("id")
        noCanModify = intent.getBooleanExtra("noCanModify", false)
        viewModel.getProvince()
        viewModel.resultList.observe(this, {
            adapter.setNewData(it.rlt_data)
        })
        viewModel.resultMessage.observe(this, {
            if (TextUtils.isEmpty(it)) showToast(getString(R.string.net_error)) else showToast(it)
        })
        // When the value is "yes", the event is posted and the screen closes in both modes.
        // EnrollSuccessActivity opens only for a new sign-up, that is, when orderId is null or
        // empty.
        viewModel.enroll.observe(this, {
            if (it == "yes") {
                //仅报名状态下进入报名成功页面
                if (orderId.isNullOrEmpty()) startActivity(Intent(this, EnrollSuccessActivity::class.java))
                postEvent("MsEnrollSuccess")
                finish()
            } else if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                // Any non-empty text other than "yes" counts as a message from the server. It is
                // shown in a dialog rather than a toast.
                val dialog = EnrollErrorDialog()
                dialog.setData(it)
                dialog.show(supportFragmentManager, dialog.getName())
            }
        })
    }

    private fun initView() {
        val itemDecoration = GridItemDecoration.Builder(this)
                .setHorizontalSpacingRes(R.dimen.dp_18)//横向间距
                .setVerticalSpacingRes(R.dimen.dp_21)//竖向间距
                .setColorRes(R.color.transparent2)//颜色资源
                .setIncludeEdge(true)//是否包含边缘间距
                .build()
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Three columns, so provinces fill rows of three. The decoration also adds spacing at the
        // outer edges.
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 3))
        adapter.openLoadAnimation(1)
        binding.recyclerView.setAdapter(adapter)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // An empty code means no province is selected. The user only gets a toast and no
                // request is sent.
                val length = adapter.code.length
                if (length == 0) {
                    showToast("您还未选择所在省份！")
                } else {
                    if (orderId.isNullOrEmpty()) {
                        val confirmDialog = AnswerConfirmDialog()
                        // For example, with noCanModify true the dialog warns that the sign-up
                        // cannot be changed afterwards. With false it only asks for confirmation.
                        confirmDialog.setData("报名确认", if (noCanModify) "报名后不可修改，是否确认报名？" else "是否确认报名？", "立即报名")
                        confirmDialog.show(supportFragmentManager, confirmDialog.getName())
                        confirmDialog.setOnConfirmListener {
                            viewModel.enroll(id, adapter.code)
                        }
                    } else {
                        val confirmDialog = AnswerConfirmDialog()
                        confirmDialog.setData("修改确认", "是否确认修改？", "立即修改")
                        confirmDialog.show(supportFragmentManager, confirmDialog.getName())
                        confirmDialog.setOnConfirmListener {
                            // Change mode passes orderId too, so the existing sign-up is updated
                            // with the new province code.
                            viewModel.updateEnroll(id, adapter.code, orderId)
                        }
                    }
                }
            }
        })
    }
    override fun isModifyTextTheme(): Boolean {
       return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProvinceSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.ivBack)
        initView()
        initData()
    }
}
