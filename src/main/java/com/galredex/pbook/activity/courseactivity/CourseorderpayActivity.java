/*
 * Shows the payment screen for an item whose id, name and amount come from the launching Intent,
 * and starts payment for it. Tapping one of the two radio images sets payChannel to "1" or "2",
 * and the confirm button then posts a prepay request carrying the customer, channel and item id,
 * with ConfirmClickListener2 receiving the answer. startAliPay and startWxPay take parsed prepay
 * answers: the first runs an AliPayRunnable on a new thread, the second builds a PayReq and sends
 * it through the WeChat SDK.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.aca.bean.Ans4aliprepay;
import com.galredex.pbook.activity.aca.bean.Ans4wxprepay;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import app.util2.FormatUtils;

public class CourseorderpayActivity extends BaseActivity {
	private LinearLayout sureButton;
	private LoginBackVo customerInfo;

	Handler handler = new PayHandler(this);
	
	// IWXAPI 是第三方app和微信通信的openapi接口
	private static final int WX_PAY_REQUEST_CODE = 0x33;
	private static final int ALI_PAY_REQUEST_CODE = 0x34;
	/**
	 * Created with no app id; registerApp is called with the id from the prepay answer just before
	 * each sendReq.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	PayReq payReq;
	Ans4servicepay servicePay;

	private ImageView wxPayRadio;
	private ImageView aliPayRadio;
	
	private String payId = "";
	private String payName = "";
	String payValueText = "";
	
	/**
	 * Stays empty until a radio is tapped: the ali radio sets "1" and the wx radio sets "2", and
	 * confirm accepts only these two values.
	 */
	String payChannel = "";
	String payCode = "";

	@Override
	protected void onResume() {
		super.onResume();
		// 是否退出Acitivity
		if (AppInfo.exitFlag) {
			finish();
		}
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.courseorderpay_layout);
		ViewUtils.inject(this);

		// 套餐ID
		Intent intent = getIntent();
		if (intent != null) {
			payId = intent.getStringExtra("payid");
			payName = intent.getStringExtra("payname");
			// Formatted price with a " 元" suffix; it fills both value labels and is later copied
			// to AppInfo.payValue. Without an Intent it and payId stay "".
			payValueText = FormatUtils.formatPriceNumber(intent.getStringExtra("payvalue")) +" 元";
		}
		
		wxPayRadio = (ImageView) findViewById(R.id.radio_wxpay);
		aliPayRadio = (ImageView) findViewById(R.id.radio_ali);
		wxPayRadio.setOnClickListener(this);
		aliPayRadio.setOnClickListener(this);

		((TextView) findViewById(R.id.info_payvalue11)).setText(payValueText);
		((TextView) findViewById(R.id.info_payvalue12)).setText(payValueText);

		// Read once here; requestPrepay takes the phone and customer id from it.
		customerInfo = UserSession.getLoginInfo();

		sureButton = (LinearLayout) findViewById(R.id.btn_sure);
		sureButton.setOnClickListener(this);

	}

	@Override
	protected void onViewClick(int widgetId) {
		switch (widgetId) {
		case R.id.btn_sure:

			// An empty channel only shows a toast. The wait dialog opens before the request, and
			// nothing in this class closes it.
			if (payChannel.equals("1")|| payChannel.equals("2")) {
				
				showWaitDialog();

				requestPrepay();

			} else {
				Toast.makeText(getApplicationContext(), "请选择支付方式，亲~",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.radio_wxpay:
			// Each tap sets both backgrounds, so only one radio ever looks selected.
			wxPayRadio.setBackgroundResource(R.drawable.pay_circle_seclet);
			aliPayRadio.setBackgroundResource(R.drawable.pay_circle_normal);
			payChannel = "2";
			break;
		case R.id.radio_ali:
			wxPayRadio.setBackgroundResource(R.drawable.pay_circle_normal);
			aliPayRadio.setBackgroundResource(R.drawable.pay_circle_seclet);
			payChannel = "1";
			break;

		default:
			break;

		}
	}

	@Override
	public void handleMessage(Message msg) {

	}

	private void requestPrepay() {

		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", customerInfo.getCustomer_phone());
			json.put("customer_id", customerInfo.getCustomer_id());
			json.put("pay_channel", payChannel);
			json.put("pay_id", payId);
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);

			// Quotes around nested braces and all backslashes are stripped from the JSON text, so
			// a value serialized as a quoted object string is sent as a bare object.
			HttpRequest2.post("pay/prepay.json", json
					.toString().replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}"),
					new ConfirmClickListener2(this), null, 10000);
		} catch (Exception e) {

		}

	}

	void startAliPay(Ans4aliprepay payInfo) {

		AliPayRunnable task = new AliPayRunnable(this, payInfo);
		new Thread(task).start();

	}

	void startWxPay(Ans4wxprepay payInfo) {

		// Every field except packageValue comes from the server's prepay answer; packageValue is
		// the fixed text "Sign=WXPay".
		payReq = new PayReq();
		payReq.appId = payInfo.getApp_id();
		payReq.partnerId = payInfo.getMch_id();
		payReq.prepayId = payInfo.getPrepay_id();
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = payInfo.getNoncestr();
		payReq.timeStamp = payInfo.getTimestamp();
		List<BasicNameValuePair> signParams = new LinkedList<BasicNameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid",
				payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams
				.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		// The signature comes from the prepay answer, not from signParams.
		payReq.sign = payInfo.getSign();
		// Pay type 2 and the displayed amount go into shared static fields before the request is
		// sent.
		AppInfo.payType = 2;
		AppInfo.payValue = payValueText;
		wxApi.registerApp(payInfo.getApp_id());
		wxApi.sendReq(payReq);

	}

	

}
