/*
 * Runs the second step of password recovery: the user enters an 11-digit phone number, asks for a
 * verification code, types it in and checks it with the server before moving on to
 * ForgetPasswdFinishActivity. Both buttons go through the handler. A click posts a message,
 * initHandler passes it to requestSecret, and requestSecret posts the follow-up message that
 * reaches sendCode or checkCode. Both of those build the same signed JSON body from the phone
 * text, a stored Secret and requestTime, then post it with HttpRequestHelper. A single Timer
 * drives a 60-second resend countdown on the code button, which is also passed to the
 * VoiceCodeTimer when the resend came from it.
 */
package com.galredex.pbook.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.widget.WithClearEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import voice.VoiceCodeTimer;

import app.config.AppConfig;
import toast.ToastUtil;
import app.user.CryptoUtil;
import app.user.HttpRequestHelper;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

public class ForgetPasswdNextActivity extends BaseActivity implements VoiceCodeTimer.VoiceCodeListener
{
	public WithClearEditText codeEdit,phoneEdit;
	public Button checkButton, nextButton;
	/**
	 * Static, so every instance shares it; onResume closes the page and clears it when it is true.
	 */
	public static boolean shouldFinish = false;
	
	public static final int MSG_REQUEST_SEND_SECRET = 0;
	public static final int MSG_SEND_CODE = 1;
	public static final int MSG_CHECK_CODE = 2;
	public static final int MSG_REQUEST_CHECK_SECRET = 3;
	/**
	 * Epoch seconds rounded down to the minute. It is assigned only when the next button is
	 * pressed, and both signed request bodies use it as their timestamp.
	 */
	public long requestTime;
	/**
	 * Null until set; while the matching one is null, its request is sent with no secret field at
	 * all.
	 */
	public Secret sendSecret, checkSecret;
	
	 public VoiceCodeTimer countdownView;
	 public TimerTask countdownTask;
	 /**
	  * Read and decremented on the UI thread by the countdown task, and set back to 60 before each
	  * schedule.
	  */
	 public int  countdownSeconds = 60;
	 public int sendMode = 0; //为1时请求中附带sms_type
	
	 /**
	  * One Timer for the activity's lifetime: each send schedules another task on it, and
	  * onDestroy cancels it.
	  */
	 public Timer timer = new Timer();
	 
	@Override
	public void initLayout()
	{
		setContentView(R.layout.forgetpasswd_check);
		initViews();
		
	}
	@Override
	public void bindClickView(int id)
	{
		switch(id)
		{
			case R.id.btn_next: //下一步
				if (isPhoneValid())
				{ 
					// getNewTime includes seconds, but systemTimes parses only up to minutes, so
					// the value is rounded down: a press at 10:05:37 gives the same number as one
					// at 10:05:00.
					requestTime = systemTimes(getNewTime());
					showProgressBar();
					sendMsg(MSG_REQUEST_CHECK_SECRET);
				}
				
				break;
			case R.id.btn_check: //获取验证码
				if (isPhoneValid())
				{ 
					// Mode 0 marks a send from this button, which shows the toast and adds no
					// sms_type; onResendRequested uses 1 instead.
					this.sendMode = 0;
					new SendCodeTask().execute();
				}
				break;
		}
	}
	
	@Override
	public void initHandler(Message msg)
	{
		int what = msg.what;
		switch(what)
		{
			// Messages chain instead of calling directly: each send or check first passes through
			// requestSecret, which posts the second message of its pair.
			case MSG_REQUEST_SEND_SECRET : //转到发送验证码
				requestSecret(MSG_REQUEST_SEND_SECRET);
				break;
			case MSG_SEND_CODE : //发送验证码
				sendCode();
				break;
			case MSG_CHECK_CODE :
				checkCode();  //校验验证码
				break;
			case MSG_REQUEST_CHECK_SECRET : //转到校验验证码
				requestSecret(MSG_REQUEST_CHECK_SECRET);
				break;
		}
	}
	
	/**
	 * The background step does no work and returns 1, so the real work runs on the UI thread in
	 * onPostExecute: start the countdown, then start the send chain.
	 */
	public class SendCodeTask extends AsyncTask<Integer, Integer, Integer> 
	{	
		public String message;
		@Override
		public Integer doInBackground(Integer... params) 
		{
			return 1;
		}
		
		@Override
		public void onPostExecute(Integer result) 
		{
			if (sendMode!=1) Toast.makeText(getApplicationContext(), "我们已发送一条验证短信到您的手机,请注意查收", Toast.LENGTH_SHORT).show();

			checkButton.setEnabled(false);
			checkButton.setBackgroundResource(R.drawable.daojishi);
			
			// The task runs on the Timer's thread, so each tick hands its view updates to the UI
			// thread. Ticks show 60 down to 1. On the tick that finds 0, about 60 seconds after
			// scheduling, the button is restored and the task cancelled. The decrement still runs
			// on that tick, which leaves the counter at -1.
			countdownTask = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (countdownSeconds <= 0) {
								checkButton.setEnabled(true);
								checkButton.setBackgroundResource(R.drawable.btn_yangzhengma_selector);
								checkButton.setTextColor(Color.parseColor("#454545"));
								checkButton.setText("获取验证码");
								countdownTask.cancel();
							}else {
								checkButton.setText(countdownSeconds + "秒后重试");
								checkButton.setTextColor(Color.rgb(125, 125, 125));
							}
							if (sendMode==1) countdownView.showCountdown(countdownSeconds);
							countdownSeconds--;
						}
					});
				}
			};
			// The reset has to come before scheduling, because the first tick runs at once (delay
			// 0) and reads the field at that moment.
			countdownSeconds = 60;
			timer.schedule(countdownTask, 0, 1000);
			showProgressBar();
			// The request is posted only after the countdown has started, so the button stays
			// disabled even if sending then fails.
			sendMsg(MSG_REQUEST_SEND_SECRET);
		}
	}
	
	 @Override
	 public boolean canResend() {
		 return isPhoneValid();
	 }
		
	 @Override
	 public void onResendRequested() {
		 if (isPhoneValid())
		 { 
			 this.sendMode = 1;
			 new SendCodeTask().execute();
		 }
	 }
		
	 @Override
	 public View onFindViewById(int id) {
		 return findViewById(id);
	 }
	 
	 @Override
	 public Activity onGetContext() {
		 return this;
	 }
	 
	 /**
	  * Gives the VoiceCodeTimer the live value that the countdown task decrements.
	  */
	 @Override
	 public int getCountdownSeconds() {
		 return countdownSeconds;
	 }
	 
	 @Override
	 public void onDestroy() {
		 // Cancelling the Timer discards its scheduled ticks, so the countdown task stops firing
		 // once the activity is destroyed.
		 timer.cancel();
		 super.onDestroy();
	 }
	 
	
	/**
	 * init UI展现
	 */
	public final void initViews()
	{
		this.setHead_Name("忘记密码");
		setVisibility();
		checkButton = (Button) this.findViewById(R.id.btn_check);
		checkButton.setOnClickListener(this);
		phoneEdit = (WithClearEditText) this.findViewById(R.id.edit_login_phone);
		phoneEdit.setHint(R.string.forget_phone_tip);
		phoneEdit.setPhoneMode();
		codeEdit = (WithClearEditText) this.findViewById(R.id.edit_login_check);
		codeEdit.setHint(R.string.forget_password_tip);
		codeEdit.setCodeMode();
		nextButton = (Button) this.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(this);
		
		countdownView = new VoiceCodeTimer(this);
		countdownView.init();
	}

	/**
	 *时间戳
	 * @param sdate
	 * @return
	 */
	@Override
	public long systemTimes(String sdate) 
	{
	    long signTime = 0;        
	    // The pattern has no seconds field. parse reads from the start of the text and ignores the
	    // trailing ":ss", so the result is the start of the minute in epoch seconds. A parse
	    // failure leaves 0 as the result.
	    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	    try 
	    {
	        Date signDate = df.parse(sdate);
	        Calendar calendar = Calendar.getInstance();
	        calendar.setTime(signDate);
	        //转换为秒
	        signTime = calendar.getTimeInMillis() / 1000;
	    } 
	    catch (ParseException e) 
        {
	        e.printStackTrace();
	    }
	    return signTime;
	}
	
	/**
	 * 获取当前时间字符串
	 * @return
	 */
	public static String getNewTime()
	{
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sDateFormat.format(new java.util.Date());
	}
	
	/**
	 * 根据请求类型转到发送或校验验证码
	 * @param n
	 */
	public final void requestSecret(int n) 
	{
		try {
			// Only 0 and 3 do anything; any other value fails both tests and posts nothing.
			if (n==MSG_REQUEST_SEND_SECRET)
			{
				sendMsg(MSG_SEND_CODE);
			}
			if (n==MSG_REQUEST_CHECK_SECRET)
			{
				sendMsg(MSG_CHECK_CODE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 发送验证码到服务器
	 */
	public final void sendCode() 
	{
		try 
		{
			JSONObject args = new JSONObject();
			if (sendSecret!=null){
			String seed = CryptoUtil.hash(sendSecret.getSeed()); //规则：seed哈希后拼接timestamp再哈希
			String finalKey = CryptoUtil.hash(seed + requestTime);
			JSONObject secret = new JSONObject();
			secret.put("seed", sendSecret.getSeed());
			secret.put("timestamp", "" + requestTime);
			secret.put("secretkey", finalKey);
			// The secret is stored here as a string of JSON; the replacements on args below turn
			// it back into a nested object.
			args.put("secret", secret.toString().replace("\"\":", ""));
			}
			
			args.put("is_encrypt", "1");
			args.put("customer_phone", phoneEdit.editText.getText().toString().trim());
			args.put("send_type", "2"); 
			if (sendMode==1) args.put("sms_type", "2");
			args.put("version", AppConfig.getServerUrl()); //服务端接口版本
			args.put("os_type", DeviceUtils.getDeviceType());

			// args.toString() writes the secret as a quoted string with escaped quotes. Removing
			// the quote before "{" and after "}", and every backslash, unwraps it into a nested
			// object. Dropping all backslashes also strips any other escape in the values.
			String param = args.toString()
					.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");

			PostResultListener<Object> callback = new PostResultListener<Object>() {

				@Override
				public void onFailure(String error) {
					ToastUtil.show(ForgetPasswdNextActivity.this,"发送失败，请稍后尝试");
					hideProgressBar();
				}

				@Override
				public void postFileResult(Object obj, String error, String response) {
					try {
						hideProgressBar();
						JSONObject session = (JSONObject) obj;
						String rlt_code = session.getString("rlt_code");
						if (rlt_code == null) {
							Toast.makeText(getApplicationContext(), "验证码发送失败，请再次尝试下，亲~",
								Toast.LENGTH_SHORT).show();
							return;
						}
						// "00" returns without a message: the countdown is already running and the
						// user now waits for the code.
						if (rlt_code.trim().equals("00")) {
							return;
						}
						// Only "01" has its own message. Every other failure code shows
						// the server's rlt_msg when present, or else the generic text.
						if(rlt_code.trim().equals("01")) {
							Toast.makeText(getApplicationContext(), "没有该手机号的用户，请再次尝试下，亲~", Toast.LENGTH_SHORT).show();
						}else{
							String msg =null;
							if(((JSONObject) obj).has("rlt_msg")){
								msg= ((JSONObject) obj).getString("rlt_msg");
							}
							
							ToastUtil.show(ForgetPasswdNextActivity.this,StringUtil.isNotEmpty(msg)? msg.trim():"发送失败，请稍后尝试");
						}
					} catch (JSONException e) {
						ToastUtil.show(ForgetPasswdNextActivity.this,"发送失败，请稍后尝试");
						hideProgressBar();
					}
				}
			};
		
			HttpRequestHelper.sendEncryptedPost("user/sendcode.json",
					param, callback, null, 10000);

		} 
		catch (Exception e) {
			// Any exception while building the body only hides the progress bar; no request is
			// sent, and the countdown keeps running.
			hideProgressBar();
		}
	}

	/**
	 * 校验验证码是否正确
	 */
	public final void checkCode() 
	{
		try {

			JSONObject args = new JSONObject();
			if (checkSecret!=null)
			{
				String seed = CryptoUtil.hash(checkSecret.getSeed()); //规则：seed哈希后拼接timestamp再哈希
				String finalKey = CryptoUtil.hash(seed + requestTime);
				JSONObject secret = new JSONObject();
				secret.put("seed", checkSecret.getSeed());
				secret.put("timestamp", "" + requestTime);
				secret.put("secretkey", finalKey);
				args.put("secret", secret.toString().replace("\"\":", ""));
			}
			
			args.put("is_encrypt", "1");
			args.put("customer_phone", phoneEdit.editText.getText().toString().trim());
			// The code goes out as the raw editor text, without the trim that is applied to the
			// phone number.
			args.put("check_code", codeEdit.editText.getText());
			args.put("version", AppConfig.getServerUrl()); //服务端接口版本
			args.put("os_type", DeviceUtils.getDeviceType());
			String param = args.toString()
					.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");
			
			PostResultListener<Object> callback = new PostResultListener<Object>() {

				@Override
				public void onFailure(String error) {
					hideProgressBar();
					ToastUtil.show(ForgetPasswdNextActivity.this,"验证码校验失败，请再次尝试下，亲~");
				}

				@Override
				public void postFileResult(Object obj, String error,
						String response) {
					try {
						JSONObject session = (JSONObject) obj;
						String rlt_code = session.getString("rlt_code");
						// Only "00" moves on. The trimmed phone text is passed to the next page
						// as "customer".
						if (rlt_code == null || !rlt_code.trim().equals("00")) {
							Toast.makeText(getApplicationContext(), "验证码校验失败，请再次尝试下，亲~",
									Toast.LENGTH_SHORT).show();
							hideProgressBar();
							return;
						}else{
							hideProgressBar();
							if (rlt_code.trim().equals("00")) {
								Intent in = new Intent(ForgetPasswdNextActivity.this, ForgetPasswdFinishActivity.class);
								in.putExtra("customer", phoneEdit.editText.getText().toString().trim());
								startActivity(in);
							}
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			};
		
			HttpRequestHelper.sendEncryptedPost("user/checkcode.json",
					param, callback, null, 10000);

		} catch (Exception r) {
			
		}
	}
	

	/**
	 * 是否为11位的手机号
	 * 
	 * @return true/false
	 */
	public boolean isPhoneValid() 
	{
		// Each call shows at most one toast, checking for empty input first and wrong length
		// second; both buttons and the resend path call it before sending.
		if (phoneEdit.editText.getText() == null
				|| phoneEdit.editText.getText().toString().trim().length() == 0) 
		{
			Toast.makeText(ForgetPasswdNextActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return false;
		} 
		else 
		{
			// Only the trimmed length is checked, and it must be exactly 11. The trimmed text is
			// what gets sent.
			if (phoneEdit.editText.getText().toString().trim().length() != 11) 
			{
				Toast.makeText(ForgetPasswdNextActivity.this, "手机号必须为11位", Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}

	}
	
	/**
	 * 顶部通栏文字
	 * 
	 * @param text
	 */
	@Override
	public void setHead_Name(String text) 
	{
		TextView name = (TextView) this.findViewById(R.id.header_text);
		name.setText(text);
		name.setClickable(true);
	}

	/**
	 * 设置顶部通栏左侧可见
	 */
	@Override
	public void setVisibility() 
	{
		LinearLayout leftBtn = (LinearLayout) this.findViewById(R.id.header_left);
		leftBtn.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		//标志位为true时关闭本页面并重置标志位
		if(ForgetPasswdNextActivity.shouldFinish)  
		{
			ForgetPasswdNextActivity.shouldFinish=false;
			ForgetPasswdNextActivity.this.finish(); 
		}
	}
	
}
