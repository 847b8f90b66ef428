/*
 * Service-centre screen with two rows: one opens FeedBackActivity and the other shows a
 * customer-service popup anchored at the bottom centre. When the network is up, it loads the
 * server's manual-help page into a WebView with JavaScript on. When offline, it shows the result
 * text instead and never loads the page.
 */
package com.galredex.pbook.activity.myactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.myactivity.feedback.FeedBackActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import app.ui2.CustomerServicePopup;

/**
 * 服务中心
 * 
 * */
@SuppressLint("SetJavaScriptEnabled")
public class ServerCenterActivity extends BaseActivity {

	@ViewInject(R.id.lay_feedback)
	private RelativeLayout feedbackLayout;
	@ViewInject(R.id.lay_cuservice)
	private RelativeLayout customServiceLayout;
	@ViewInject(R.id.jieguo)
	private TextView resultText;
	@ViewInject(R.id.web_view)
	private WebView webView;
	boolean webLoaded;

	@Override
	public void initContentView() {
		setContentView(R.layout.server_center);
		ViewUtils.inject(this);
		setHeaderTitle("服务中心");
		showHeaderLeft();
		// The activity is the listener for both rows. These two view ids are the only ones
		// onViewClick acts on; any other id falls through to the default branch.
		feedbackLayout.setOnClickListener(this);
		customServiceLayout.setOnClickListener(this);
		
		String url = AppInfo.getServerUrl()
				+ "/mobile/manualhelp.do";
		
		// Connectivity is checked only once, at setup. If the network comes up later, the page is
		// not loaded until this screen is created again.
		if (!isNetworkConnected()) {
			resultText.setVisibility(View.VISIBLE);
		} else { // 联网状态
			resultText.setVisibility(View.GONE);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebChromeClient(new WebChromeClientImpl(this));
			webView.setWebViewClient(new WebViewClientImpl(this));
			webView.loadUrl(url);
		}
	}

	/**
	 * 处理点击事件
	 * */
	@Override
	protected void onViewClick(int id) {
		super.onViewClick(id);
		switch (id) {
		case R.id.lay_feedback:
			Intent intent = new Intent();
			intent.setClass(this, FeedBackActivity.class);
			startActivity(intent);
			break;
		case R.id.lay_cuservice:
			// The popup is shown in the window of rel_my_activity, centred horizontally at the
			// bottom, with no offset.
			CustomerServicePopup servicePopup = new CustomerServicePopup(this, null);
			servicePopup.showAtLocation((View) findViewById(R.id.rel_my_activity),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void handleMessage(Message message) {
		
	}
}
