/*
 * Shows a course step's web page and records study pauses and resumes for that step. initLayout
 * reads a Stepinfo from the "stepinfo" extra and sets up a JavaScript-enabled WebView, then asks
 * the server for the step's model URL. When the reply arrives, the callback builds a customer_code
 * parameter from the customer id and the current time in seconds. These are encrypted with DES and
 * Base64-encoded, then the page loads. StepCompletePresenter gets this activity as its StepHost
 * and reads the step and context through currentStepInfo and onGetContext.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.Base64;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;

import java.net.URLEncoder;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import study.StudyRecorder;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
/**
 * 课程网页测试页面
 */

public class CourseWebTestActivity extends BaseActivity implements StepHost {


    public WebView webView;

    public String pageUrl;

    /**
     * 学习追踪器
     */
    public StudyRecorder studyTracker ;

    /**
     * 步骤信息
     */
    public Stepinfo stepInfo ;
    
    public StepCompletePresenter stepPresenter ;
    
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_web);
        
        // The response callback reads the customer id from loginInfo, so it must be loaded before
        // requestStepModel runs.
        loginInfo = GxtCacheHelper.getLoginInfo();
        
        webView = (WebView)findViewById(R.id.web_view);
        
        setVisibility();
        
        studyTracker = new StudyRecorder();
        
        // The extra is required: if it is absent, getStep_name below throws NullPointerException.
        Stepinfo testStepinfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        this.stepInfo = testStepinfo;
        setHead_Name(testStepinfo.getStep_name());

        // The presenter is built after stepInfo is assigned, so currentStepInfo already returns
        // the step during init.
        stepPresenter = new StepCompletePresenter(this);

        stepPresenter.init();
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Returning true after loading the URL keeps every link inside this WebView instead of
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The request is sent last because its callback loads into the WebView configured above.
        requestStepModel(testStepinfo.getStep_id());
    }

    public Ask4Stepmodel askRequest;
    
    public LoginBackVo loginInfo;
    
    /**
     * 请求步骤模板地址，并附加加密后的用户标识加载页面
     */
    public final void requestStepModel(String stepId) {
        askRequest = new Ask4Stepmodel();
        askRequest.setStep_id(stepId);
        
        // A missing or empty reply leaves the page blank. Only the first entry's model URL is
        // used.
        CommonUtils.stringHelper.postJson(askRequest, (String SUrl, Response data, NetErrorBean error, Object paramObj) -> {
            Ans4Stepmodel modelInfo = (Ans4Stepmodel) data;
            if (modelInfo == null || modelInfo.getRlt_data() ==null 
                    || modelInfo.getRlt_data().isEmpty()){
                return;
            }
            
            // The time is converted from epoch milliseconds to seconds. It is then parsed as an
            // int, so the value must fit in an int or Integer.valueOf throws
            // NumberFormatException.
            long time = System.currentTimeMillis() / 1000;
            
            // The customer id string must parse as an int, or the callback throws
            // NumberFormatException.
            byte[] head = com.galredex.pbook.util.CommonUtils.intToBytes(Integer.valueOf(loginInfo.getCustomer_id()));
            
            byte[] bodyb = com.galredex.pbook.util.CommonUtils.intToBytes(Integer.valueOf(String.valueOf(time)));
            
            // The combined array holds the id bytes followed by the time bytes, in that order.
            byte[] all = new byte[head.length + bodyb.length];
            
            System.arraycopy(head, 0, all, 0, head.length);
            
            System.arraycopy(bodyb, 0, all, head.length, bodyb.length);
            
            byte[] wont = com.galredex.pbook.util.CommonUtils.desEncrypt(all,
                    "YOUR_KEY");
            // NO_WRAP keeps the Base64 output on one line so it can sit inside a URL.
            String value = new String(Base64.encode(wont, Base64.NO_WRAP));
            
            CommonUtils.logVerbose("GXT", "当前附加值 "
                    + value);
            try {
                // Base64 output can contain '+', '/' and '=', which URL-encoding escapes. If
                // encoding throws, the unencoded Base64 value is used.
                String encode = URLEncoder.encode(value, "utf-8");
                value = encode;
            } catch (Exception e) {
            }
            
            // The parameter is appended directly to the model URL, starting with '?'.
            value = "?customer_code="+ value;
            
            CommonUtils.logVerbose("GXT", "当前附加值 "
                    + modelInfo.getRlt_data().get(0).getModel_url()+ value);
            webView.loadUrl(modelInfo.getRlt_data().get(0).getModel_url()+ value);
        });
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Code 2 is recorded on every pause and code 1 on every resume, so each visit produces a
        // resume/pause pair for the same step.
        reportStepPaused();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        reportStepResumed();
    }
    
    /**
     * 获取当前对象 步骤信息
     * @return  步骤信息
     */
    @Override
    public Stepinfo currentStepInfo(){
        return stepInfo;
    }
    
    /**
     * 记录学习暂停
     */
    public void reportStepPaused(){
        studyTracker. record(stepInfo, 2);
    }
    
    @Override
    public void initHandler(Message msg) {
        
    }
    
    /**
     * 记录学习继续
     */
    public void reportStepResumed(){
        studyTracker. record(stepInfo, 1);
    }

    /**
     * Hands the activity itself to the presenter as its context.
     */
    @Override
    public Activity onGetContext() {
        return this;
    }
}
