/*
 * Shows a study report page in a WebView and lets the user share it. initLayout builds a coded
 * report URL from the customer and course ids and loads it. Once each page has loaded,
 * ReportWebViewClient injects script that passes the page's HTML to JsInterface, which reads the
 * day count into shareText. Links containing hfxperiod are parsed by openPeriodLink and open the
 * step list, while other links stay in the WebView. The share button later sends reportUrl and
 * shareText through shareReport.
 */
package com.galredex.pbook.activity.courseactivity.coursedetails;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galredex.pbook.bean.course.StudyReportWebViewBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.StudyreportwebviewLayoutBinding;
import com.galredex.pbook.util.HFXIntent;

import app.config.AppConfig;
import app.util2.CommonUtils;
import java.net.URLEncoder;

import logging.ErrorLogger;

import org.jsoup.Jsoup;

/**
 * 学习报告页面处理
 * 1.拉起步骤页面
 * 2.分享
 */
public class StudyReportWebView extends BaseActivity {
    public StudyreportwebviewLayoutBinding binding;
    public StudyReportWebViewBean bean;
    public String reportUrl;
    public String sharePic;
    /**
     * Default share text, used until a loaded page supplies the real day count.
     */
    public String shareText = "我在学霸之路上已经坚持--天了，来比比呀！";

    @Override
    public void initLayout() {
        binding = StudyreportwebviewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All setup is in one try block: a missing bean or non-numeric id throws, the exception is
        // logged, and the rest of the setup (URL, WebView clients and share button) is skipped.
        try {
            // 控制图标展示
            binding.header.rightOneImg.setVisibility(View.VISIBLE);

            binding.header.headerLeft.setOnClickListener((l) -> this.onBackClick(l));

            this.bean = (StudyReportWebViewBean) getIntent().getSerializableExtra("INTENT_VALUE");

            // 设置标题
            binding.header.headerText.setText(bean.coursename);

            // Both ids are parsed as ints and converted to byte arrays, so each must be a decimal
            // integer string.
            byte[] byteStudentId = com.galredex.pbook.util.CommonUtils.intToBytes(Integer.valueOf(bean.customer_id));
            byte[] byteCourseId = com.galredex.pbook.util.CommonUtils.intToBytes(Integer.valueOf(String.valueOf(bean.courseid)));

            // 附加值
            byte[] bytes = new byte[byteStudentId.length + byteCourseId.length];
            // The customer id bytes come first and the course id bytes follow directly after them
            // in one buffer.
            System.arraycopy(byteStudentId, 0, bytes, 0, byteStudentId.length);
            System.arraycopy(byteCourseId, 0, bytes, byteStudentId.length, byteCourseId.length);

            // 加密处理
            byte[] bytesa = com.galredex.pbook.util.CommonUtils.desEncrypt(bytes, "YOUR_KEY");

            // The encrypted bytes are Base64-encoded with NO_WRAP, so the result has no line
            // breaks that would break the query value.
            String temp = new String(android.util.Base64.encode(bytesa,
                    android.util.Base64.NO_WRAP));

            CommonUtils.logVerbose("RPT", "当前附加值 " + temp);

            // 获得的结果存在加号具有特殊功能，需要进行处理（UTF-8）
            String encoded = URLEncoder.encode(temp, "utf-8");

            // URLEncoder also turns Base64's '/' and '=' into %2F and %3D, so the whole token
            // survives as a single qcode parameter.
            this.reportUrl = AppConfig.getMobileUrl() + "/mobile/course/learinreport.do?qcode="
                    + encoded;

            // 初始化
            CommonUtils.mathHelper.configure(binding.webView);

            // 进行处理
            binding.webView.loadUrl(reportUrl);

            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    binding.progressBar.setProgress(newProgress);
                    // The progress bar is hidden once loading reaches 100 and is never shown again
                    // for later pages.
                    if (newProgress >= 100) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });

            // Registered as local_obj, the name used by the script that onPageFinished injects.
            binding.webView.addJavascriptInterface(new JsInterface(), "local_obj");

            binding.webView.setWebViewClient(new ReportWebViewClient());

            // 处理分享
            binding.header.rightOneImg.setOnClickListener((l) -> this.onShareClick(l));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void onBackClick(View v) {
        StudyReportWebView.this.finish();
    }

    private void onShareClick(View v) {
        shareReport();
    }

    /**
     * JS接口类
     */
    public final class JsInterface {
        public JsInterface() {

        }

        /**
         * Takes the text of the first element with class studyDateTotal. If there is none, get(0)
         * throws and the exception is only logged, so shareText keeps its earlier value.
         */
        @JavascriptInterface
        public void showSource(String html) {
            try {
                // 获得页面信息（html），并将dom中的内容转为string
                String domString = Jsoup.parse(html).getElementsByClass("studyDateTotal").get(0).text();

                // 值是否存在
                if (CommonUtils.isEmptyStr(domString)) {
                    // Empty text leaves shareText unchanged. Otherwise a value of 15 gives the
                    // text with (15) in place of the day count.
                    return;
                }

                // 进行分享的处理
                StudyReportWebView.this.shareText = "我在学霸之路上已经坚持(" + domString + ")天了，来比比呀！";
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    }

    /**
     * 期拉起
     */
    public final class ReportWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing hfxperiod is parsed locally instead of loaded. Returning true
            // means the WebView never loads these URLs itself.
            if (url.contains("hfxperiod")) {
                openPeriodLink(url);
            } else {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
            }

            return true;
        }

        /**
         * After every page load the whole html element content is sent to local_obj.showSource to
         * refresh the share text.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // 总天数处理
            view.loadUrl("javascript:window.local_obj.showSource('<head>'"
                    + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');");

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * 跳转期列表
     */
    public final void openPeriodLink(String url) {
        // 使用hfxperiod?period_id=xxx&period_name=yyy&
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // URLs with no '?' or nothing after it are ignored.
        int loc = url.indexOf('?');
        if (loc == -1 || url.length() <= loc + 1) {
            return;
        }

        // Key names are deleted by plain text replacement, so only values and '&' separators
        // remain, in their original order.
        String temp = url.substring(loc + 1, url.length());
        temp = temp.replace("period_id=", "");
        temp = temp.replace("period_name=", "");
        temp = temp.replace("training_id=", "");
        temp = temp.replace("training_name=", "");
        temp = temp.replace("period_pic=", "");
        // Values are used by position: the first is the period id, the second the period name, the
        // third the training id, and anything after is ignored. For
        // period_id=7&period_name=A&training_id=3 this gives 7, A and 3. The values are passed on
        // exactly as they appear in the URL, with no decoding.
        String values[] = temp.split("&");
        String periodId = "";
        String periodName = "";
        String trannerId = "";
        for (int i = 0; i < values.length; i++) {
            switch (i) {
                case 0:
                    periodId = values[i];
                    break;
                case 1:
                    periodName = values[i];
                    break;
                case 2:
                    trannerId = values[i];
                    break;
            }
        }

        // Course id and name fall back to empty strings when no bean was received.
        String courseid = this.bean == null ? "" : this.bean.courseid;
        String coursename = this.bean == null ? "" : this.bean.coursename;

        // 拉起期列表
        HFXIntent helper = new HFXIntent(this);
        helper.openStepList(this, courseid, coursename, trannerId, periodName, periodId);
    }

    /**
     * 作业分享
     */
    public final void shareReport() {
        try {
            // Sharing needs both the bean and its customer id. Otherwise the tap does nothing.
            if (this.bean == null || bean.customer_id == null) {
                return;
            }

            // 设置分享图
            this.sharePic = this.bean.coursepic;

            // The share link is the coded report URL with an empty share parameter added.
            String var = this.reportUrl + "&share=";

            CommonUtils.logVerbose("RPT", "作业分享URL " + var);

            // 打开分享页面
            CommonUtils.fileHelper.shareWithDefaultIcon(this, "你的孩子离爱上学习，只差一个乐读书",
                    this.shareText, var, this.sharePic);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown.
        binding.webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's own history first and closes the screen only when there
        // is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initHandler(Message msg) {

    }
}
