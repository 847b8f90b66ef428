/*
 * Shows a course step's web page in a WebView and reports step completion through
 * StepCompletePresenter. onCreate runs initView first, so the presenter, the WebView clients and
 * the JavaScript bridge exist before initData loads anything. initData loads the "url" extra
 * directly when there is one. Otherwise it asks StepViewModel for step models and loads the first
 * model's URL with a customer_code token from buildSignedUrl appended. Page script calls
 * chapterComplete through the "android" bridge, and onResume and onPause drive the presenter's two
 * send calls.
 */
package com.galredex.pbook.activity.courseactivity.readweb

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityWebViewBinding
import com.galredex.pbook.util.CommonUtils
import java.net.URLEncoder
import app.stepcomplete.StepCompletePresenter
import app.stepcomplete.StepHost
import app.user.GxtCacheHelper
import app.util2.isNotNullOrEmpty
import app.util2.parseNonNegativeLong

class ReadWebActivity : BaseActivity(), StepHost {
    private var url: String? = null
    private lateinit var binding: ActivityWebViewBinding
    private var stepInfo: Stepinfo? = null
    /**
     * Resolved lazily on first use, which happens in initData after the binding exists.
     */
    private val stepViewModel by lazy { getActivityScopeViewModel(StepViewModel::class.java) as StepViewModel }
    /**
     * Assigned in initView; onResume, onPause and the JavaScript bridge all use it, so initView
     * must run before any of them.
     */
    private lateinit var doer: StepCompletePresenter

    override fun currentStepInfo(): Stepinfo? = stepInfo

    override fun onGetContext(): ReadWebActivity = this

    fun initData() {
        stepInfo = intent.getSerializableExtra("stepinfo") as Stepinfo?
        url = intent.getStringExtra("url")
        // A null or empty list gives a null model, so url becomes null and nothing is loaded.
        stepViewModel.getStepModels().observe(this) { models ->
            val model = models?.getOrNull(0)
            url = model?.getModel_url()
            if (url.isNotNullOrEmpty()) {
                // Takes the text after the last slash, e.g. ".../course/123" gives "123"; with no
                // slash, lastIndexOf returns -1 and the whole URL is used.
                val phone = url!!.substring(url!!.lastIndexOf("/") + 1)
                val weburl = "$url?customer_code=${buildSignedUrl(phone)}"
                binding.webView.loadUrl(weburl)
            }
        }
        // A null or empty message falls back to the generic network error text.
        stepViewModel.getMessage().observe(this) { content ->
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(content)
            }
        }
        // A URL from the intent is loaded as is, with no customer_code token; only without one are
        // step models requested by step id and type.
        if (url.isNullOrEmpty()) {
            stepViewModel.loadStepModels(stepInfo?.getStep_id(), stepInfo?.getStep_type())
        } else {
            binding.webView.loadUrl(url!!)
        }
    }

    fun initView() {
        doer = StepCompletePresenter(this)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                binding.headerText.text = title
            }
        }
        // Exposes ChapterJsBridge to page script as the global "android" object, which is why
        // JavaScript is enabled below.
        binding.webView.addJavascriptInterface(ChapterJsBridge(), "android")
        val webSetting: WebSettings = binding.webView.settings
        webSetting.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            // Pages are always fetched from the network rather than the cache, and HTTP content is
            // allowed inside HTTPS pages.
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = true
            setJavaScriptCanOpenWindowsAutomatically(true)
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            databaseEnabled = true
            domStorageEnabled = true
            savePassword = false
            saveFormData = false
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.indicator.complete()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.indicator.start()
            }

            // Every link is loaded inside this WebView instead of an outside browser; returning
            // true tells WebView the load was handled here.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: String,
            ): Boolean {
                view.loadUrl(request)
                return true
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    inner class ChapterJsBridge {
        @JavascriptInterface
        fun chapterComplete() {
            doer.init()
        }
    }

    fun closeActivity() {
        finish()
    }

    /**
     * Builds the customer_code token. The logged-in customer's phone, the current Unix time in
     * seconds and the given id are each turned to bytes by CommonUtils.longToBytes and joined in
     * that order. The result is passed to CommonUtils.desEncrypt with a fixed key, Base64-encoded
     * without line breaks and then URL-encoded. With no login info, the phone text is empty before
     * parsing.
     */
    fun buildSignedUrl(id: String): String {
        // 手机号+当前时间戳+id ==> base64
        val phoneBytes =
            CommonUtils.longToBytes(
                (if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo()!!.getCustomer_phone()).parseNonNegativeLong(),
            )
        val timeBytes = CommonUtils.longToBytes(System.currentTimeMillis() / 1000)
        val courseBytes = CommonUtils.longToBytes(id.parseNonNegativeLong())
        // Offsets follow the pieces' sizes, so the layout is phone bytes, then time bytes, then id
        // bytes.
        val allBytes = ByteArray(phoneBytes.size + timeBytes.size + courseBytes.size)
        System.arraycopy(phoneBytes, 0, allBytes, 0, phoneBytes.size)
        System.arraycopy(timeBytes, 0, allBytes, phoneBytes.size, timeBytes.size)
        System.arraycopy(courseBytes, 0, allBytes, phoneBytes.size + timeBytes.size, courseBytes.size)
        val byteEncrypt = CommonUtils.desEncrypt(allBytes, "XXXXXXXX")
        val base64 = Base64.encode(byteEncrypt, Base64.NO_WRAP)
        var str = String(base64)
        // If URL encoding throws, the stack trace is printed and the plain Base64 text is
        // returned.
        try {
            str = URLEncoder.encode(str, "utf-8")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return str
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        // initView must come before initData: it creates the presenter and installs the WebView
        // clients and bridge that the first page load relies on.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Back steps through the WebView's history first and closes the activity only when there
        // is no earlier page; returning true marks the key as consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                closeActivity()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // onPause calls sendAnswerMode2 and onResume calls sendAnswerMode1, so each visible period
        // of the page is bracketed by the pair.
        doer.sendAnswerMode2()
    }

    override fun onResume() {
        super.onResume()
        doer.sendAnswerMode1()
    }
}
