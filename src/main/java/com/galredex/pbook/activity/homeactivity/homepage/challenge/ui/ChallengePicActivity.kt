/*
 * Shows a challenge detail image as a web page loaded from the "url" intent extra. The WebView is
 * set to fit the content to the screen with all zooming disabled, and a back button closes the
 * screen. The WebView is destroyed in onDestroy.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings

import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityChallengePicBinding

/**
 * 挑战详情图片
 */
class ChallengePicActivity : BaseActivity() {
   private lateinit var binding: ActivityChallengePicBinding

    fun init() {
        // With no extra, nothing is loaded and the WebView stays blank.
        val url = intent.getStringExtra("url")
        if (url != null) {
            binding.webImg.loadUrl(url)
        }
        // 设置WebView的属性
        val settings = binding.webImg.getSettings()
        settings.useWideViewPort = true //将图片调整到适合WebView的大小
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //支持内容重新布局
        settings.loadWithOverviewMode = true //缩放至屏幕的大小
        settings.builtInZoomControls = false //设置内置的缩放控件
        settings.displayZoomControls = false //隐藏原生的缩放控件
        settings.setSupportZoom(false) //不支持缩放
        settings.javaScriptEnabled = true
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        binding.ivBack.setOnClickListener { closeActivity(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengePicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        statusBarView(binding.bar)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources once the activity is torn down.
        binding.webImg.destroy()
    }

    private fun closeActivity(view: View) {
        finish()
    }
}
