/*
 * Shows one medal's name, description and picture from intent extras, always drawing the picture
 * in grayscale. MedalListAdapter opens it for unearned medals, matching that fixed grayscale.
 */
package com.galredex.pbook.activity.myactivity.medalwall

import android.os.Bundle
import app.util2.loadImage
import app.util2.setBold
import app.util2.toGrayscale
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMedalSynopsisBinding

class MedalSynopsisActivity : BaseActivity() {
  lateinit var binding: ActivityMedalSynopsisBinding

  fun initData() {
    val name = intent.getStringExtra("name")
    val url = intent.getStringExtra("url")
    val desc = intent.getStringExtra("desc")
    binding.tvMedalName.setText(name)
    binding.tvMedalSynopsis.setText(desc)
    binding.iv.loadImage(this, url, -1)
  }

  fun initView() {
    binding.iv.toGrayscale()
    binding.tvMedalName.setBold()
    binding.ivBack.setOnClickListener { finish() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must be inflated and set as content before initView and initData touch its
    // views.
    binding = ActivityMedalSynopsisBinding.inflate(layoutInflater)
    setContentView(binding.root)
    titleBarMarginTopAndDarkFont(binding.ivBack)
    initView()
    initData()
  }
}
