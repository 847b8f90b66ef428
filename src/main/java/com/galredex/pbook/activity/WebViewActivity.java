/*
 * Builds the screen from a view binding in initLayout and loads the page. Both the header back
 * button and the hardware back key go through goBack, which steps back through the page history
 * before finishing. The binding is shared by the title callback, goBack and onDestroy.
 */
package com.galredex.pbook.activity;

import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityWebViewBinding;

/**
 * Shows a web page (intent extra "url") with its title in the header; back goes back in the
 * page's history before it closes the screen.
 */
public class WebViewActivity extends BaseActivity {

    public ActivityWebViewBinding binding;

    @Override
    public void initLayout() {
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.view);
        // JavaScript, DOM storage, wide viewport and overview mode let mobile pages run and fit
        // the screen width.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.headerText.setText(title);
            }
        });
        binding.ivBack.setOnClickListener(v -> goBack());
        String url = getIntent().getStringExtra("url");
        // Without a url extra, nothing is loaded and the page stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    private void goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the key, so the default back handling does not also finish
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown to release its resources.
        binding.webView.destroy();
        super.onDestroy();
    }
}
