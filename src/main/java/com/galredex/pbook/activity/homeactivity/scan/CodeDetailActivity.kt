/*
 * Shows the details of a scanned code passed in the intent extra "info" and lets the user copy two
 * of the values. onCreate inflates the binding, adjusts the status bar view and then calls
 * initView, which fills the text views and attaches the copy listeners. The clipboard service is
 * fetched lazily, on the first copy tap.
 */
package com.galredex.pbook.activity.homeactivity.scan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import com.galredex.pbook.bean.activity.scancoursebook.CodeInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityCodeDetailBinding

class CodeDetailActivity : BaseActivity() {

    /**
     * Wrapped in lazy so the system service is looked up once, after the activity exists, rather
     * than at construction.
     */
    private val clipboardLazy = lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
    val clipboardManager get() = clipboardLazy.value

    /**
     * Assigned in onCreate before initView runs, and initView relies on that order.
     */
    lateinit var binding: ActivityCodeDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCodeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        statusBarView(binding.view)
        initView()
    }

    fun initView() {
        binding.ivBack.setOnClickListener { finish() }

        // A missing extra yields null, and the fields then keep their layout defaults. The copy
        // buttons are still wired.
        val info = intent.getSerializableExtra("info") as CodeInfo?
        info?.let {

            binding.tvCourseCode.text = it.product_detail_id
            binding.tvCourseName.text = it.product_detail_name
            binding.tvChannel.text = it.coupon_code_channel
            binding.tvUsageCount.text = it.coupon_code_count
            // A limit of "0" is shown as an unlimited-count label, and any other string is shown
            // verbatim, e.g. "5" displays as 5.
            binding.tvMaxUsageCount.text =
                if (it.coupon_code_limits == "0") "不限次数" else it.coupon_code_limits
            binding.tvCodeValue.text = it.coupon_code_str
            binding.tvExpirationTime.text = it.coupon_expire_date
            binding.tvNumber.text = it.phone
        }

        binding.tvCodeValueCopy.setOnClickListener {
            // Copies the currently displayed text, not the CodeInfo field, so it matches whatever
            // the view shows.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, binding.tvCodeValue.text))
            showToast("复制成功！")
        }
        binding.tvNumberCopy.setOnClickListener {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, binding.tvNumber.text))
            showToast("复制成功！")
        }
    }
}
