/*
 * Takes an order id and amount from the launching intent, lets the user pick Alipay or WeChat Pay,
 * and asks the server for a prepay answer that starts the chosen payment. The confirm button calls
 * requestPrepay. Its callback records the order kind and channel in the shared
 * AppConfig.payStatus, then calls startWxPay or startAlipay. Alipay blocks on a worker thread and
 * hands its result string to the main-thread handler. WeChat results come back as EventBus strings
 * through onRefreshEvent. Finishing also depends on global AppConfig flags checked in onResume,
 * and leaving the page goes through a status query that depends on the order kind.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.aca.bean.Ans4aliprepay;
import com.galredex.pbook.activity.aca.bean.Ans4wxprepay;
import com.galredex.pbook.activity.aca.bean.PayResult;
import com.galredex.pbook.activity.specol.ordersure.SpecolordersureActivity;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.classmanage.QueryCourseBuyRequestBean;
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResult;
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResultInfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ui.ClickListener;
import java.util.LinkedList;
import java.util.List;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import app.orderpay.OrderPayPresenter;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;
import com.galredex.pbook.tools.UserSession;
import app.user.HttpRequestHelper;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class OrderPayActivity extends BaseActivity {
    /**
     * Server pay id from the "payid" extra; sent as pay_id in the prepay request.
     */
    public String payId = "";
    /**
     * Display amount in yuan with the " 元" suffix; shown twice on screen and copied to
     * AppConfig.pendingText before WeChat Pay.
     */
    public String payValueText = "";
    /**
     * Chosen channel: "1" is Alipay and "2" is WeChat Pay, both set in bindClickView; it stays
     * empty until the user taps an icon, which blocks the confirm button.
     */
    public String payChannel = "";
    public boolean isVipPay = false;
    /**
     * One-shot flag checked in onResume, which clears it and finishes the page.
     */
    public boolean needFinish = false;
    /**
     * One-shot flag checked in onResume, which clears it, tells SpecolordersureActivity to finish
     * on its resume, and then finishes this page.
     */
    public boolean fromSpecolOrder = false;
    public boolean isSourcePlanOrder = false;//是否是从源计划单界面进入
    public boolean isSesameOrder = false;//是否是芝麻方糖的支付

    /**
     * Set only when the intent has "courseid"; it picks the course query on back and is the course
     * id for queryCourseBuy.
     */
    public String courseId;
    public String specialId;
    public ImageView wxPayIcon;
    public ImageView aliPayIcon;
    public LoginBackVo loginInfo;
    public PayReq payReq;
    public Ans4servicepay servicePay;
    public OrderPayPresenter orderHelper;

    // IWXAPI 是第三方app和微信通信的openapi接口
    public IWXAPI wxApi;

    public static final int ALI_PAY_RESULT = 51;
    public static final int PAY_QUERY_RESULT = 52;

    /**
     * Built while the activity is constructed, so it runs on the main thread and can touch views
     * and toasts posted from the Alipay worker thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_RESULT: //ali支付结果
                    // msg.obj is the raw string returned by PayTask.pay in payWithAlipay.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status 1 marks success in the shared payStatus, where requestPrepay
                        // earlier set 0; on the failure path below it becomes -1.
                        AppConfig.payStatus.status = 1;
                        postEventTo(OrderPayActivity.this, "PlanOrderStatusChange");
                        // payStatus.type was set in requestPrepay, and later order-kind checks
                        // there overwrite "coursepay", so this branch runs only for a plain course
                        // order.
                        if (AppConfig.payStatus.type.equals("coursepay")) {
                            AppConfig.updateChecked = true;
                            finish();
                        }
                        // The flag checks are independent, so every flag that is set runs its own
                        // branch and its own finish call, and the success toast is still shown
                        // afterwards.
                        if (isVipPayStatic(OrderPayActivity.this)) {
                            AppConfig.permissionGranted = true;
                            finish();
                        }
                        if (isSourcePlanOrderStatic(OrderPayActivity.this)) {
                            postPlanOrderSuccess(OrderPayActivity.this);
                            finish();
                        }
                        if (isSourceSesameOrderStatic(OrderPayActivity.this)) {
                            postSesameOrderSuccess(OrderPayActivity.this);
                            finish();
                        }
                        showToast("支付成功");
                    } else {
                        AppConfig.payStatus.status = -1;
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showToast("支付失败");
                        }
                    }
                    break;
                case PAY_QUERY_RESULT:
                    showToast("检查结果为：" + msg.obj);
                    break;
            }
            return false;
        }
    });

    /**
     * 支付宝支付
     */
    private void payWithAlipay(final Ans4aliprepay ans4prepay) {
        // PayTask.pay blocks until the Alipay flow ends, which is why startAlipay runs this method
        // on a new thread and the result goes back through the handler.
        PayTask alipay = new PayTask(this);
        String result = alipay.pay(ans4prepay.getBody(), true);

        Message msg = new Message();
        msg.what = ALI_PAY_RESULT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void bindClickView(int id) {
        // Marks one payment icon as selected and resets the other, then stores the matching
        // channel code.
        switch (id) {
            case R.id.radio_ali:
                wxPayIcon.setBackgroundResource(R.drawable.pay_circle_normal);
                aliPayIcon.setBackgroundResource(R.drawable.pay_circle_seclet);
                payChannel = "1";
                break;
            case R.id.radio_wxpay:
                wxPayIcon.setBackgroundResource(R.drawable.pay_circle_seclet);
                aliPayIcon.setBackgroundResource(R.drawable.pay_circle_normal);
                payChannel = "2";
                break;
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.courseorderpay_layout);
        statusBarView(findViewById(R.id.view));
        registerEvent(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);

        orderHelper = new OrderPayPresenter(this);
        Intent intent = getIntent();
        if (null != intent) {
            payId = intent.getStringExtra("payid");
            // The "payvalue" extra holds cents and is converted to yuan for display only; the
            // server receives pay_id, not the amount.
            payValueText = AppConfig.centsToYuan(intent.getStringExtra("payvalue")) + " 元";

            if(intent.hasExtra("courseid")) {
                courseId = intent.getStringExtra("courseid");
            }

            if(intent.hasExtra("specialid")) {
                specialId = intent.getStringExtra("specialid");
            }

            // These order-kind flags depend only on whether the extra is present, not on its
            // value.
            if (intent.hasExtra("vippay")) {
                isVipPay = true;
            }

            if (intent.hasExtra("sourcePlanOrder")) {
                isSourcePlanOrder = true;
            }

            if (intent.hasExtra("sesame")) {
                isSesameOrder = true;
            }
        }

        wxPayIcon = (ImageView) findViewById(R.id.radio_wxpay);
        aliPayIcon = (ImageView) findViewById(R.id.radio_ali);
        wxPayIcon.setOnClickListener(this);
        aliPayIcon.setOnClickListener(this);
        TextView payValue11 = (TextView) findViewById(R.id.info_payvalue11);
        TextView payValue12 = (TextView) findViewById(R.id.info_payvalue12);
        payValue11.setText(payValueText);
        payValue12.setText(payValueText);
        loginInfo = UserSession.getLoginInfo();
        LinearLayout sure = (LinearLayout) findViewById(R.id.btn_sure);
        // The progress bar shown here is hidden by the prepay callbacks once a payment starts, the
        // result is rejected, or the request fails.
        sure.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getPayChannel(OrderPayActivity.this).equals("1") || getPayChannel(OrderPayActivity.this).equals("2")) {
                    showProgressBar();
                    callRequestPrepay(OrderPayActivity.this);
                } else {
                    showToast("您还没有选择支付方式哦~");
                }
            }
        });

        // Leaving the page checks the order state first, in priority order: a sesame order runs
        // queryCourseBuy, a course order queries by courseId, a special order queries by
        // specialId, and anything else just clears resources; onKeyDown uses the same chain.
        findViewById(R.id.header_left).setOnClickListener(view -> {
            if(isSesameOrder){
                queryCourseBuy();
            } else if(CommonUtils.isNotEmptyStr(courseId)){
                orderHelper.queryCourseOrder(courseId);
            } else if(CommonUtils.isNotEmptyStr(specialId)){
                orderHelper.querySpecolOrder(specialId);
            } else {
                clearResource();
            }
        });
    }

    //查询课程是否创建成功
    public final void queryCourseBuy(){
        QueryCourseBuyRequestBean queryCourseBuyRequestBean = new QueryCourseBuyRequestBean();
        queryCourseBuyRequestBean.setCourse_id(courseId);
        CommonUtils.stringHelper.postJson(queryCourseBuyRequestBean, (tag, ans, error, bean) -> {
            if (ans instanceof QueryCourseBuyResult) {
                QueryCourseBuyResult the = (QueryCourseBuyResult) ans;
                QueryCourseBuyResultInfo rlt_data = the.getRlt_data();
                if(rlt_data == null){
                    finish();
                    return;
                }
                String course_status = rlt_data.getCourse_status();
                String course_id = rlt_data.getCourse_id();
                String course_name = rlt_data.getCourse_name();
                if("0".equals(course_status)){
                    //待确认
                    Intent intent = new Intent(OrderPayActivity.this, CourseorderwaitActivity.class);
                    intent.putExtra("courseid", course_id);
                    intent.putExtra("coursename", course_name);
                    intent.putExtra("source", "sesame");
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result pair, both 21, closes the page; other results are
        // ignored.
        if (requestCode == 21 && resultCode == 21) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in initLayout so EventBus no longer delivers onRefreshEvent to
        // a destroyed activity.
        unregisterEvent(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the system never closes the page directly;
        // closing happens through the query chain or clearResource.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (isSesameOrder) {
                queryCourseBuy();
            } else if (CommonUtils.isNotEmptyStr(courseId)) {
                orderHelper.queryCourseOrder(courseId);
            } else if (CommonUtils.isNotEmptyStr(specialId)) {
                orderHelper.querySpecolOrder(specialId);
            } else {
                clearResource();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String type) {
        // WeChat success events are posted again under the names without "WX", so the same
        // listeners see one event whether payment went through Alipay or WeChat.
        if ("PlanOrderWXPaySuccess".equals(type)) {
            postPlanOrderPaySuccess();
            finish();
        }
        if ("SesameOrderWXPaySuccess".equals(type)) {
            postSesameOrderPaySuccess();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These two global flags are set by the Alipay success path and are not cleared here, so
        // any instance of this page that resumes while they stay set finishes at once.
        if(AppConfig.updateChecked) {
            finish();
        }
        if(AppConfig.permissionGranted) {
            finish();
        }
        if(fromSpecolOrder) {
            fromSpecolOrder = false;
            SpecolordersureActivity.finishOnResume = true;
            finish();
        }
        if (needFinish) {
            needFinish = false;
            finish();
        }
    }


    /**
     * Runs the blocking Alipay call off the main thread; the result comes back through the handler
     * as ALI_PAY_RESULT.
     */
    public final void startAlipay(final Ans4aliprepay ans4prepay) {
        Runnable payRunnable = () -> payWithAlipay(ans4prepay);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void startWxPay(Ans4wxprepay ans4prepay) {
        // All request fields and the signature come from the server's prepay answer; packageValue
        // is the fixed value the WeChat SDK expects for app pay.
        payReq = new PayReq();
        payReq.appId = ans4prepay.getApp_id();
        payReq.partnerId = ans4prepay.getMch_id();
        payReq.prepayId = ans4prepay.getPrepay_id();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = ans4prepay.getNoncestr();
        payReq.timeStamp = ans4prepay.getTimestamp();

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        payReq.sign = ans4prepay.getSign();
        // Later checks overwrite earlier ones, so the order kind with the highest priority wins.
        // For example, a VIP sesame order ends with 5, and a plain course order keeps 2.
        AppConfig.retryCount = 2;
        AppConfig.pendingText = payValueText;
        if (isVipPay) {
            AppConfig.retryCount = 3;
        }
        if (isSourcePlanOrder) {
            AppConfig.retryCount = 4;
        }
        if (isSesameOrder) {
            AppConfig.retryCount = 5;
        }

        // The app id is registered with the WeChat API just before the request is sent; the WeChat
        // result then reaches this page only as an EventBus event.
        wxApi.registerApp(ans4prepay.getApp_id());
        wxApi.sendReq(payReq);

    }

    public static String getPayChannel(OrderPayActivity activity) {
        return activity.payChannel;
    }

    public final void postSesameOrderPaySuccess() {
        postEvent("SesameOrderPaySuccess");
    }

    public final void postPlanOrderPaySuccess() {
        postEvent("PlanOrderPaySuccess");
    }

    /**
     * Builds the prepay request from the logged-in user, channel and pay id, and sends it
     * encrypted to pay/prepay.json. Any exception while building or sending is only printed, which
     * leaves the progress bar visible.
     */
    public final void requestPrepay() {
        try {
            JSONObject parmJo = new JSONObject();
            parmJo.put("customer_phone", loginInfo.getCustomer_phone());
            parmJo.put("customer_id", loginInfo.getCustomer_id());
            parmJo.put("pay_channel", payChannel);
            parmJo.put("pay_id", payId);
            parmJo.put("is_encrypt", "1");
            parmJo.put("version", AppConfig.getServerUrl());
            parmJo.put("os_type", DeviceUtils.getDeviceType());
            //去掉嵌套JSON对象外的引号与转义符
            String objectString = parmJo.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("pay/prepay.json", objectString, new PostResultListener<Object>() {
                @Override
                public void postFileResult(Object ans, String requestId, String path) {
                    try {
                        // handleResult decides whether the answer is usable; on false the spinner
                        // is hidden and no payment starts.
                        if (!HttpRequestHelper.handleResult(OrderPayActivity.this, ans)) {
                            hideProgressBar();
                            return;
                        }
                        String ans4jsonStr = ((JSONObject) ans).getString("rlt_data");
                        CommonUtils.logVerbose("GXT", "[SENDPREPAY] ans [" + ans4jsonStr + "].");
                        // Type starts as "coursepay" and each later order-kind check overwrites
                        // it, so a sesame flag beats plan order, which beats VIP; the Alipay
                        // result handler reads this value.
                        AppConfig.payStatus.type = "coursepay";
                        AppConfig.payStatus.status = 0;
                        // servicePay is never assigned in this class, so this stores whatever
                        // value the field holds, null unless other code sets it.
                        AppConfig.payStatus.ans4servicepay = servicePay;
                        if (isVipPayStatic(OrderPayActivity.this)) {
                            AppConfig.payStatus.type = "vippay";
                        }
                        if (isSourcePlanOrderStatic(OrderPayActivity.this)) {
                            AppConfig.payStatus.type = "sourcePlanOrder";
                        }
                        if (isSourceSesameOrderStatic(OrderPayActivity.this)) {
                            AppConfig.payStatus.type = "sourceSesameOrder";
                        }
                        // rlt_data is parsed into the answer type that matches the channel. The
                        // two channel checks are mutually exclusive because payChannel holds a
                        // single value.
                        if (getPayChannel(OrderPayActivity.this).equals("2")) {
                            Ans4wxprepay wxAns4prepay = (Ans4wxprepay) JsonUtil.fromJson(ans4jsonStr, new TypeToken<Ans4wxprepay>() {
                            }.getType());
                            AppConfig.payStatus.channel = 2;
                            startWxPayStatic(OrderPayActivity.this, wxAns4prepay);
                            hideProgressBar();
                        }
                        if (getPayChannel(OrderPayActivity.this).equals("1")) {
                            Ans4aliprepay aliAns4prepay = (Ans4aliprepay) JsonUtil.fromJson(ans4jsonStr, new TypeToken<Ans4aliprepay>() {
                            }.getType());
                            AppConfig.payStatus.channel = 1;
                            startAlipayStatic(OrderPayActivity.this, aliAns4prepay);
                            hideProgressBar();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideProgressBar();
                }
            }, null, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The static helpers below only forward to the matching instance method or field of the given
     * activity.
     */
    public static void callRequestPrepay(OrderPayActivity activity) {
        activity.requestPrepay();
    }

    public static boolean isVipPayStatic(OrderPayActivity activity) {
        return activity.isVipPay;
    }

    public static boolean isSourcePlanOrderStatic(OrderPayActivity activity) {
        return activity.isSourcePlanOrder;
    }

    public static boolean isSourceSesameOrderStatic(OrderPayActivity activity) {
        return activity.isSesameOrder;
    }

    public static void startWxPayStatic(OrderPayActivity activity, Ans4wxprepay wxAns4prepay) {
        activity.startWxPay(wxAns4prepay);
    }

    public static void startAlipayStatic(OrderPayActivity activity, Ans4aliprepay aliAns4prepay) {
        activity.startAlipay(aliAns4prepay);
    }

    public static void postEventTo(OrderPayActivity activity, Object statusChange) {
        activity.postEvent(statusChange);
    }

    public static void postPlanOrderSuccess(OrderPayActivity activity) {
        activity.postPlanOrderPaySuccess();
    }

    public static void postSesameOrderSuccess(OrderPayActivity activity) {
        activity.postSesameOrderPaySuccess();
    }
}
