/*
 * Final step of a password reset. It reads a new password twice, checks that the two entries
 * match, and posts the hashed password with the customer phone to user/changepwd.json. A finish
 * tap stamps the time, shows progress and sends MSG_FETCH_SECRET. initHandler routes that message
 * through dispatchSubmit, which sends MSG_SUBMIT, and that message runs submitPassword. The secret
 * block is added to the request only when the secret field is set, which SecretCallback does
 * before it sends MSG_SUBMIT itself. A reply code of 00 closes the screen and sets a static flag
 * on ForgetPasswdNextActivity.
 */
package com.galredex.pbook.activity.login;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.CryptoUtil;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;
import app.util2.DeviceUtils;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.widget.WithClearEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswdFinishActivity extends BaseActivity {
	/**
	 * Message codes handled by initHandler. SecretCallback's switch uses the literal 1, which
	 * equals MSG_FETCH_SECRET.
	 */
	public static final int MSG_SUBMIT = 0;
	public static final int MSG_FETCH_SECRET = 1;

	public WithClearEditText passwordInput;
	public WithClearEditText confirmPasswordInput;

	public Button finishButton;


	/**
	 * initLayout replaces this with the customer extra, which is null when the intent lacks it. It
	 * is sent as customer_phone.
	 */
	public String customerPhone = "";

	// 密钥的对象
	public Secret secret;

	/**
	 * Epoch seconds truncated to the minute, set on each valid finish tap. It feeds both the
	 * secret key and the timestamp field.
	 */
	public long timestamp;

	public String tempText;
	public String tempDate;

	@Override
	public void initLayout() {
		setContentView(R.layout.forgetpasswd_finish);
		//取出传入的客户手机号
		customerPhone = getIntent().getStringExtra("customer");
		initViews();
	}

	public final void initViews() {
		setHead_Name("重置密码");
		setVisibility();

		finishButton = (Button) findViewById(R.id.btn_finish);
		finishButton.setOnClickListener(this);

		passwordInput = (WithClearEditText) findViewById(R.id.edit_surepwd);
		passwordInput.setHint(R.string.forget_password_finishsure_tip);
		passwordInput.setPasswordMode();

		confirmPasswordInput = (WithClearEditText) findViewById(R.id.edit_surepwd_again);
		confirmPasswordInput.setHint(R.string.forget_password_finishsureagain_tip);
		confirmPasswordInput.setPasswordMode();
	}

	@Override
	public void bindClickView(int viewId) {
		switch (viewId) {
			case R.id.btn_finish:
				if (validateInputs()) {
					// getNewTime includes seconds but systemTimes parses only up to minutes, and
					// SimpleDateFormat.parse ignores trailing text. So 10:15:42 yields the seconds
					// value for 10:15:00.
					timestamp = systemTimes(getNewTime());
					showProgressBar();
					sendMsg(MSG_FETCH_SECRET);
				}
				break;
		}
	}

	public boolean validateInputs() {
		// Both fields are trimmed before the empty check and the comparison, so "abc " matches
		// "abc". The first check that fails shows its toast and returns false.
		if (passwordInput.editText.getText() != null
				&& !(passwordInput.editText.getText().toString().trim().length() == 0)) {
			if (confirmPasswordInput.editText.getText() != null
					&& !(confirmPasswordInput.editText.getText().toString().trim()
					.length() == 0)) {
				if (!confirmPasswordInput.editText.getText().toString().trim()
						.equals(passwordInput.editText.getText().toString().trim())) {
					Toast.makeText(this, "两次输入的密码不一致，请再次尝试", Toast.LENGTH_SHORT)
					.show();
					return false;
				}
			} else {
				Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void initHandler(Message message) {
		switch (message.what) {
			case MSG_SUBMIT:
				submitPassword();
				break;
			case MSG_FETCH_SECRET:
				dispatchSubmit(MSG_FETCH_SECRET);
				break;
		}
	}


	/**
	 * For MSG_FETCH_SECRET it only queues MSG_SUBMIT, and any other code does nothing.
	 */
	public final void dispatchSubmit(int msg) {
		switch (msg) {
			case MSG_FETCH_SECRET:
				try {
					sendMsg(MSG_SUBMIT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void setHead_Name(String name) {
		((TextView) findViewById(R.id.header_text)).setText(name);
	}

	@Override
	public void setVisibility() {
		((LinearLayout) findViewById(R.id.header_left)).setVisibility(View.VISIBLE);
	}

	/**
	 * Holds its activity explicitly. When the reply code is 00 and what is 1, it parses rlt_data
	 * into a Secret, stores it on the activity and queues MSG_SUBMIT. Any other code hides the
	 * progress bar and stops. A missing key raises JSONException, which is printed.
	 */
	public static class SecretCallback implements PostResultListener<Object> {
		private final ForgetPasswdFinishActivity activity;
		private final int what;

		public SecretCallback(ForgetPasswdFinishActivity activity, int what) {
			this.activity = activity;
			this.what = what;
		}

		@Override
		public void postFileResult(Object result, String resultCode, String errorMsg) {
			try {
				String rlt_code = ((JSONObject) (result))
						.getString("rlt_code");

				if (rlt_code == null || !rlt_code.equals("00")) {
					activity.hideProgressBar();
					return;
				}
				String jsonData = ((JSONObject) (result))
						.getString("rlt_data");

				switch (what) {
					case 1:
						activity.secret = (Secret) JsonUtil.fromJson(
								jsonData,
								new TypeToken<Secret>() {
								}.getType());
						activity.sendMsg(MSG_SUBMIT);
						break;
					default:
						break;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(String errorStr) {

		}
	}

	/**
	 * Uses the default time zone, as does the parse in systemTimes, so the two agree.
	 */
	public static String getNewTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}

	@Override
	public long systemTimes(String currentTime) {

		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		long times = 0;
		try {
			Date d1 = format.parse(currentTime);
			Calendar cal = Calendar.getInstance();
			cal.setTime(d1);
			// Dividing by 1000 gives seconds. On a parse failure the method returns 0.
			times = cal.getTimeInMillis() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return times;
	}

	public final void submitPassword() {
		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject secret1 = new JSONObject();
			// Without a secret, the request carries no secret field.
			if (secret != null) {
				// 对 seed 加密后拼接时间戳再加密，得到 secretkey
				String secretkey = CryptoUtil.hash(CryptoUtil
						.hash(secret.getSeed())
						+ timestamp);
				secret1.put("seed", secret.getSeed());
				secret1.put("timestamp", timestamp +"");
				secret1.put("secretkey", secretkey);
				// Strips every occurrence of two quotes followed by a colon from the JSON text,
				// then stores the result as a string value.
				jsonObject.put("secret", secret1.toString().replace("\"\":", ""));
			}

			jsonObject.put("customer_phone", customerPhone);
			// 1 表示密码已加密
			jsonObject.put("is_encrypt", "1");
			// Hashes the untrimmed confirmation text, so a trailing space is part of the hashed
			// password even though validation compared trimmed text.
			jsonObject.put("customer_password", CryptoUtil.hash(
					confirmPasswordInput.editText.getText()
							.toString()));
			jsonObject.put("version", AppConfig.getVersionName());
			jsonObject.put("os_type", DeviceUtils.getDeviceType());

			// The replace chain drops the quotes around { and } and removes backslashes, so the
			// nested secret string is sent as an inline object.
			HttpRequestHelper.sendEncryptedPost("user/changepwd.json",
					jsonObject.toString().replace("\"{", "{").replace("}\"", "}")
							.replace("\\", "").replace("}\"", "}"),
					new PostResultListener<Object>() {
						@Override
						public void postFileResult(Object result, String resultCode,
												   String errorMsg) {
							try {
								String rlt_code = ((JSONObject) (result))
										.getString("rlt_code");
								hideProgressBar();
								// The code is trimmed first, so " 00" counts as success. Any other
								// code shows the server's rlt_msg.
								if (rlt_code == null || !rlt_code.trim().equals("00")) {
									if (((JSONObject) (result))
											.getString("rlt_msg") != null) {

										Toast.makeText(getApplicationContext(),

												((JSONObject) (result))
														.getString("rlt_msg"),
												Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(getApplicationContext(),
												"密码修改失败，请再次尝试下，亲~", Toast.LENGTH_SHORT)
												.show();
									}

								} else if (rlt_code.trim().equals("00")) {
									//修改密码成功，关闭当前页面
									finish();
									// Sets the static flag right after finish(). Nothing in this
									// class resets it.
									ForgetPasswdNextActivity.shouldFinish = true;


								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(String error_msg) {
							// A transport failure hides the progress bar and shows the same
							// fallback text as a rejected reply.
							hideProgressBar();
							Toast.makeText(getApplicationContext(),
									"密码修改失败，请再次尝试下，亲~", Toast.LENGTH_SHORT)
									.show();
						}
					}, null, 10000);
		} catch (Exception e) {
		}
	}
}
