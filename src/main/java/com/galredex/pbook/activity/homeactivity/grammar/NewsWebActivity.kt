/*
 * Shows a web page in a WebView, loading the url extra (or a default) with a signed token
 * appended. Page titles fill the header, a progress indicator starts and completes with each page
 * load, and the address of the last finished page is kept in currentUrl. The on-screen back button
 * and the hardware back key both go through handleBackPress, which uses the start URL and
 * currentUrl to reload the start page, step back in history or close the screen. On destroy it
 * posts a refresh event and destroys the WebView.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.user.GxtCacheHelper
import app.util2.FormatUtils
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityWebViewBinding
import com.galredex.pbook.util.CommonUtils
import java.net.URLEncoder

class NewsWebActivity : BaseActivity() {

    /**
     * Updated only in onPageFinished; while it is still empty, handleBackPress closes the screen.
     */
    var currentUrl: String? = ""

    lateinit var binding: ActivityWebViewBinding

    /**
     * Start URL with the token appended; set in onCreate before initView loads it.
     */
    lateinit var url: String

    private fun initView() {
        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                binding.headerText.text = title
            }
        })

        with(binding.webView.getSettings()) {
            setJavaScriptEnabled(true) // 支持JS
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
            setCacheMode(WebSettings.LOAD_NO_CACHE) // 加载不使用缓存
            setAllowFileAccess(true)
            setJavaScriptCanOpenWindowsAutomatically(true)
            setLoadsImagesAutomatically(true)
            setDefaultTextEncodingName("utf-8")
            setBlockNetworkImage(false)
            setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            setDatabaseEnabled(true)
            setDomStorageEnabled(true)

            setSavePassword(false)
            setSaveFormData(false)
        }


        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                binding.indicator.complete()
                // s is the address of the page that just finished, later compared against page
                // patterns on back.
                currentUrl = s
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                binding.indicator.start()
            }

            // Every link opens in this same WebView; returning true tells the WebView the load has
            // been handled here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        })

        binding.webView.loadUrl(url)
        binding.ivBack.setOnClickListener(this::onBackClick)
    }

    private fun onBackClick(it: View) {
        handleBackPress()
    }

    private fun handleBackPress() {
        // When the start page is the library page and the user is on a chapter page, back reloads
        // the start URL instead of walking history.
        if (url.contains("https://org.portal.example/sesameui/#/libraryHD")) {
            if (currentUrl!!.contains("https://org.portal.example/sesameui/#/chapter/")) {
                binding.webView.loadUrl(url)
                return
            }
        }

        // History is walked only when a current URL exists and it is none of the finish, chapter
        // or library pages; those pages, an empty current URL, or no history left all close the
        // screen.
        if (!currentUrl.isNullOrEmpty() && !(currentUrl!!.contains("word-finish") || currentUrl!!.contains("question-finish")
                    || currentUrl!!.contains("https://org.portal.example/sesameui/#/chapter/")
                    || currentUrl!!.contains("https://org.portal.example/sesameui/#/libraryHD"))
        ) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        url = intent.getStringExtra("url") ?: "http://www.portal.example/main.htm"
        // The token is appended as-is with no separator, so the start URL must already end where
        // the token belongs.
        url = url + buildSignedToken()
        initView()
    }

    private fun buildSignedToken(): String {
        // Phone number from the cached login info; with no login info an empty string is parsed in
        // its place.
        val phoneNum: Long = FormatUtils.parseNonNegativeLong(
            if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo().customer_phone
        )
        val phoneBytes: ByteArray = CommonUtils.longToBytes(phoneNum)
        val nowBytes: ByteArray = CommonUtils.longToBytes(System.currentTimeMillis() / 1000)
        // Sized for both arrays, filled with the phone bytes first and the seconds timestamp after
        // them.
        val combinedBytes = ByteArray(phoneBytes.size + nowBytes.size)
        System.arraycopy(phoneBytes, 0, combinedBytes, 0, phoneBytes.size)
        System.arraycopy(nowBytes, 0, combinedBytes, phoneBytes.size, nowBytes.size)
        // The combined bytes are encrypted, Base64-encoded without line breaks, then URL-encoded
        // so '+', '/' and '=' survive in a URL; if URL encoding throws, the unencoded Base64 token
        // is used.
        val encrypted: ByteArray = CommonUtils.desEncrypt(combinedBytes, "YOUR_KEY")
        val base64: ByteArray = Base64.encode(encrypted, Base64.NO_WRAP)
        var token = String(base64, Charsets.UTF_8)
        token = try {
            URLEncoder.encode(token, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            token
        }
        return token
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, before the WebView itself is destroyed.
        postEvent("RefreshNew")
        binding.webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, so handleBackPress alone decides between going
        // back, reloading and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
