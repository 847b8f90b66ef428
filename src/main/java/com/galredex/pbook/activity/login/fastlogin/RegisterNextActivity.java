/*
 * Drives the second registration step: the user enters an 11-digit phone number, accepts the two
 * agreements, requests an SMS or voice code and then submits the code for checking. Sending runs
 * SendCodeTask, whose onPostExecute starts a one-second countdown on the shared Timer and posts
 * MSG_SECRET_INIT. initHandler turns each message into the next step, so MSG_SECRET_INIT ends in
 * sendVerifyCode and MSG_SECRET_REFRESH ends in verifyCode. Both requests attach a hashed secret
 * built from lastTimestamp and, when present, a Secret stored through the static setters that
 * SecretCallback calls. A successful check opens RegisterPwdSetActivity.
 */
package com.galredex.pbook.activity.login.fastlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.RegisterPwdSetActivity;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import span.AgreementLinkSpan;
import app.user.CryptoUtil;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;
import toast.ToastUtil;
import logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册2，输入验证码阶段
 */
public class RegisterNextActivity extends BaseActivity implements
		SendCodeDoer.SendCodeListener,
		WithClearEditTextwithnoborder.TextChangeListener {
	/**
	 * Request time in whole epoch seconds, cut to the minute by systemTimes. It is set on a submit
	 * click and mixed into both secret hashes, and it holds 0 until a submit click sets it.
	 */
	public long lastTimestamp;
	/**
	 * Toggled by the agreement icon; checkPhoneInput refuses every send and submit while it is
	 * false.
	 */
	public boolean agreed = false;
	public WithClearEditTextwithnoborder phoneEdit, pwdEdit;

	public static boolean registerDone = false;
	public String phone;
	public TextView sendCodeView;
	/**
	 * Seconds left before another code may be requested. It starts at 60, SendCodeTask resets it
	 * to 60, and each tick takes one off. It ends at -1 because the tick still decrements after
	 * cancelling. SendCodeDoer reads it through getCountdownSeconds.
	 */
	public int countdown = 60;
	/**
	 * Shared by every countdown. onDestroy cancels it, so no tick runs after the activity is gone.
	 * A cancelled Timer cannot schedule again.
	 */
	public Timer timer = new Timer();
	public TimerTask countdownTask;
	/**
	 * Seeds for the send request and the check request. Either may be null, and the matching
	 * request is then sent without a secret field.
	 */
	public Secret smsSecret, checkSecret;
	public ImageView agreeIcon;
	/**
	 * 判断是获取手机验证码还是语音验证码 0为验证码1为语音
	 */
	public int codeType = 0;
	public LinearLayout submitButton;
    public View statusBarView;
	/**
	 * Handler message codes. The step numbers 0 and 3 that sendMessageByCode takes are also the
	 * requestType values SecretCallback uses to pick which secret to store.
	 */
	public static final int MSG_SECRET_INIT = 0;
	public static final int MSG_SEND_SMS = 1;
	public static final int MSG_VERIFY_CODE = 2;
	public static final int MSG_SECRET_REFRESH = 3;
	public SendCodeDoer sendCodeDoer;

	@Override
	public void initHandler(Message msg) {
		// The INIT and REFRESH messages do no work themselves; they forward through
		// sendMessageByCode to the SEND and VERIFY steps.
		switch (msg.what) {
		case MSG_SECRET_INIT:
			sendMessageByCode(0);
			break;
		case MSG_SEND_SMS:
			sendVerifyCode();
			break;
		case MSG_VERIFY_CODE:
			verifyCode();
			break;
		case MSG_SECRET_REFRESH:
			sendMessageByCode(3);
			break;
		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_register2_layout);
		initViews();
	}

	@Override
	public boolean isInputValid() {
		// SendCodeDoer validates with the same phone and agreement rules as the on-screen buttons.
		return checkPhoneInput();
	}

	/**
	 * 请求发送语音验证码
	 */
	@Override
	public void requestSendCode() {
		// Voice path: codeType 1 makes sendVerifyCode add sms_type "2" and makes each countdown
		// tick also update SendCodeDoer's button.
		if (checkPhoneInput()) {
			showProgressBar();
			codeType = 1;
			new SendCodeTask().execute();
		}
	}

	@Override
	public int getCountdownSeconds() {
		return countdown;
	}

	@Override
	public View onFindViewById(int resId) {
		return findViewById(resId);
	}

	@Override
	public Activity onGetContext() {
		return this;
	}

	public final void initViews() {
		setHead_Name("注册");
		setVisibility();
        statusBarView = findViewById(R.id.avv);
        statusBarView(statusBarView);
		Intent intent = getIntent();
		// The phone extra only decides which field takes focus further down.
		if (intent.hasExtra(IGxtConstants.IntentTypeName.phone.name()))
			phone = getIntent().getStringExtra(
					IGxtConstants.IntentTypeName.phone.name());

		sendCodeView = (TextView) findViewById(R.id.txt3);
		submitButton = (LinearLayout) findViewById(R.id.loginit);

		// bindClickView matches these clicks by id: the send-code text, the submit layout and the
		// agreement icon.
		sendCodeView.setOnClickListener(this);

		phoneEdit = (WithClearEditTextwithnoborder) findViewById(R.id.edit_login_phone);
		phoneEdit.setHintRes(R.string.forget_phone_tip);
		phoneEdit.setPhoneInput();
		phoneEdit.setListener(this);

		pwdEdit = (WithClearEditTextwithnoborder) findViewById(R.id.edit_login_pwd);
		pwdEdit.setHintRes(R.string.forget_password_tip);
		pwdEdit.setCodeInput();
		pwdEdit.setListener(this);

		if (CommonUtils.isNotEmptyStr(phone))
			pwdEdit.requestFocus();
		else
			phoneEdit.requestFocus();

		((LinearLayout) findViewById(R.id.loginit))
				.setOnClickListener(this);

		agreeIcon = (ImageView) findViewById(R.id.iv_agree);
		agreeIcon.setOnClickListener(this);

		TextView agreeText = (TextView) findViewById(R.id.tv_agree);
		// The spans cover characters 7 to 14 and 15 to 24, which are the two bracketed titles in
		// this 24-character text, closing brackets included. The first link gets "0" and the
		// second "1". Changing the text means moving these offsets.
		SpannableString ss = new SpannableString("我已阅读并同意《悦童书协议》和《悦童书隐私政策》");
		ss.setSpan(new AgreementLinkSpan(this, "0"), 7, 14,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		ss.setSpan(new AgreementLinkSpan(this, "1"), 15, 24,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		agreeText.setText(ss);
		// Without LinkMovementMethod the spans are drawn, but taps on them do nothing.
		agreeText.setMovementMethod(LinkMovementMethod.getInstance());

		// Must run after setContentView, because the SendCodeDoer constructor looks up R.id.lay
		// through onFindViewById.
		sendCodeDoer = new SendCodeDoer(this);
		sendCodeDoer.init();
	}

	@Override
	public void onTextChange(String s) {
		// Only the button background follows the two fields. The submit click itself checks the
		// phone and the agreement, not whether a code was typed.
		if (StringUtil.isNotEmpty(pwdEdit.editText.getText().toString())
				&& StringUtil.isNotEmpty(phoneEdit.editText.getText().toString()))
			submitButton
					.setBackgroundResource(R.drawable.repeatread_homework_sub_style_shape);
		else
			submitButton
					.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
	}

	@Override
	public void bindClickView(int resId) {
		switch (resId) {
		case R.id.iv_agree:
			agreed = !agreed;
			if (agreed)
				agreeIcon.setImageResource(R.drawable.cardcalendar_finish);
			else
				agreeIcon.setImageResource(R.drawable.cardcalendar_oval);
			break;
		case R.id.loginit:
			if (checkPhoneInput()) {
				showProgressBar();
				// getNewTime keeps seconds, but systemTimes parses only up to minutes. A click at
				// 10:15:42 therefore stores the epoch seconds of 10:15:00 local time.
				lastTimestamp = systemTimes(getNewTime());
				// REFRESH becomes VERIFY_CODE through sendMessageByCode(3), so verifyCode runs on
				// the handler after this click.
				sendMsg(MSG_SECRET_REFRESH);
			}
			break;
		case R.id.txt3:// 倒计时
			if (checkPhoneInput()) {
				showProgressBar();
				codeType = 0;
				// SMS path. The countdown and the send request both start in
				// SendCodeTask.onPostExecute.
				new SendCodeTask().execute();
			}
			break;
		}

	}

	/**
	 * 检查手机号的输入及是否已同意协议
	 * 
	 * @return 输入是否合法
	 */
	public boolean checkPhoneInput() {
		// The checks run in this order and stop at the first failure with a toast: empty phone,
		// trimmed length other than 11 (digits are not checked), then agreement not given.
		if (phoneEdit.editText.getText() == null
				|| phoneEdit.editText.getText().toString().trim().length() == 0) {
			ToastUtil.show(this, "请输入手机号");
			return false;
		}
		if (phoneEdit.editText.getText().toString().trim().length() != 11) {
			ToastUtil.show(this, "手机号必须为11位");
			return false;
		}

		if (!agreed) {
			ToastUtil.show(this, "您还未同意用户协议和隐私政策");
			return false;
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Finishes this screen as soon as it resumes while FastLoginActivity's static flag is set.
		if (FastLoginActivity.finishOnResume == true)
			finish();
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Local wall-clock time as text, including seconds; its only use here is as input to
	 * systemTimes.
	 */
	public static String getNewTime() {
		Date d = new Date();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sf.format(d);
	}

	@Override
	public long systemTimes(String dateString) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date;
		long l = 0;
		try {
			date = df.parse(dateString);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			l = calendar.getTimeInMillis() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return l;
	}

	/**
	 * Only codes 0 and 3 post a message; any other code does nothing.
	 */
	public final void sendMessageByCode(int code) {
		try {
			if (code == 0)
				sendMsg(MSG_SEND_SMS);
			if (code == 3)
				sendMsg(MSG_VERIFY_CODE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setHead_Name(String title) {
		TextView textView = (TextView) findViewById(R.id.header_text);
		textView.setText(title);
		textView.setClickable(true);
	}

	@Override
	public void setVisibility() {
		LinearLayout back = (LinearLayout) findViewById(R.id.header_left);
		back.setVisibility(View.VISIBLE);

	}

	/**
	 * 校验验证码
	 */
	public final void verifyCode() {
		try {
			JSONObject jsonObject = new JSONObject();

			// The key is hash(hash(seed) + timestamp), with the timestamp appended as decimal
			// text.
			if (checkSecret != null) {
				String secretkey = CryptoUtil.hash(CryptoUtil.hash(checkSecret
						.getSeed()) + lastTimestamp);
				JSONObject secret = new JSONObject();
				secret.put("seed", checkSecret.getSeed());
				secret.put("timestamp", "" + lastTimestamp);
				secret.put("secretkey", secretkey);
				// Every occurrence of an empty key name followed by a colon is removed from the
				// serialized secret before it is embedded.
				jsonObject.put("secret", secret.toString().replace("\"\":", ""));
			}

			jsonObject.put("customer_phone", phoneEdit.editText.getText());
			jsonObject.put("check_code", pwdEdit.editText.getText());
			jsonObject.put("version", AppConfig.getServerUrl());
			jsonObject.put("os_type", DeviceUtils.getDeviceType());
			// JSONObject stores the secret as a quoted string with escaped quotes. Replacing the
			// quote-brace pairs and deleting every backslash turns it back into a nested object.
			// Backslashes in the phone or code text are deleted as well.
			HttpRequestHelper.sendEncryptedPost("user/checkcode.json",
					jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\","").replace("}\"","}"),
					new PostResultListener<Object>() {

						@Override
						public void postFileResult(Object result, String arg1,
								String arg2) {
							try {
								String code = ((JSONObject) result)
										.getString("rlt_code");
								// Anything but a trimmed rlt_code of "00" counts as a failed
								// check. A missing rlt_code throws JSONException, which only hides
								// the progress bar.
								if (code == null
										|| !code.trim().equals("00")) {
									Toast.makeText(getApplicationContext(),
											"验证码校验失败，请再次尝试下，亲~",
											Toast.LENGTH_SHORT).show();
									hideProgressBar();
								} else {
									if (code.trim().equals("00")) {
										Intent i = new Intent(getThis(),
												RegisterPwdSetActivity.class);
										// The next screen gets the phone number under the key
										// "customer".
										i.putExtra(
												"customer",
												phoneEdit.editText.getText()
														.toString());
										startActivity(i);
									}
									hideProgressBar();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								hideProgressBar();
							}
						}

						@Override
						public void onFailure(String arg0) {
							hideProgressBar();
							Toast.makeText(getApplicationContext(),
									"网络异常，请稍后再试",
									Toast.LENGTH_SHORT).show();
						}
					}, null, 10000);
		} catch (Exception e) {
		}

	}

	public final void sendVerifyCode() {
		try {
			JSONObject jsonObject = new JSONObject();
			if (smsSecret != null) {
				String secretkey = CryptoUtil.hash(CryptoUtil.hash(smsSecret
						.getSeed()) + lastTimestamp);
				JSONObject secret = new JSONObject();
				secret.put("seed", smsSecret.getSeed());
				secret.put("timestamp", "" + lastTimestamp);
				secret.put("secretkey", secretkey);
				jsonObject.put("secret", secret.toString().replace("\"\":", ""));
			}

			// Voice requests add sms_type "2"; SMS requests leave the field out.
			if (codeType == 1) {
				// 语音
				jsonObject.put("sms_type", "2");
			}

			jsonObject.put("customer_phone", phoneEdit.editText.getText());
			jsonObject.put("send_type", "1");
			jsonObject.put("version", AppConfig.getServerUrl());
			jsonObject.put("os_type", DeviceUtils.getDeviceType());
			HttpRequestHelper.sendEncryptedPost("user/sendcode.json",
					jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\","").replace("}\"","}"),
					new PostResultListener<Object>() {

						@Override
						public void postFileResult(Object result, String arg1,
								String arg2) {
							// rlt_code is read only to fail early: a response without it throws
							// into the catch before handleResult runs.
							try {
								((JSONObject) result).getString("rlt_code");
								hideProgressBar();
								// handleResult decides whether this response succeeded. On false
								// the method returns with no toast.
								if (!HttpRequestHelper.handleResult(
										getThis(), result))
									return;
								// Only SMS requests get this confirmation toast; voice requests
								// show nothing here.
								if (codeType != 1) {
									Toast.makeText(getApplicationContext(),
											"我们已发送一条验证短信到您的手机,请注意查收",
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								ErrorLogger.log(e);
								hideProgressBar();
							}
						}

						@Override
						public void onFailure(String arg0) {
							hideProgressBar();
						}
					}, null, 10000);
		} catch (Exception e) {
			// A failure while building the request only clears the progress bar. The countdown
			// that SendCodeTask already started keeps running.
			hideProgressBar();
		}
	}

	/**
	 * doInBackground does no work and returns 1, so the real effect is onPostExecute on the UI
	 * thread: first the countdown, then the send request.
	 */
	public class SendCodeTask extends AsyncTask<Integer, Integer, Integer> {
		public String pendingPhone;

		@Override
		public Integer doInBackground(Integer... params) {
			return 1;
		}

		@Override
		public void onPostExecute(Integer result) {
			// The send text stays disabled for the whole countdown, and the tick enables it again
			// at 0.
			getSendCodeView(RegisterNextActivity.this).setEnabled(false);
			countdownTask = new TimerTask() {
				// Trace: the count is 60 at the first tick (delay 0), so the text reads 60 down to
				// 1 over 60 seconds. The 61st tick sees 0, restores the button and cancels, then
				// still decrements to -1.
				private void tick() {
					if (getCountdown(RegisterNextActivity.this) <= 0) {
						getSendCodeView(RegisterNextActivity.this)
								.setEnabled(true);
						getSendCodeView(RegisterNextActivity.this).setText(
								"发送验证码");
						countdownTask.cancel();
					} else {
						getSendCodeView(RegisterNextActivity.this)
								.setText(
										"("
												+ getCountdown(RegisterNextActivity.this)
												+ "秒)重新发送");
					}
					// codeType is read on every tick, so a later SMS tap that sets it to 0 stops
					// these SendCodeDoer updates.
					if (codeType == 1) {
						sendCodeDoer.setCountdownState(getCountdown(RegisterNextActivity.this));
					}
					decrementCountdown(RegisterNextActivity.this);
				}

				@Override
				public void run() {
					// The Timer runs on its own thread, so view changes and the countdown field
					// are handled on the UI thread.
					runOnUiThread(() -> tick());
				}
			};
			// Reset before scheduling, so each request counts down from 60 again.
			setCountdown(RegisterNextActivity.this, 60);
			getTimer(RegisterNextActivity.this)
					.schedule(countdownTask, 0, 1000);
			// MSG_SECRET_INIT reaches sendVerifyCode through sendMessageByCode(0).
			sendMsg(MSG_SECRET_INIT);
		}
	}

	/**
	 * These static accessors let SendCodeTask and SecretCallback reach the activity's fields; the
	 * setters return the value they assign.
	 */
	public static TextView getSendCodeView(RegisterNextActivity act) {
		return act.sendCodeView;
	}

	public static int getCountdown(RegisterNextActivity act) {
		return act.countdown;
	}

	public static int setCountdown(RegisterNextActivity act, int countdown) {
		return act.countdown = countdown;
	}

	public static int decrementCountdown(RegisterNextActivity act) {
		return act.countdown--;
	}

	public static Timer getTimer(RegisterNextActivity act) {
		return act.timer;
	}

	public static WithClearEditTextwithnoborder getPhoneEdit(
			RegisterNextActivity act) {
		return act.phoneEdit;
	}

	/**
	 * Stores the Secret that sendVerifyCode hashes. SecretCallback calls it just before posting
	 * MSG_SEND_SMS.
	 */
	public static Secret setSmsSecret(RegisterNextActivity act, Secret secret) {
		return act.smsSecret = secret;
	}

	/**
	 * Stores the Secret that verifyCode hashes. SecretCallback calls it just before posting
	 * MSG_VERIFY_CODE.
	 */
	public static Secret setCheckSecret(RegisterNextActivity act, Secret secret) {
		return act.checkSecret = secret;
	}

}
