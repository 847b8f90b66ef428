/*
 * Shows the signed-in user's name, phone and birthday for the activity whose id arrives in the
 * "activityId" extra, and posts a signup for it once the user confirms a dialog. initContentView
 * builds signupRequest from the session and the intent, and then fills the views. The submit
 * button opens the dialog, and confirming it queues message 0. handleMessage serializes
 * signupRequest and posts it to activity/signupadd.json, with SubmitCallback receiving the reply.
 * Without a session the screen goes to login and closes, so signupRequest and the views are never
 * set.
 */
package com.galredex.pbook.activity.foundactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.request.SignupaddRequest;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.CustomDialog;

import app.util2.ApiEndpoints;
import net.HttpClient;
import login.LoginNavigator;

/**
 * 活动报名
 *
 */
public class ActivitySubmit extends BaseActivity{
	private TextView nameText;
	private TextView phoneText;
	private TextView ageText;
	private SignupaddRequest signupRequest;
	private LoginBackVo loginBackVo ;
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_signup);
		// handleMessage and initViews both read signupRequest and loginBackVo, which are set only
		// in the else branch below.
		loginBackVo = UserSession.getLoginInfo();
		if (loginBackVo == null) {
			LoginNavigator.toLogin((Context) getActivity());
			ActivitySubmit.this.finish();
		}else{
			// The id is passed to the request exactly as read; no check is made for a missing
			// extra.
			String id=this.getIntent().getStringExtra("activityId");
			signupRequest = new SignupaddRequest(id);
			signupRequest.setOs_type(AppInfo.osType);
			signupRequest.setVersion(AppInfo.getVersion());
			signupRequest.setCustomer_phone(loginBackVo.getCustomer_phone());
			signupRequest.setCustomer_id(loginBackVo.getCustomer_id());
			signupRequest.setSignup_name(loginBackVo.getCustomer_name());
			signupRequest.setSignup_phone(loginBackVo.getCustomer_phone());
			initViews();
		}

		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_signup_back:
				this.finish();
				break;
			case R.id.button_activity_signup_submit:
				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setTitle(R.string.prompt);
				builder.setMessage(R.string.activity_submit_hint);
				// 确定有请求数据
				builder.setPositiveButton(R.string.confirm,
						new Dialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
										int which) {
								// The message is queued and finish is called at once, so the post
								// in handleMessage runs with the screen already closing.
								sendMessageWhat(0);
								ActivitySubmit.this.finish();
							}
						});
				builder.setNegativeButton(R.string.cancel,
						new Dialog.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
										int which) {
								dialog.dismiss();
							}
						});
				
				builder.create().show();			
				break;

			default:
				break;
		}
		
	}

	/**
	 *初始化视图
	 */
	private void initViews() {
		nameText=(TextView)findViewById(R.id.text_activity_user_name);
		phoneText=(TextView)findViewById(R.id.text_sigup_phone_context);
		ageText=(TextView)findViewById(R.id.text_sigup_age_context);
		nameText.setText(signupRequest.getSignup_name());
		phoneText.setText(signupRequest.getSignup_phone());
		// The age field shows the birthday string from the login info as it is, with no conversion
		// to an age.
		ageText.setText(loginBackVo.getCustomer_birthday());
	}
	@Override
	public void handleMessage(Message msg) {
		// msg.what is not checked, so any message delivered here sends the signup again.
		String json = JsonManage.getRequestJson(signupRequest);
		HttpClient.post(ApiEndpoints.buildUrl("activity/signupadd.json"), json,
				new SubmitCallback(ActivitySubmit.this),1000L);
	}
}
