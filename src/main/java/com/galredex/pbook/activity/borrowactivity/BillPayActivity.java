/*
 * Shows a pay reason and amount from the "pay" intent extra, lets the user pick channel "1" or "2"
 * by check box, and requests a prepay order from pay/prepay.json. A tap stores a fresh timestamp
 * and posts MSG_PREPARE_PREPAY, which dispatchStep turns into MSG_REQUEST_PREPAY and
 * requestPrepay. startAlipay runs AlipayRunnable on a new thread, and startWxPay builds a PayReq
 * from the server's prepay answer and sends it through IWXAPI, then writes AppInfo.payTypeFlag and
 * AppInfo.payIdForStatus. On resume with AppInfo.resumeFlag set, queryPayStatus asks
 * pay/paystatus.json about payId.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.aca.bean.Ans4aliprepay;
import com.galredex.pbook.activity.aca.bean.Ans4wxprepay;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.request.PayRequest;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import app.user.CryptoUtil;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.tools.WxSignFormatter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

// 支付页面，预付金额以及选择支付方式
public class BillPayActivity extends BaseActivity {
    private static final int MSG_PREPARE_PREPAY = 41;
    private static final int MSG_REQUEST_PREPAY = 42;
    private static final int MSG_ALIPAY_RESULT = 51;
    private static final int MSG_ALIPAY_CHECK = 52;
    private long timestamp;
    Secret secret;
    // 其中支付原因控件
    @ViewInject(R.id.pay_reason)
    private TextView payReasonView;
    // 其中支付金额控件
    @ViewInject(R.id.pay_value)
    private TextView payValueView;
    // 支付Button控件
    @ViewInject(R.id.zhifu_button)
    private Button payButton;
    private PayRequest payRequest;
    LoginBackVo user;
    // 选择支付渠道1
    @ViewInject(R.id.check1)
    CheckBox channelCheckBox1;
    // 选择支付渠道2
    @ViewInject(R.id.check2)
    CheckBox channelCheckBox2;
    // 支付渠道
    String payChannel = "";
    // 支付订单号
    private String payId = "";
    private String payIdBackup = "";

    String payValue = "";
    Handler messageHandler = new PayHandler(this);

    /**
     * Created at field initialization with a null app id; startWxPay registers the app id from the
     * server answer before each send.
     */
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    PayReq wxPayRequest;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not cleared here, so every resume while it stays set sends another status
        // query.
        if (AppInfo.resumeFlag) {
            /**
             * 向服务器发送查询支付接口状态
             */
            queryPayStatus();
        }
    }

    @Override
    protected void onViewClick(int viewId) {
        super.onViewClick(viewId);
        switch (viewId) {
            case R.id.zhifu_button:
                // Only channels "1" and "2" proceed; with the empty default, a tap shows the toast
                // until payChannel is set.
                if (payChannel.equals("1") || payChannel.equals("2")) {
                    showWaitDialog();
                    // 生成secret数据
                    timestamp = parseTimestamp(currentTimeString());
                    sendMessageWhat(MSG_PREPARE_PREPAY);

                } else {
                    Toast.makeText(getApplicationContext(), "请选择支付方式，亲~", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Locale.US keeps '.' as the decimal separator so the Double constructor can parse the text;
     * 1990 / 100 gives 19.9, formatted "19.90", returned as 19.9.
     */
    private static double roundToTwoDecimals(double d) {
        // 转换类，格式控制
        DecimalFormat twoDForm = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return new Double(twoDForm.format(d).toString());
    }

    /**
     * 初始化布局
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zhifu);
        injectViews();
        setHeaderTitle("支付");
        showHeaderLeft();

        // 获取用户登录信息
        user = UserSession.getLoginInfo();

        // 获取支付请求内容，并设置内容数据
        payRequest = (PayRequest) this.getIntent().getExtras().getSerializable("pay");
        payReasonView.setText(payRequest != null ? (payRequest.getPay_reason() != null ? payRequest.getPay_reason()
                : "") : "");
        // pay_value is in hundredths: "1990" gives "19.9" and the label "19.9元"; a blank but
        // non-null value gives an empty pvalue, so the label shows only "元".
        String pvalue = payRequest != null
                && (payRequest.getPay_value() != null && !payRequest.getPay_value().trim().equals("")) ? String
                .valueOf(roundToTwoDecimals(Double.valueOf(payRequest.getPay_value().trim()) / 100)) : "";
        payValueView.setText(payRequest != null ? (payRequest.getPay_value() != null ? pvalue + "元" : "") : "");
        if (payRequest != null) {
            payId = payRequest.getPay_id();
            // payValue keeps the raw hundredths string; startWxPay later copies it into
            // AppInfo.payIdForStatus.
            payValue = payRequest.getPay_value();
        }
        channelCheckBox1.setOnCheckedChangeListener(new Channel1CheckListener(this));
        // 设置选择支付方式checkBox2的改变事件
        channelCheckBox2.setOnCheckedChangeListener(new Channel2CheckListener(this));
        payButton.setOnClickListener(this);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PREPARE_PREPAY:
                dispatchStep(MSG_PREPARE_PREPAY);
                break;
            case MSG_REQUEST_PREPAY:
                requestPrepay();
                break;
        }
    }

    private void requestPrepay() {
        try {
            // 获取Json内容
            JSONObject jsonObject = new JSONObject();
            // 设置secret数据
            if (null != secret) {
                // Same key scheme as the activation screen: hash(hash(seed) + timestamp) with the
                // timestamp as decimal text.
                String secretKey = CryptoUtil.hash(CryptoUtil.hash(secret.getSeed()) + timestamp);
                JSONObject jsonObjectItern = new JSONObject();
                jsonObjectItern.put("seed", secret.getSeed());
                jsonObjectItern.put("timestamp", timestamp + "");
                jsonObjectItern.put("secretkey", secretKey);

                jsonObject.put("secret", jsonObjectItern.toString().replace("\"\":", ""));
            }

            jsonObject.put("customer_phone", user.getCustomer_phone());
            jsonObject.put("customer_id", user.getCustomer_id());
            jsonObject.put("pay_channel", payChannel);
            jsonObject.put("pay_id", payId);
            jsonObject.put("version", AppInfo.getVersion());
            jsonObject.put("os_type", AppInfo.osType);
            // The replace chain unwraps the nested secret string into a JSON object. Exceptions
            // while building are caught and ignored, so no request goes out and nothing is
            // reported.
            HttpRequest2.post("pay/prepay.json", jsonObject.toString().replace("\"{", "{").replace("}\"", "}")
                    .replace("\\", "").replace("}\"", "}"), new PrepayCallback(this), null, 10000);
        } catch (Exception e) {

        }
    }

    void startAlipay(Ans4aliprepay ansData) {
        // The payment runs on its own thread rather than the UI thread.
        AlipayRunnable alipayRunnable = new AlipayRunnable(this, ansData);
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    void startWxPay(Ans4wxprepay ansData) {

        wxPayRequest = new PayReq();
        wxPayRequest.appId = ansData.getApp_id();
        wxPayRequest.partnerId = ansData.getMch_id();
        wxPayRequest.prepayId = ansData.getPrepay_id();
        // Fixed package value sent with every request.
        wxPayRequest.packageValue = "Sign=WXPay";
        wxPayRequest.nonceStr = ansData.getNoncestr();
        wxPayRequest.timeStamp = ansData.getTimestamp();
        List<NameValuePair> genParams = new LinkedList<NameValuePair>();
        genParams.add(new BasicNameValuePair("appid", wxPayRequest.appId));
        genParams.add(new BasicNameValuePair("noncestr", wxPayRequest.nonceStr));
        genParams.add(new BasicNameValuePair("package", wxPayRequest.packageValue));
        genParams.add(new BasicNameValuePair("partnerid", wxPayRequest.partnerId));
        genParams.add(new BasicNameValuePair("prepayid", wxPayRequest.prepayId));
        genParams.add(new BasicNameValuePair("timestamp", wxPayRequest.timeStamp));

        // The signature comes from the server's answer and is not computed on the device.
        wxPayRequest.sign = ansData.getSign();
        Log.d("GXT", "维信签名信息: " + WxSignFormatter.format(ansData));
        // The app id is registered right before sendReq, using the id from the same answer.
        wxApi.registerApp(ansData.getApp_id());
        wxApi.sendReq(wxPayRequest);
        // Both AppInfo fields are static shared state, written after the request is sent.
        AppInfo.payTypeFlag = 1;
        AppInfo.payIdForStatus = payValue;
    }

    private void dispatchStep(int s) {
        try {
            if (s == MSG_PREPARE_PREPAY) {
                sendMessageWhat(MSG_REQUEST_PREPAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends no secret block, only the user, pay_id and app info; a null user or build error is
     * caught and ignored, so no query is sent.
     */
    void queryPayStatus() {
        try {
            // 获取Json内容
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("customer_phone", user.getCustomer_phone());
            jsonObject.put("customer_id", user.getCustomer_id());
            jsonObject.put("pay_id", payId);
            jsonObject.put("version", AppInfo.getVersion());
            jsonObject.put("os_type", AppInfo.osType);
            HttpRequest2.post("pay/paystatus.json", jsonObject.toString().replace("\"{", "{").replace("}\"", "}")
                    .replace("\\", "").replace("}\"", "}"), new PayStatusCallback(this), null, 10000);
        } catch (Exception e) {

        }
    }
}
