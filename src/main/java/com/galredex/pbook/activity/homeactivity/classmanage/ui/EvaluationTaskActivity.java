/*
 * Shows an online test in a WebView and reports when it is done. The page URL is testUrl plus a
 * customer_code parameter built by buildEncodedParam, and JsBridge is exposed to the page as
 * java_obj. Back, by key or by icon, first walks the web history. With none left it runs a script
 * that hands the page's HTML to JsBridge.showSource, which may post a PlanCompletedMessageEvent
 * for an unfinished task and then closes the activity.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.util2.FormatUtils;
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityEvaluationTaskBinding;
import com.galredex.pbook.util.CommonUtils;

import java.net.URLEncoder;

/**
 * 在线测试页面(WebView)
 */
public class EvaluationTaskActivity extends BaseActivity {

    public ActivityEvaluationTaskBinding binding;
    public String taskId;
    public String testUrl;
    public boolean isCompleted;
    /**
     * Once set to true it is never set back to false.
     */
    public boolean sourceLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEvaluationTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.statusBar);
        // initData must run before initView because initView reads testUrl.
        initData();
        initView();
        bindClickListener();
    }

    public final void initData() {
        taskId = getIntent().getStringExtra("taskId");
        testUrl = getIntent().getStringExtra("testUrl");
        isCompleted = getIntent().getBooleanExtra("isCompleted", false);
    }

    public final void initView() {
        String publicKey = "YOUR_KEY";
        // buildEncodedParam already URL-encodes its result, so it can be appended to the query
        // directly.
        String url = testUrl + "?customer_code=" + buildEncodedParam(publicKey);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.tvTitle.setText(title);
            }
        });
        WebSettings settings = binding.webView.getSettings();
        //是否可以执行javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);

        //支持缩放，默认为true。
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 允许加载本地文件html  file协议
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");//设置默认为utf-8

        settings.setBlockNetworkImage(false);
        // 允许加载http和https混合的内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置缓存
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        binding.webView.setWebViewClient(new WebViewClient(){//html中的链接在webview中打开

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        // The name "java_obj" must match the script in requestPageSource.
        binding.webView.addJavascriptInterface(new JsBridge(), "java_obj");
        binding.webView.loadUrl(url);
    }

    /**
     * 把用户编号和当前时间（秒）拼成字节数组，用 key 加密后做 Base64，再做 urlencode。
     */
    public final String buildEncodedParam(String key) {
        byte[] a1 = CommonUtils.intToBytes(FormatUtils.parseNonNegativeInt(app.util2.CommonUtils.fileHelper.getCustomerId()));
        long sInt = System.currentTimeMillis() / 1000;
        byte[] a2 = CommonUtils.intToBytes((int)sInt);
        byte[] a3 = new byte[a1.length + a2.length];
        System.arraycopy(a1, 0, a3, 0, a1.length);
        System.arraycopy(a2, 0, a3, a1.length, a2.length);
        byte[] a4 = CommonUtils.desEncrypt(a3, key);
        a3 = Base64.encode(a4, Base64.NO_WRAP);
        String s = null;
        try {
            s = new String(a3);
            s = URLEncoder.encode(s, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public final class JsBridge {
        @JavascriptInterface
        public void showSource(String html) {
            if (html.contains("o-img")) {
                sourceLoaded = true;
            }
            if (sourceLoaded && !isCompleted)
                postEvent(new PlanCompletedMessageEvent(taskId));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the page does not close before showSource runs. With
        // web history left it only goes back one page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                requestPageSource();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 请求页面源码
     */
    public final void requestPageSource() {
        // The javascript: URL runs in the current page and passes the inner HTML of its html
        // element to showSource.
        binding.webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
    }

    public final void bindClickListener() {
        binding.ivBack.setOnClickListener(view -> onBackViewClick(view));
    }

    private void onBackViewClick(View view) {
        requestPageSource();
    }
}
