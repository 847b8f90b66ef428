/*
 * Shows an empty live screen with a header. It inflates the layout, applies the status bar spacing
 * through the divider view, and closes the activity when the header's left control is tapped.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.os.Bundle
import android.view.View
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityLiveEmptyBinding

class LiveEmptyActivity : BaseActivity() {

    private lateinit var binding: ActivityLiveEmptyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLiveEmptyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        statusBarView(binding.divider)

        binding.headerLeft.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
