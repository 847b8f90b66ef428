/*
 * Loads a web-based reading assessment into a WebView. The page address carries a parameter built
 * by buildEncodedUrl from the customer id and the current time, which are encrypted and then
 * encoded. The same encoder, given a different key string, builds the link offered by the share
 * button. Links clicked inside the page load in this WebView, and the back key steps through its
 * history before leaving the screen.
 */
package com.galredex.pbook.activity.homeactivity.homepage;

import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityEvaluationBinding;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

import java.net.URLEncoder;

public class EvaluationActivity extends MvpBaseActivity {

    public ActivityEvaluationBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEvaluationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.statusBar);

        initView();
        bindClicks();
    }

    public final void initView() {
        // The key string passed here differs from the one used when sharing, so the two links
        // carry differently encrypted values.
        String url = "https://www.bookapp.example/appmobile/mobile/questionnaire/grading_13.do?customer_code="
                + buildEncodedUrl("PLCHLDR1");

        // Returning true after loading the address here keeps navigation inside this WebView
        // instead of handing it to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
                view.loadUrl(loadUrl);
                return true;
            }
        });
        WebSettings settings = binding.webView.getSettings();
        // 设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Cached pages are used whenever present, even if stale; the network is used only on a
        // cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        settings.setBlockNetworkImage(false);
        // Pages served over HTTPS are allowed to load subresources over HTTP.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        settings.setDatabaseEnabled(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        binding.webView.loadUrl(url);
    }

    /**
     * 用户id与当前秒数加密后进行Base64及URL编码
     */
    public final String buildEncodedUrl(String code) {
        // The customer id string is parsed to an int and converted to bytes. The current time in
        // seconds is appended after it in one buffer, so the encrypted value changes every second.
        byte[] userIdInfo = com.galredex.pbook.util.CommonUtils.intToBytes(FormatUtils.parseNonNegativeInt(CommonUtils.fileHelper.getCustomerId()));
        // Epoch milliseconds divided by 1000 give seconds; the int cast keeps the low 32 bits.
        byte[] timeInfo = com.galredex.pbook.util.CommonUtils.intToBytes((int) (System.currentTimeMillis() / 1000));
        byte[] allInfo = new byte[userIdInfo.length + timeInfo.length];
        System.arraycopy(userIdInfo, 0, allInfo, 0, userIdInfo.length);
        System.arraycopy(timeInfo, 0, allInfo, userIdInfo.length, timeInfo.length);
        // The encrypted bytes are Base64 encoded with NO_WRAP, giving a single line. Base64 output
        // may contain +, / and =, which is why the result is URL-encoded next.
        String original = new String(Base64.encode(com.galredex.pbook.util.CommonUtils.desEncrypt(allInfo, code), Base64.NO_WRAP));
        try {
            // UTF-8 is a charset every Java runtime must support, so the raw Base64 fallback below
            // is returned only if encoding throws.
            return URLEncoder.encode(original, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return original;
    }

    /**
     * 绑定点击事件
     */
    public final void bindClicks() {
        binding.ivBack.setOnClickListener(this::onCloseClick);
        binding.ivShare.setOnClickListener(this::shareEvaluation);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void shareEvaluation(View view) {
        // This key differs from the one used to load the page, and the resulting value goes into
        // the recommend_customer_code parameter rather than customer_code.
        String code = "PLCHLDR2";
        String scanQuestionUrl = "https://www.bookapp.example/appmobile/mobile/questionnaire/grading_13.do?recommend_customer_code="
                + buildEncodedUrl(code);
        final String toolTitle = "阅读能力评估";
        String descri = "提升阅读能力，从阅读评量开始。";
        // Title, description, link and a bundled icon are passed to the app's share helper.
        CommonUtils.fileHelper.shareWithImage(this, toolTitle, descri, scanQuestionUrl, R.drawable.icon_share_evaluation);
    }

    /**
     * 设置返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous web page while history exists. Only when none remains does
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
