/*
 * Screen for the cached music list. It inflates its layout, styles the title bold and attaches a
 * vertical list backed by a CacheMusicListAdapter created without arguments, and the back button
 * finishes the activity.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.CacheMusicListAdapter
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityCacheMusicListBinding

/**
 * 缓存列表
 */
class CacheMusicListActivity : BaseActivity() {

    private lateinit var binding: ActivityCacheMusicListBinding

    private lateinit var adapter: CacheMusicListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCacheMusicListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        bindListeners()
    }

    private fun initView() {
        statusBarView(binding.bar)
        binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        binding.rv.layoutManager = LinearLayoutManager(this)
        // No data is passed in here, so the list shows only what the adapter supplies itself.
        adapter = CacheMusicListAdapter()
        binding.rv.adapter = adapter
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
