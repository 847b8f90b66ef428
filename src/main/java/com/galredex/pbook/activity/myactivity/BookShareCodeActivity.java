/*
 * Shows the logged-in user's referral code and builds a share link for it. initContentView shows
 * the session's stored customer code at once and posts MSG_FETCH_SECRET, which records a timestamp
 * and chains to MSG_REQUEST_CODE. requestShareCode then posts the customer fields, plus a signed
 * secret block when secret is set, to user/getrefereecode.json with ShareCodeCallback. Handling
 * MSG_SHOW_SHARE puts shareCode on screen and rebuilds shareUrl and shareText, which the share
 * button reads at click time, so a share opened before that sends the initial empty URL.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import app.user.CryptoUtil;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

/**
 * 分享码
 */
public class BookShareCodeActivity extends BaseActivity {
	/**
	 * Message codes form a chain: 41 leads to 42 through sendNextStep, and 45 shows the result and
	 * prepares the share link.
	 */
	private static final int MSG_FETCH_SECRET = 41;
	private static final int MSG_REQUEST_CODE = 42;
	private static final int MSG_SHOW_SHARE = 45;

	private TextView codeView;
	private LoginBackVo loginVo;

	private Button shareButton;

	String shareCode;
	// 加密的种子
	Secret secret;
	private long timestamp;

	// 分享的
	UMImage shareImage = new UMImage(this, R.drawable.ic_launcher);
	String shareTitle = "绘分享";
	String shareText = AppInfo.getShareText();
	/**
	 * Starts empty and is replaced when MSG_SHOW_SHARE is handled; onViewClick reads the field at
	 * click time.
	 */
	String shareUrl = "";

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_share_code);

		loginVo = UserSession.getLoginInfo();

		setHeaderTitle("我的分享码");
		showHeaderLeft();
		codeView = (TextView) findViewById(R.id.txt_code);
		shareButton = (Button) findViewById(R.id.shareit2);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(this);
		codeView.setVisibility(View.GONE);
		// The code view stays hidden without a session; with one, the stored customer code shows
		// at once, with null shown as empty.
		if (loginVo != null) {
			codeView.setVisibility(View.VISIBLE);
			codeView.setText(loginVo.getCustomer_code() != null ? loginVo
					.getCustomer_code() : "");
		}
		sendMessageWhat(MSG_FETCH_SECRET);
		codeView.setOnClickListener(new SubmitCallback(this));

	}

	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
	}

	@Override
	protected void onViewClick(int id) {
		switch (id) {
		case R.id.shareit2:
			// The share panel offers four targets and takes the current text, title, URL and
			// launcher image.
			new ShareAction(BookShareCodeActivity.this)
					.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
							SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
					.withText(shareText).withTitle(shareTitle)
					.withTargetUrl(shareUrl).withMedia(shareImage).open();
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_FETCH_SECRET:
			// This timestamp is computed again in requestShareCode, so the signature uses the time
			// of the request itself.
			timestamp = parseTimestamp(currentTimeString());
			sendNextStep(MSG_FETCH_SECRET);
			break;
		case MSG_REQUEST_CODE:
			requestShareCode();
			break;
		case MSG_SHOW_SHARE:
			codeView.setVisibility(View.VISIBLE);
			codeView.setText(shareCode != null ? shareCode : "");
			// A null customer name becomes empty, so the payload then ends with a bare pipe.
			String customerName = loginVo.getCustomer_name() == null ? ""
					: loginVo.getCustomer_name();
			// The payload is the code and name joined by a pipe, Base64-encoded without line
			// breaks and then URL-encoded so that '+', '/' and '=' survive as the p parameter;
			// e.g. "ABC|" becomes "QUJDfA==" and then "QUJDfA%3D%3D".
			String qrForCode = shareCode + "|" + customerName;
			// 使用Android Base64编码，然后再跟专题页的URL进行拼装
			qrForCode = Uri.encode(Base64.encodeToString(qrForCode.getBytes(), Base64.NO_WRAP));
			Log.d("GXT", "分享码base64编码前： " + shareCode + "|" + customerName);
			// This local shareUrl shadows the field; the assignment to this.shareUrl below is what
			// the share button later uses.
			String shareUrl = AppInfo.getShareBaseUrl() + "?p=" + qrForCode;
			Log.d("GXT", "分享码URL： " + shareUrl);
			shareText = "推荐好友，好礼送不停";//分享的文字内容
			this.shareUrl = shareUrl;
			break;
		}
	}

	private void requestShareCode() {
		// Without a session nothing is sent and no wait dialog is shown.
		if (loginVo == null) {
			return;
		}
		try {
			showWaitDialog();
			timestamp = parseTimestamp(currentTimeString());


			JSONObject jsonObject = new JSONObject();
			// The seed is hashed, then that digest plus the timestamp digits is hashed again;
			// seed, timestamp and the resulting key are put together in a nested object.
			if(secret != null){
				String encSeed = CryptoUtil.hash(secret.getSeed());
				String secretKey = CryptoUtil.hash(encSeed + timestamp);
				JSONObject os = new JSONObject();
				os.put("seed", secret.getSeed());
				os.put("timestamp", "" + timestamp);
				os.put("secretkey", secretKey);
				jsonObject.put("secret", os.toString().replace("\"\":", ""));
			}
			
			jsonObject.put("customer_phone",
					loginVo.getCustomer_phone());
			jsonObject.put("customer_id", loginVo.getCustomer_id());
			jsonObject.put("version", AppInfo.getVersion());
			jsonObject.put("os_type", AppInfo.osType);

			// The string-valued secret is unwrapped into a nested object: the quotes around its
			// braces are dropped and every backslash is removed, which also strips escapes from
			// any other value in the body.
			HttpRequest2.post("user/getrefereecode.json",
					jsonObject.toString().replace("\"{", "{")
							.replace("}\"", "}").replace("\\", "")
							.replace("}\"", "}"),
					new ShareCodeCallback(this), null, 10000);
			
		} catch (Exception e) {
			// Failures are only logged.
			Log.e("GXT", "[error4sharecode] " + e.getMessage());
		}
	}

	/**
	 * Only MSG_FETCH_SECRET has a next step, MSG_REQUEST_CODE; any other code does nothing.
	 */
	private void sendNextStep(int messageWhat) {
		if (messageWhat == MSG_FETCH_SECRET) {
			try{
				sendMessageWhat(MSG_REQUEST_CODE);
			}catch(Exception e){
				Log.e("GXT", "[error4sharecode] "+e.getMessage());
			}
		}
	}


}
