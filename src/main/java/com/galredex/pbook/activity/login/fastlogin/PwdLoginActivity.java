/*
 * Phone-number and SMS-code login screen. initLayout wires the inputs and buttons, and either
 * send-code button runs SendCodeTask. That task starts a one-second resend countdown and posts
 * COUNTDOWN_MSG, which initHandler turns into the encrypted sendVerifyCode request. The login
 * button posts the phone and code, and onAfterNet hands the returned LoginBackVo to goAfterLogin,
 * which stores it and routes to profile setup or home. smsType, countdown and countdownTask are
 * shared between the click handlers, the timer ticks and the request callback.
 */
package com.galredex.pbook.activity.login.fastlogin;

import span.AgreementLinkSpan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.RegisterBirthDayActivity;
import com.galredex.pbook.activity.login.RegisterPicActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.login.Ans4PhoneLoginBean;
import com.galredex.pbook.bean.activity.login.Ask4PhoneLoginBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityPwdloginLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import org.greenrobot.eventbus.EventBus;
import logging.ErrorLogger;
import app.session.SystemOnlineChecker;
import toast.ToastUtil;
import user.BookVersionUtils;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;
import validation.InputChecker;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdLoginActivity extends BaseActivity implements WithClearEditTextwithnoborder.TextChangeListener,
		INetinfo2Listener {

	private ActivityPwdloginLayoutBinding binding;

	/**
	 * 定时任务
	 */
	private TimerTask countdownTask;
	
	/**
	 * Handled by initHandler, where it triggers sendVerifyCode; SendCodeTask posts it once per
	 * countdown start.
	 */
	public static final int COUNTDOWN_MSG = 1;

	/**
	 * 验证码倒计时计数
	 */
	private int countdown = 60;

	/**
	 * 定时器
	 */
	private Timer timer = new Timer();

	/**
	 * 电话号码
	 */
	private String phone;

	/**
	 * 0：短信，1：请求中带 sms_type=2
	 */
	private int smsType;

	/**
	 * 　是否同意协议：默认不同意
	 */
	private boolean agreed = false;

	/**
	 * checkPhone gates both send-code buttons and checkAll gates the login request; a failed check
	 * just stops the click.
	 */
	private InputChecker keyboardHelper;

	private SystemOnlineChecker helper;

	/**
	 * When true, a successful login with a complete profile opens HomeActivity with a tohome extra
	 * before finishing; it is also forwarded to PurePwdLoginActivity.
	 */
	private boolean needClose = false;

	@Override
	public void initLayout() {
		try {
			binding = com.galredex.pbook.databinding.ActivityPwdloginLayoutBinding.inflate(getLayoutInflater());
			
			setContentView(binding.getRoot());

			phone = getIntent().getStringExtra(IGxtConstants.IntentTypeName.phone.name());
			keyboardHelper = new InputChecker(this);

			binding.lay.setOnClickListener(this);
			binding.lay2.setOnClickListener(this);
			binding.txt3.setOnClickListener(this);
			binding.loginit.setOnClickListener(this);
			binding.ivAgree.setOnClickListener(this);
			binding.headerLeft.setOnClickListener(this);

			// The extra's value is read, so passing needClose=false or null through start()
			// leaves needClose off here.
			if (this.getIntent().getBooleanExtra(IGxtConstants.IntentTypeName.needclose.name(), false)) {
				needClose = true;
			}
			
			helper = new SystemOnlineChecker();
			statusBarView(binding.avv);
			View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
			binding.editLoginPhone.setPhoneInput();
			binding.editLoginPhone.setHint("手机号(只支持大陆手机号码)");
			binding.editLoginPhone.setRootView(rootView);
			binding.editLoginPhone.setListener(this); 
			binding.editLoginPwd.setHint("输入验证码");
			binding.editLoginPwd.setCodeInput();
			binding.editLoginPwd.setListener(this);
			binding.editLoginPwd.setRootView(rootView);
			// A phone passed in through start() is prefilled, so focus jumps straight to the code
			// field.
			if (CommonUtils.isNotEmptyStr(phone)) {
				binding.editLoginPhone.editText.setText(phone);
				binding.editLoginPwd.editText.requestFocus();
			} else {
				binding.editLoginPhone.editText.requestFocus();
			}
			
			// Span offsets count characters of this exact text: 7 to 14 covers 《绘分享协议》 (indices
			// 7..13) and 15 to 21 covers 《隐私政策》 (15..20), so editing the wording requires
			// recomputing them.
			SpannableString spanString = new SpannableString("我已阅读并同意《绘分享协议》和《隐私政策》");
			spanString.setSpan(new AgreementLinkSpan(PwdLoginActivity.this,"0"),7,14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			spanString.setSpan(new AgreementLinkSpan(PwdLoginActivity.this,"1"),15,21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			binding.tvAgree.setText(spanString);
			binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left:
				finish();
				break;
			case R.id.lay:
				if(!keyboardHelper.checkPhone()) {
					break;
				}
				this.showProgressBar();
				// smsType is read later by sendVerifyCode and its callback: 1 adds sms_type=2 and
				// suppresses the sent-SMS toast, while 0 sends without it and shows the toast.
				smsType = 1;
				new SendCodeTask().execute();
				break;
			case R.id.lay2:
				// Passes true or null, as the other login screens do; the receiving side reads the
				// extra's value.
				PurePwdLoginActivity.launch(getThis(), phone, needClose ? true : null, false);

				break;
			case R.id.txt3:
				if(!keyboardHelper.checkPhone()) {
					break;
				}
				this.showProgressBar();
				smsType = 0;
				new SendCodeTask().execute();
				break;
			case R.id.loginit:
				// 请求登录接口
				if (!agreed) {
					ToastUtil.show(this,"您还未同意用户协议和隐私政策");
					return;
				}
				// Agreement is tested first, so the agreement toast appears even when the fields
				// are empty.
				if (!keyboardHelper.checkAll()) {
					break;
				}
				Ask4PhoneLoginBean asker = new Ask4PhoneLoginBean();
				asker.setCustomer_phone(binding.editLoginPhone.editText.getText().toString().trim());
				asker.setCheck_code(binding.editLoginPwd.editText.getText().toString().trim());
				CommonUtils.stringHelper.postJson(asker, this);
				break;
			case R.id.iv_agree:
				agreed = !agreed;
				if (agreed) {
					binding.ivAgree.setImageResource(R.drawable.cardcalendar_finish);
				} else {
					binding.ivAgree.setImageResource(R.drawable.cardcalendar_oval);
				}
				break;
		}
	}


	public static void goAfterLogin(Activity activity, LoginBackVo vo, boolean needClose) {
			CommonUtils.logDebug("登录 " + vo.getIs_newuser());

			GxtCacheHelper.saveLoginInfo(vo);
			new SystemOnlineChecker().checkOnline(activity);

			CommonUtils.hideKeyboard(activity);

			// The push alias is the phone number; the callback ignores the result, so a failed
			// alias registration does not affect the login flow.
			if (CommonUtils.isNotEmptyStr(vo.getCustomer_phone())) {
				JPushInterface.setAlias(activity.getApplicationContext(), vo.getCustomer_phone(),
						new TagAliasCallback() {

							@Override
							public void gotResult(int code, String alias, Set<String> tags) {
							}
						});
			}

			// 登录成功状态改变通知
			EventBus.getDefault().post("LoginStatusChange");

			String userName = vo.getCustomer_name();
			String birthday = vo.getCustomer_birthday();
			String gender = vo.getCustomer_gender();

			// Routing order: a missing or placeholder name goes to avatar and nickname setup; a
			// complete profile (name, gender, birthday) goes home or just closes; otherwise a
			// missing birthday or gender goes to the birthday and gender screen.
			if (CommonUtils.isEmptyStr(userName) || userName.equals("请填写") || userName.isEmpty()) {
				// 跳转到添加用户图像，和昵称的页面
				activity.startActivity(new Intent(activity, RegisterPicActivity.class));
				activity.finish();
			} else {
				if (CommonUtils.isNotEmptyStr(userName) && CommonUtils.isNotEmptyStr(gender) && CommonUtils.isNotEmptyStr(birthday)) {
					// 获取BookVersion
					BookVersionUtils.fetchBookVersion(activity);

					// Without needClose the screen only finishes, returning to whatever activity
					// lies below it.
					if (needClose) {
						Intent intent = new Intent(activity, HomeActivity.class);
						intent.putExtra("tohome", "tohome");
						activity.startActivity(intent);
					}

					activity.finish();
					return;
				}

				if (CommonUtils.isEmptyStr(birthday) || CommonUtils.isEmptyStr(gender)) {
					// 重新注册性别、和生日等信息
					activity.startActivity(new Intent(activity, RegisterBirthDayActivity.class));
					activity.finish();
				}
			}

		}

	/**
	 * 启动此界面
	 *
	 * @param needClose 不为 null 时作为 needclose 参数传入
	 */
	public static void start(Context context, String phone, Boolean needClose) {
		Intent i = new Intent(context, PwdLoginActivity.class);
		// Extras are added only when present, so a null needClose leaves the extra out and
		// initLayout falls back to false.
		if (CommonUtils.isNotEmptyStr(phone)) {
			i.putExtra(IGxtConstants.IntentTypeName.phone.name(), phone);
		}
		if (needClose != null) {
			i.putExtra(IGxtConstants.IntentTypeName.needclose.name(), needClose);
		}
		context.startActivity(i);
	}

	@Override
	public void onAfterNet(String newworkCode, Response response, NetErrorBean errorBean, Object extra) {
		try {
			// A network error only shows its message; the screen stays open and no login state is
			// saved.
			if (errorBean != null) {
				CommonUtils.showToast(errorBean.msg);
				return;
			} else {
				Ans4PhoneLoginBean b = (Ans4PhoneLoginBean) response;
				if (b != null && b.getRlt_data() != null) {
					// This static flag makes onResume here, and presumably in FastLoginActivity,
					// finish the screen when it comes back to the front after the post-login
					// navigation.
					FastLoginActivity.finishOnResume=true;
					goAfterLogin(getThis(), b.getRlt_data(), needClose);
				}
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	@Override
	public void onTextChange(String text) {
		// The text argument is ignored; both fields are re-read on every change. Only the button
		// background changes, and the button stays clickable either way.
		if(StringUtil.isNotBlank(binding.editLoginPwd.editText.getText().toString())&&StringUtil.isNotBlank(binding.editLoginPhone.editText.getText().toString())){
			binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_sub_style_shape);
		}else {
			binding.loginit.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
		}
	}


	@Override
	public void initHandler(Message msg) {
		switch (msg.what) {
			case COUNTDOWN_MSG:
				sendVerifyCode();
				break;
		}
	}


	/**
	 * 向后台发送获取验证码的请求
	 */
	public final void sendVerifyCode() {
		try {
			JSONObject object = new JSONObject();
			if (smsType == 1) {
				object.put("sms_type", "2");
			}
			// The Editable is put as-is rather than converted to a String.
			object.put("customer_phone", binding.editLoginPhone.editText.getText());
			object.put("send_type", "4");
			object.put("version", AppConfig.getServerUrl());
			object.put("os_type", DeviceUtils.getDeviceType());
			object.put("is_encrypt", "1");

			// The replace chain unwraps nested JSON that had been serialized as quoted strings and
			// strips every backslash, such as the escapes org.json puts before '/', so the body is
			// sent as raw JSON.
			HttpRequestHelper.sendEncryptedPost("user/sendcode.json",
					object.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "")
							.replace("}\"", "}"), 
					new PostResultListener<Object>() {

						@Override
						public void onFailure(String msg) {
							PwdLoginActivity.this.hideProgressBar();
						}

						@Override
						public void postFileResult(Object result, String absPath, String position) {
							try {

								JSONObject object = (JSONObject) result;
								// A missing rlt_code throws JSONException, which is caught below
								// to log the error and hide the progress bar.
								object.getString("rlt_code");

								PwdLoginActivity.this.hideProgressBar();

								// When handleResult returns false, processing stops here; the
								// progress bar was already hidden just above.
								if (!HttpRequestHelper.handleResult(getThis(), result)) {
									return;
								}

								if (smsType != 1) {
									Toast.makeText(getApplicationContext(), "我们已发送一条验证短信到您的手机,请注意查收", Toast.LENGTH_SHORT)
											.show();
								}

							} catch (JSONException e) {
								ErrorLogger.log(e);
								PwdLoginActivity.this.hideProgressBar();
							}
						}
					}, null, 10000);
		} catch (Exception e) {
			PwdLoginActivity.this.hideProgressBar();
		}
	}

	/**
	 * doInBackground returns at once, so this task only serves to run onPostExecute on the UI
	 * thread. The countdown starts there before the server has replied, whatever the request's
	 * outcome.
	 */
	public class SendCodeTask extends AsyncTask<Integer, Integer, Integer> {

		public String pendingPhone;

		@Override
		public Integer doInBackground(Integer... params) {
			return 1;
		}

		@Override
		public void onPostExecute(Integer result) {
			binding.txt3.setEnabled(false);
			// The previous task is cancelled so that a second tap does not leave two tasks both
			// decrementing countdown.
			if (countdownTask != null) {
				countdownTask.cancel();
			}
			countdownTask = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Starting from 60, the first tick shows (60秒)重新发送 and the sixtieth
							// shows (1秒). The sixty-first tick, at 0, re-enables txt3 and cancels
							// the task.
							if (countdown <= 0) {
								binding.txt3.setEnabled(true);
								binding.txt3.setText("获取验证码");
								countdownTask.cancel();
							} else {
								binding.txt3.setText("(" + countdown + "秒)重新发送");
							}
							countdown--;
						}
					});
				}
			};
			// The reset happens before scheduling because the delay is 0 and the first tick may
			// run immediately.
			countdown = 60;
			timer.schedule(countdownTask, 0, 1000);
			// The request is sent through the handler message, not directly, so it runs from
			// initHandler after the countdown has started.
			sendMsg(COUNTDOWN_MSG);

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Either static flag set elsewhere closes this screen when it returns to the front,
		// instead of showing the form again.
		if(FastLoginActivity.finishOnResume || FastLoginActivity.returnFlag) {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling the Timer stops the countdown ticks so that runOnUiThread does not update the
		// binding after destruction.
		timer.cancel();
		super.onDestroy();
	}
}
