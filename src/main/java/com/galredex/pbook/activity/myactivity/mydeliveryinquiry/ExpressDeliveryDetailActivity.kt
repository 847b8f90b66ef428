/*
 * Shows one parcel's delivery details. The recipient, company and tracking number come from the
 * launching intent and are written straight into the layout. The same company, number and phone
 * are passed to the view model, which fetches the tracking data. The view model's trackResult
 * carries a JSON string that Gson parses into DeliveryProgressData; a successful result with at
 * least one trace shows a status label and hands the traces to ExpressDeliveryProgressAdapter, and
 * any other result shows the no-information view instead. The message stream turns errors into
 * toasts.
 */
package com.galredex.pbook.activity.myactivity.mydeliveryinquiry

import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.mydeliveryinquiry.viewmodel.ExpressDeliveryDetailViewModel
import com.galredex.pbook.bean.home.mydeliveryinquiry.DeliveryProgressData
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityExpressDeliveryDetailBinding

//快递详情
class ExpressDeliveryDetailActivity : BaseActivity() {
    /**
     * Assigned in observeViewModel; initData calls queryDelivery on it, so observeViewModel must
     * run first.
     */
    private lateinit var viewModel: ExpressDeliveryDetailViewModel
    private lateinit var binding: ActivityExpressDeliveryDetailBinding
    /**
     * Created in initView and filled only by the trackResult observer.
     */
    private lateinit var adapter: ExpressDeliveryProgressAdapter
    private lateinit var gson: Gson

    /**
     * Order matters: initView creates gson and adapter, which the observers use, and
     * observeViewModel assigns viewModel, which initData uses; reordering these calls throws an
     * uninitialized lateinit error.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpressDeliveryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observeViewModel()
        initData()
    }

    fun initData() {
        intent?.let {
            // A missing extra yields null, which is passed to queryDelivery as is and is shown as
            // empty text.
            val deliveryCompany = it.getStringExtra("delivery_company")
            val deliveryNo = it.getStringExtra("delivery_no")
            val phone = it.getStringExtra("phone")
            val username = it.getStringExtra("name")
            val address = it.getStringExtra("address")
            //请求接口获取物流信息
            viewModel.queryDelivery(deliveryCompany, deliveryNo, phone)
            //显示快递信息
            binding.apply {
                tvName.text = username
                tvPhone.text = phone
                tvPostage.text = address
                tvCompany.text = deliveryCompany
                // Company and number each appear in two views, and both are filled so that either
                // copy button finds the number.
                tvCompanySecond.text = deliveryCompany
                tvNumber.text = deliveryNo
                tvNumberSecond.text = deliveryNo
            }
        }
    }

    fun initView() {
        gson = Gson()
        //动态修改状态栏
        titleBarMarginTopAndDarkFont(binding.clLayoutDeliveryMessage)
        //初始化recycleView
        binding.rvDeliveryProgress.layoutManager = LinearLayoutManager(this)
        //初始化适配器
        adapter = ExpressDeliveryProgressAdapter(this)
        binding.rvDeliveryProgress.adapter = adapter

        //监听
        binding.apply {
            //关闭按键
            ivClose.setOnClickListener {
                finish()
            }
            //复制按键
            tvCopy.setOnClickListener {
                //获取系统剪贴板
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                //把需要复制的文本放在剪贴板中
                clipboard.text = tvNumber.text.toString()
                showToast("复制成功")
            }
            // Copies from the second number view, which holds the same deliveryNo as tvNumber, so
            // both buttons put the same text on the clipboard.
            ivCopy.setOnClickListener {
                //获取系统剪贴板
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                //把需要复制的文本放在剪贴板中
                clipboard.text = tvNumberSecond.text.toString()
                showToast("复制成功")
            }
        }
    }

    fun observeViewModel() {
        viewModel =
            getActivityScopeViewModel(ExpressDeliveryDetailViewModel::class.java) as ExpressDeliveryDetailViewModel
        viewModel.apply {
            trackResult.observe(this@ExpressDeliveryDetailActivity){
                // rlt_data is a raw JSON string; when it is null, the elvis branch below shows the
                // empty state.
                it.rlt_data?.run {
                    val fromJson = gson.fromJson(this, DeliveryProgressData::class.java)
                    //通知RecyclerView适配器更新新数据
                    if (fromJson.Success && !fromJson.Traces.isNullOrEmpty()) {
                        showTraceState()
                        // An unknown StateEx code gives an empty label, but the label itself stays
                        // visible.
                        binding.tvDeliveryState.text = when (fromJson.StateEx) {
                            "0" -> "暂无轨迹信息"
                            "1" -> "已揽收"
                            "2" -> "在途中"
                            "3" -> "已签收"
                            "4" -> "问题件"
                            "201" -> "到达派件城市"
                            "202" -> "派件中"
                            "211" -> "已放入快递柜或驿站"
                            "304" -> "代收签收"
                            "311" -> "快递柜或驿站签收"
                            "412" -> "快递柜或驿站超时未取"
                            "301" -> "正常签收"
                            "302" -> "派件异常后最终签收"
                            "401" -> "发货无信息"
                            "402" -> "超时未签收"
                            "403" -> "超时未更新"
                            "404" -> "拒收(退件)"
                            "405" -> "派件异常"
                            "406" -> "退货签收"
                            "407" -> "退货未签收"
                            else -> ""
                        }
                        // Only code 202 shows the animation; INVISIBLE rather than GONE keeps the
                        // view's space in the layout.
                        if (fromJson.StateEx == "202") {
                            binding.ivRequestAnim.visibility = View.VISIBLE
                        } else {
                            binding.ivRequestAnim.visibility = View.INVISIBLE
                        }
                        // Traces is copied into a new mutable list, which replaces whatever the
                        // adapter held before.
                        adapter.setNewData(fromJson.Traces.toMutableList())
                    } else {
                        showEmptyState()
                    }
                } ?: run {
                    showEmptyState()
                }
            }
            message.observe(this@ExpressDeliveryDetailActivity){
                // A null or empty message falls back to the generic network error string.
                if (TextUtils.isEmpty(it)) {
                    //获取网络数据失败，显示网络错误
                    showToast(getString(R.string.net_error))
                } else {
                    showToast(it)
                }
            }
        }
    }

    /**
     * This and showEmptyState flip the same three views in opposite ways; the second copy button
     * appears only when trace data is shown.
     */
    private fun showTraceState() {
        binding.tvDeliveryState.visibility = View.VISIBLE
        binding.tvCopySecond.visibility = View.VISIBLE
        binding.tvCurrentNoInfo.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.tvDeliveryState.visibility = View.GONE
        binding.tvCurrentNoInfo.visibility = View.VISIBLE
        binding.tvCopySecond.visibility = View.GONE
    }
}
