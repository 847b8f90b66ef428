/*
 * Displays a confirmation screen after enrollment. Its back icon and confirm button both just
 * finish the activity, returning to whatever screen launched it. It holds no data and makes no
 * requests.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.os.Bundle
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityEnrollSuccessBinding

class EnrollSuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityEnrollSuccessBinding


    private fun initView() {
        binding.backImage.setOnClickListener { finish() }
        binding.confirmButton.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnrollSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, because it works on the inflated back icon.
        titleBarMarginTopAndDarkFont(binding.backImage)
        initView()
    }

    override fun isModifyTextTheme(): Boolean {
        return false
    }
}
