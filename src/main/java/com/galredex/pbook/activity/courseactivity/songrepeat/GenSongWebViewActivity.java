/*
 * Shows a course step's web page in a WebView and lets the user share it. initLayout reads the
 * launch extras and the GenSongWebViewBean, packs the customer id and step id into bytes, encrypts
 * them with CommonUtils.desEncrypt, then Base64- and URL-encodes the result into a qcode
 * parameter. It loads either the sing-along page or, for FlipRecord, the homework page.
 * PageWebViewClient posts links carrying the close, share or end markers to the handler, which
 * passes them to handleUrlAction. Sharing from the title bar or the page may first submit the
 * homework through HomeworkDoer; hideWaiting then marks it submitted and shares.
 */
package com.galredex.pbook.activity.courseactivity.songrepeat;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.GenSongWebViewBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.GensongwebviewactivityLayoutBinding;
import com.galredex.pbook.util.CommonUtils;
import com.galredex.pbook.widget.CustomDialog;

import app.config.AppConfig;
import app.homework.HomeworkDoer;
import app.homework.HomeworkHost;

import java.net.URLEncoder;

import org.jsoup.nodes.Document;

import helper.AppHelper;
import org.jsoup.Jsoup;

/**
 * Serves as both host and callback for the HomeworkDoer built in initLayout, so the presenter
 * reads the step info and step model from intentValue and reports back here.
 */
public class GenSongWebViewActivity extends BaseActivity
        implements HomeworkHost, HomeworkDoer.HomeworkCallback {

    public GensongwebviewactivityLayoutBinding binding;
    public ProgressBar progressBar;
    public String webUrl;
    /**
     * Set only when the FOLLOWREAD extra is present; it shows the share button and makes it share
     * the recording.
     */
    public boolean followRead = false;
    /**
     * Set only when the FlipRecord extra is present; it switches the loaded page to the homework
     * page and makes the share button share the homework.
     */
    public boolean flipRecord = false;
    public GenSongWebViewBean intentValue;
    public HomeworkDoer presenter;

    /**
     * Markers looked for anywhere in a URL; handleUrlAction matches the close marker by its
     * literal text rather than through this field.
     */
    public final String closeTag = "huisharingcl";
    public final String shareTag = "huisharingfx";
    public final String endTag = "huisharingend";

    /**
     * Created without a Looper, so it is bound to the thread that builds the activity; message
     * code 6 is the only one handled, carrying the intercepted URL as its obj.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 6) {
                handleUrlAction(((String) msg.obj));
            }
        }
    };

    @Override
    public void initLayout() {
        binding = GensongwebviewactivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        progressBar = (ProgressBar) findViewById(R.id.pb);
        progressBar.setMax(100);
        binding.titleBar.optionButton.setVisibility(View.GONE);
        binding.titleBar.shareButton.setVisibility(View.GONE);
        presenter = new HomeworkDoer(this, this);

        // Without this extra the share button stays hidden, as set just above, so
        // checkHomeworkAndShare is then reached only from the page's share link.
        if (getIntent().hasExtra("FOLLOWREAD")) {
            followRead = true;
            binding.titleBar.backButton.setImageResource(R.drawable.gen_share_back);
            binding.titleBar.shareButton.setImageResource(R.drawable.gen_share_fr);
            binding.titleBar.shareButton.setVisibility(View.VISIBLE);
        }

        if (getIntent().hasExtra("FlipRecord")) {
            flipRecord = true;
            binding.titleBar.backButton.setImageResource(R.drawable.gen_share_back);
        }

        binding.titleBar.backButton.setOnClickListener(this::onBackClicked);

        // The bean must be present, and customer_id must parse as an int, or Integer.valueOf
        // throws NumberFormatException.
        intentValue = (GenSongWebViewBean) getIntent().getSerializableExtra("INTENT_VALUE");

        byte[] userIdByte = CommonUtils.intToBytes(Integer.valueOf(intentValue.customer_id));
        byte[] sharePeriodByte = CommonUtils.intToBytes(Integer.valueOf(String.valueOf(intentValue.stepinfo.getStep_id())));

        // The customer id bytes go first and the step id bytes follow in one buffer sized to hold
        // both.
        byte[] sb2Byte = new byte[userIdByte.length + sharePeriodByte.length];

        System.arraycopy(userIdByte, 0, sb2Byte, 0, userIdByte.length);
        System.arraycopy(sharePeriodByte, 0, sb2Byte, userIdByte.length, sharePeriodByte.length);

        byte[] byte_3 = CommonUtils.desEncrypt(sb2Byte, "CHANGEME");

        // NO_WRAP keeps the Base64 text on one line so it can sit in a query string.
        String qCode = new String(Base64.encode(byte_3, Base64.NO_WRAP));

        app.util2.CommonUtils.logVerbose("GXT", "当前附加值 " + qCode);

        // Escapes the Base64 '+', '/' and '=' characters for the query. If encoding throws, the
        // unescaped Base64 text is used.
        try {
            qCode = URLEncoder.encode(qCode, "utf-8");
        } catch (Exception e) {
        }

        webUrl = AppConfig.getMobileUrl() + "/mobile/course/showsingalong.do?qcode=" + qCode;

        // The homework page takes the same qcode and replaces the sing-along address.
        if (flipRecord) {
            webUrl = AppConfig.getMobileUrl() + "/homework/course/showhomework.do?qcode=" + qCode;
        }

        app.util2.CommonUtils.mathHelper.configure(binding.webView);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // Exposes WebJsBridge to page scripts as window.local_obj, which the script injected in
        // onPageFinished calls.
        binding.webView.addJavascriptInterface(new WebJsBridge(), "local_obj");
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.loadUrl(webUrl);

        // Checked in order, so when both extras are present followRead wins. With neither extra
        // the homework status decides.
        binding.titleBar.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followRead) {
                    shareRecording();
                    return;
                }
                if (flipRecord) {
                    shareHomework();
                    return;
                }

                checkHomeworkAndShare();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity is torn down.
        binding.webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView history. Only with no history left does it fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both checks run independently, so a URL carrying both a close and a share marker finishes
     * the activity and also starts the share flow.
     */
    public final void handleUrlAction(String arg) {
        if (arg.contains("huisharingcl") || arg.contains(endTag)) {
            finish();
        }

        if (arg.contains(shareTag)) {
            checkHomeworkAndShare();
        }
    }

    public final void checkHomeworkAndShare() {
        // Status 1, 2, 3 or 4 counts as already submitted and shares at once. Any other status
        // asks the user whether to submit first.
        if (intentValue.ans4Gethomework.getRlt_data().getStatus().equals("1")
                || intentValue.ans4Gethomework.getRlt_data().getStatus().equals("4")
                || intentValue.ans4Gethomework.getRlt_data().getStatus().equals("2")
                || intentValue.ans4Gethomework.getRlt_data().getStatus().equals("3")) {
            shareFollowRead();
            return;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.prompt);
        builder.setMessage("您还没有提交作业，是否提交此次作业并分享");
        // Confirm submits the homework and shares afterwards. Cancel only closes the dialog.
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> submitHomework(dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which));
        builder.create().show();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void submitHomework(DialogInterface dialog, int which) {
        // The presenter's prompt is turned off before fetching. The dialog closes at once while
        // the fetch goes on; its success arrives in hideWaiting.
        presenter.setPromptEnabled(false);
        presenter.fetchHomeworkForSubmit();
        dialog.dismiss();
    }

    /**
     * The share link is the loaded page address with an empty share parameter appended, for
     * example ...showsingalong.do?qcode=X&share=.
     */
    public final void shareFollowRead() {
        String url = webUrl + "&share=";
        String title = "我家宝贝在「童书屋」学会了《" + intentValue.stepinfo.getPeriod_name() + "》";
        String content = "销魂小奶音全程高能，快来听听吧。";
        AppHelper.shareHelper.shareWeb(
                getThis(),
                title,
                content,
                url,
                R.drawable.followreadshar_img);
    }

    /**
     * Same link and text as shareFollowRead, with the URL also logged.
     */
    public final void shareHomework() {
        String url = webUrl + "&share=";
        String title = "我家宝贝在「童书屋」学会了《" + intentValue.stepinfo.getPeriod_name() + "》";
        String content = "销魂小奶音全程高能，快来听听吧。";
        app.util2.CommonUtils.logVerbose("GXT", "作业分享URL " + url);
        AppHelper.shareHelper.shareWeb(
                getThis(),
                title,
                content,
                url,
                R.drawable.followreadshar_img);
    }

    /**
     * Uses a title about finishing a recording rather than learning the period.
     */
    public final void shareRecording() {
        String url = webUrl + "&share=";
        String title = "我在童书屋完成了《" + intentValue.stepinfo.getPeriod_name() + "》录音";
        String content = "销魂小奶音全程高能，快来听听吧。";
        AppHelper.shareHelper.shareWeb(
                getThis(),
                title,
                content,
                url,
                R.drawable.followreadshar_img);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public void initHandler(Message msg) {

    }

    @Override
    public void onExit() {

    }

    /**
     * Gives HomeworkDoer the step carried in the launch bean.
     */
    @Override
    public Stepinfo getStepInfo() {
        return intentValue.stepinfo;
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return intentValue.ans4Stepmodel;
    }

    /**
     * Setting the status to 1 makes any later checkHomeworkAndShare share without asking again.
     * The two AppConfig flags are raised before sharing.
     */
    @Override
    public void hideWaiting() {
        intentValue.ans4Gethomework.getRlt_data().setStatus("1");
        AppConfig.homeworkSubmitted = true;
        AppConfig.homeworkRefreshNeeded = true;
        shareFollowRead();
    }

    @Override
    public void onIncomplete(Ans4Gethomework data) {

    }

    public final class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            app.util2.CommonUtils.logVerbose("WebView", "onPageFinished ");
            // After each page load, injects a script that sends the html element's inner markup,
            // wrapped in head tags, to WebJsBridge.showSource.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
                    + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            app.util2.CommonUtils.logVerbose("WebView", "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            app.util2.CommonUtils.logVerbose("WebView", "shouldOverrideUrlLoading " + url);
            // Marker URLs go to the handler instead of loading. Any other URL is loaded
            // explicitly, and returning true in both branches stops the WebView from also loading
            // it itself.
            if (url.contains(closeTag) || url.contains(shareTag) || url.contains(endTag)) {
                Message msg = new Message();
                msg.what = 6;
                msg.obj = url;
                handler.sendMessage(msg);
            } else {
                view.loadUrl(url);
            }

            return true;
        }
    }

    public final class WebJsBridge {
        @JavascriptInterface
        public void showSource(String html) {
            // Parses the markup sent from the page. When the text mentions COURSE_COMBINE_PIC, it
            // reads the src attribute of the first element with that class.
            Document doc = Jsoup.parse(html);
            if (html.contains("COURSE_COMBINE_PIC")) {
                doc.getElementsByClass("COURSE_COMBINE_PIC").get(0).attr("src");
            }
        }
    }

    /**
     * The title back button closes the screen at once, unlike the back key, which walks the page
     * history first.
     */
    private void onBackClicked(View v) {
        finish();
    }
}
