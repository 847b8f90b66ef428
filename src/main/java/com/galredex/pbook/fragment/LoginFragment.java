/*
 * Login form with a phone field and a password field. On a tap of the login button, the input is
 * validated, a minute-aligned Unix timestamp is computed, and the password is hashed twice with
 * that timestamp. The phone, the hash and the timestamp are stored in package-visible fields, then
 * the wait dialog is shown and STATE_BUSY is sent to a LoginHandler built from this fragment.
 */
package com.galredex.pbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import app.user.CryptoUtil;
import com.galredex.pbook.widget.WithClearEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LoginFragment extends Fragment implements View.OnClickListener {
	private WithClearEditText phoneEdit;
	private WithClearEditText passwordEdit;
	private TextView forgetPwdText;
	private Button loginButton;
	private View rootView;
	String phone;
	String encryptedPassword;
	long timestamp;
	LoginBackVo user;
	Secret secret;
	/**
	 * FragmentMy passes STATE_IDLE as the "toLogin" extra when it opens NewLoginActivity.
	 */
	public static final int STATE_IDLE = 0;
	public static final int STATE_BUSY = 1;
	BaseActivity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.login_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	/**
	 * Views are looked up inside this fragment's own rootView, not through the activity.
	 */
	private void initViews() {
		activity=(BaseActivity) this.getActivity();
		phoneEdit = (WithClearEditText) rootView.findViewById(R.id.edit_login_phone);
		phoneEdit.setHint(R.string.login_phone_tip);
		phoneEdit.setPhoneMode();
		
		passwordEdit = (WithClearEditText) rootView.findViewById(R.id.edit_login_psd);
		passwordEdit.setHint(R.string.login_password_tip);
		passwordEdit.setPasswordMode();
		
		forgetPwdText = (TextView) rootView.findViewById(R.id.forget_pwd_tv);
		forgetPwdText.setOnClickListener(this);
		
		loginButton = (Button) rootView.findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login: 
			if (validateInput()) {
				// currentTimeString yields seconds, but timeToUnixSeconds parses only up to the
				// minutes and ignores the rest. A time of 10:15:42 therefore gives the epoch
				// seconds for 10:15:00, always a multiple of 60.
				timestamp = timeToUnixSeconds(currentTimeString());
				// The phone is stored untrimmed, even though validation measured the trimmed text.
				phone = phoneEdit.editText.getText().toString();
				// CryptoUtil.hash is applied to the password, its result is joined with the
				// timestamp's decimal digits, and the hash is applied again.
				encryptedPassword = CryptoUtil.hash(CryptoUtil.hash(passwordEdit.editText.getText().
						toString()) + timestamp);
					
				activity.showWaitDialog();
				// All three fields are assigned before the message is sent, so the handler reads
				// complete values.
				handler.sendEmptyMessage(STATE_BUSY);
			}
			break;
		}

	}

	/**
	 * 验证输入
	 */
	public boolean validateInput() {
		//手机号不能为空
		if (phoneEdit.editText.getText() == null || phoneEdit.editText.getText().toString().
				trim().length() == 0) {
			Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
			return false;
		}
		//手机号只能为11位
		if (phoneEdit.editText.getText().toString().trim().length() != 11) {
			// The length is counted after trimming, so surrounding spaces do not count toward the
			// 11 characters.
			Toast.makeText(getActivity(), "手机号必须为11位", Toast.LENGTH_SHORT).show();
			return false;
		}
		//密码不能为空
		if (passwordEdit.editText.getText() == null || passwordEdit.editText.getText().toString().
				trim().length() == 0) {
			Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Reached only when the phone is 11 characters after trimming and the password is
		// non-blank. The checks run in order, and only the first failure shows a toast.
		return true;
	}
	
	Handler handler=new LoginHandler(this);
	
	public static String currentTimeString() {
		// The time is formatted in the device's default time zone and locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentDate = new Date();
		return sdf.format(currentDate);
	}

	public long timeToUnixSeconds(String timeString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date;
		// Stays 0 if parsing throws, so a bad string yields a timestamp of 0.
		long seconds = 0;
		try {
			date = sdf.parse(timeString);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// The Calendar holds the parsed Date unchanged, and dividing its milliseconds by 1000
			// gives whole seconds since the epoch.
			seconds = c.getTimeInMillis() / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return seconds;
	}
}
