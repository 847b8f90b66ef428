/*
 * Shows the details of one activity signup and lets the user cancel it. initLayout binds the view,
 * reads the cached login and the "activeinfo" extra, and queues MSG_LOAD, which initHandler
 * answers with loadSignupDetail. That request parses "rlt_data" into signupDetails, and
 * showSignupDetails copies it onto the screen. Confirming the cancel dialog runs cancelSignup, and
 * a successful cancel queues MSG_LOAD again, so the status and button are redrawn from the
 * server's answer.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.bean.Activitys;
import com.galredex.pbook.bean.activity.Ans4signupdetails;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.MyactivitySignupDetailBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.user.JsonUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.StringUtil;
import app.util2.DeviceUtils;

public class SignupDetailsActivity extends BaseActivity {

	/** 事件 */
	public static final int MSG_LOAD = 1;
	/**
	 * Null until the first load succeeds and replaced on each reload; showSignupDetails and the
	 * activity-name click both read it.
	 */
	public Ans4signupdetails signupDetails;
	public LoginBackVo loginInfo;
	public Activitys activityInfo;
	/**
	 * Static, so once set to true it stays true for later instances of this activity in the same
	 * process.
	 */
	public static boolean isFromSureActive = false;
	public MyactivitySignupDetailBinding binding;
    /**
     * Together with displayDateFormat, converts server dates such as "2019-03-05" into the
     * displayed form "2019年03月05日".
     */
    public SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

	@Override
	public void bindClickView(final int id) {
		super.bindClickView(id);
		switch (id) {
			case R.id.lay_activity_name:
				Intent intent = new Intent(SignupDetailsActivity.this, WebViewActivity.class);
				// The URL comes from the loaded details, so this click does nothing until
				// loadSignupDetail has finished.
				if (signupDetails == null)
					break;
				intent.putExtra("url", signupDetails.getActivity_basic_url());
				startActivity(intent);
				break;
			case R.id.txt_confirm:
				finish();
				break;
			case R.id.button_activity_enroll:
				// The cancel request is sent only from the dialog's positive button; the negative
				// button only dismisses.
				CustomDialog.Builder builder = new CustomDialog.Builder(SignupDetailsActivity.this);
				builder.setTitle(R.string.prompt);
				builder.setMessage(R.string.activity_cancel_hint);
				builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                    onCancelConfirmed(dialog, which);
                });
				builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which));
				builder.create().show();
				break;
		}
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private void onCancelConfirmed(DialogInterface dialog, int which) {
		// The request is started before the dialog closes; its result arrives later through the
		// listener in cancelSignup.
		cancelSignup();
		dialog.dismiss();
	}

	@Override
	public void initHandler(Message paramMessage) {
		switch (paramMessage.what) {
			case MSG_LOAD:
				loadSignupDetail();
				break;
		}
	}

	@Override
	public void initLayout() {
		// The binding must exist before any view below, or showSignupDetails later, is touched.
		binding = MyactivitySignupDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setHead_Name("报名详情");
		setVisibility();
		binding.layActivityName.setOnClickListener(this);
		// loginInfo and activityInfo are read by both requests; if either is null, building the
		// JSON throws before showProgressBar, the empty catch swallows it, and nothing is sent.
		loginInfo = GxtCacheHelper.getLoginInfo();
        Intent intent = getIntent();
        activityInfo = (Activitys) intent.getSerializableExtra("activeinfo");
		// Only the presence of the extra matters; its value is never read.
		if (intent.hasExtra("isfromsureactive")) {
			isFromSureActive = true;
			binding.header.rightText.setVisibility(View.VISIBLE); //头部 "完成" 字样
			binding.header.rightText.setText("完成");
			binding.header.rightText.setTextColor(
					getResources().getColor(R.color.class_select));
			binding.header.rightText.setOnClickListener(this);
		}
		else {
			binding.header.rightText.setVisibility(View.GONE);
		}
		// The first load is queued rather than called directly, so it runs after initLayout
		// returns.
		sendMsg(MSG_LOAD);
	}

    /**
     * Uses only the first 10 characters, so inputs shorter than that throw
     * StringIndexOutOfBoundsException. Example: "2019-03-05 10:00:00" becomes "2019-03-05" and
     * then "2019年03月05日"; if those 10 characters do not parse, they are returned unchanged.
     */
    public final String formatBirthdate(String dateStr) {
        String result = dateStr.substring(0, 10);
        try {
            Date date = apiDateFormat.parse(result);
            return displayDateFormat.format(date);
        } catch (ParseException e) {
            return result;
        }
    }

	/**
	 * 取消报名
	 *
	 */
	public final void cancelSignup() {
		// Sends the same identity fields as loadSignupDetail, without is_encrypt. Any exception
		// while building the request is dropped silently.
		try {
			JSONObject js = new JSONObject();
			js.put("customer_phone", loginInfo.getCustomer_phone());
			js.put("customer_id", loginInfo.getCustomer_id());
			js.put("version", AppConfig.getServerUrl());
			js.put("os_type", DeviceUtils.getDeviceType());
			js.put("signup_id",activityInfo.getSignup_id());
			String url = "/activity/canclesignup.json";
			// Unwraps nested JSON that was stored as strings and drops every backslash. Example:
			// the value "{\"a\":1}" ends up as {"a":1}.
			String myJson = js.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			showProgressBar();
			HttpRequestHelper.sendEncryptedPost(url,myJson,
					new PostResultListener<Object>() {

						@Override
						public void onFailure(String paramString) {
							hideProgressBar();
							toast("服务器响应失败");
						}

						@Override
						public void postFileResult(Object paramT,
												   String paramString1, String paramString2) {
							try {
								hideProgressBar();
								// When handleResult returns false, the method stops here, so no
								// success toast is shown and no reload happens.
								if(!HttpRequestHelper.handleResult(SignupDetailsActivity.this, paramT))
									return;
								toast("取消报名成功");
								// Reloading rather than editing the view locally lets
								// showSignupDetails hide the cancel button from the new status.
								sendMsg(MSG_LOAD);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					},null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * 加载报名详情
	 */
	public final void loadSignupDetail() {
		try {
			JSONObject js = new JSONObject();
			js.put("customer_phone", loginInfo.getCustomer_phone());
			js.put("customer_id", loginInfo.getCustomer_id());
			js.put("version", AppConfig.getServerUrl());
			js.put("os_type", DeviceUtils.getDeviceType());
			js.put("signup_id",activityInfo.getSignup_id());
			// Only the detail request carries this flag.
			js.put("is_encrypt", "1");
			String url = "/activity/signupdetail.json";
			String myJson = js.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			showProgressBar();
			HttpRequestHelper.sendEncryptedPost(url,myJson,
					new PostResultListener<Object>() {

						@Override
						public void onFailure(String paramString) {
							hideProgressBar();
							toast("服务器响应失败");
						}

						@Override
						public void postFileResult(Object paramT,
												   String paramString1, String paramString2) {
							try {
								hideProgressBar();
								if(!HttpRequestHelper.handleResult(SignupDetailsActivity.this, paramT))
									return;
								// A missing "rlt_data" key or a parse failure goes to the catch
								// below, leaving signupDetails as it was.
								String data = ((JSONObject)paramT).getString("rlt_data");
								signupDetails = (Ans4signupdetails) JsonUtil.fromJson(data, new TypeToken<Ans4signupdetails>() {
								}.getType());
								// 显示详细信息
								showSignupDetails();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					},null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示详细信息
	 */
	public final void showSignupDetails() {
		// Each field is written only when its value is non-empty, so empty values keep whatever
		// the layout or an earlier load showed.
		if (StringUtil.isNotEmpty(signupDetails.getActivity_title())) {
			binding.infoActName.setText(signupDetails.getActivity_title());
		}
		if (StringUtil.isNotEmpty(signupDetails.getActivity_address())) {
			binding.infoActPos.setText(signupDetails.getActivity_address());
		}
		if (StringUtil.isNotEmpty(signupDetails.getSignup_birthdate())) {
			binding.infoBabybirth.setText(formatBirthdate(signupDetails.getSignup_birthdate()));
		}
		if (StringUtil.isNotEmpty(signupDetails.getSignup_name())) {
			binding.infoBabyname.setText(signupDetails.getSignup_name());
		}
		if (StringUtil.isNotEmpty(signupDetails.getSignup_phone())) {
			binding.infoBabyphone.setText(signupDetails.getSignup_phone());
		}
		if (StringUtil.isNotEmpty(signupDetails.getSignup_gender())) {
			// "1" shows 男; any other non-empty value shows 女.
			binding.infoBabysex.setText(signupDetails.getSignup_gender().equals("1")?"男":"女");
		}
		if (StringUtil.isNotEmpty(signupDetails.getActivity_fee())) {
			// Exactly "0" is shown as 免费; any other value goes through AppConfig.centsToYuan and
			// is followed by "元/每份".
			if(signupDetails.getActivity_fee().equals("0"))
				binding.infoFee.setText("免费");
			else
				binding.infoFee.setText(AppConfig.centsToYuan(signupDetails.getActivity_fee())+"元/每份");
		}
		if (StringUtil.isNotEmpty(signupDetails.getActivity_tip())) {
			binding.infoTip.setText(signupDetails.getActivity_tip());
		}
		// The range text comes from getTime_range, but it is shown only when both range bounds are
		// present.
		if (StringUtil.isNotEmpty(signupDetails.getSignup_rangefrom())&&StringUtil.isNotEmpty(signupDetails.getSignup_rangeto())) {
			binding.infoValidity.setText(signupDetails.getTime_range());
		}
		// formatBirthdate needs at least 10 characters, so shorter or missing dates are skipped.
		if (StringUtil.isNotEmpty(signupDetails.getSignup_date()) && signupDetails.getSignup_date().length() >= 10) {
			binding.infoSignTime.setText(formatBirthdate(signupDetails.getSignup_date()));
		}

		//报名状态：1报名成功，其余为已取消
		if (StringUtil.isNotEmpty(signupDetails.getSignup_status())) {
			// Status 1 shows the cancel button; any other status hides it and makes it unclickable.
			if(signupDetails.getSignup_status().equals("1")) {
				binding.infoStatus.setText("报名成功");
				binding.buttonActivityEnroll.setVisibility(View.VISIBLE);
				binding.buttonActivityEnroll.setClickable(true);
			}else {
				binding.infoStatus.setText("报名取消成功");
				binding.buttonActivityEnroll.setVisibility(View.GONE);
				binding.buttonActivityEnroll.setClickable(false);
			}
		}
	}
}
