/*
 * Lets a signed-in user set a new password, optionally proving the current one, and posts the
 * change to the server. A click on the finish button validates the fields, fixes a
 * minute-precision timestamp and sends MSG_FETCH_SECRET. initHandler turns that into
 * MSG_SUBMIT_PWD through sendSubmitMsg, and MSG_SUBMIT_PWD runs submitChangePwd. The timestamp is
 * shared state: one value salts the old-password hash and the secret key, and is also posted as
 * its own field. SecretCallback can fill the secret field from a server reply and then queue the
 * same submit message; without a secret the request leaves that block out.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.widget.WithClearEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.CryptoUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ChangePwdSetActivity extends BaseActivity{
	public LoginBackVo loginInfo;
	public TextView confirmButton;
	public WithClearEditText oldPwdEdit; //当前密码
	public WithClearEditText newPwdEdit; //新密码
	public WithClearEditText confirmPwdEdit; //确认密码
	/**
	 * Seconds since the epoch, truncated to the minute by systemTimes; it is set on each valid
	 * finish click before any hash is computed.
	 */
	public long timestamp;
	/**
	 * Stays null unless SecretCallback stores a parsed reply; submitChangePwd adds the secret
	 * block only when it is non-null.
	 */
	public Secret secret;
	/**
	 * Cleared by initViews when the cached login info has has_pwd "0"; the current-password field
	 * is then hidden, not validated and not sent.
	 */
	public boolean needOldPwd=true;
	public static final int MSG_SUBMIT_PWD=0;
	public static final int MSG_FETCH_SECRET=1;

	/**
	 * Current local time with seconds; systemTimes later parses it with a pattern that has no
	 * seconds part.
	 */
	public static String getNewTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return sdf.format(date);
	}
	@Override
	public void bindClickView(int id) {
		if(id == R.id.btn_finish){
			if(validateInput()){
				String newTime = getNewTime();
				// The timestamp is fixed here, before the message chain starts, so every hash in
				// submitChangePwd shares one value.
				timestamp=systemTimes(newTime);
				sendMsg(MSG_FETCH_SECRET);
			}
		}
	}
	
	/**
	 * Fields count as empty when their text is null or blank after trimming. The current password
	 * is checked only when needOldPwd is set. The match test compares trimmed text, and
	 * submitChangePwd hashes the trimmed new password, as registration and login trim it.
	 */
	public boolean validateInput(){
		if(needOldPwd){
			boolean bool=
				!(null==oldPwdEdit.editText.getText() ||oldPwdEdit.editText.getText().toString().trim().length()==0);
			if(!bool){
				Toast.makeText(this, "请输入当前密码" , Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		
		if(null==confirmPwdEdit.editText.getText() || confirmPwdEdit.editText.getText().toString().trim().length()==0){
			Toast.makeText(this, "请输入密码" , Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if(null==newPwdEdit.editText.getText() || newPwdEdit.editText.getText().toString().trim().length()==0){
			Toast.makeText(this, "请输入确认密码" , Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if(!newPwdEdit.editText.getText().toString().trim().equals(confirmPwdEdit.editText.getText().toString().trim())){
			Toast.makeText(this, "两次输入的密码不一致，请再次尝试" , Toast.LENGTH_SHORT).show();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Only MSG_FETCH_SECRET does anything: it queues MSG_SUBMIT_PWD, so submitting goes ahead with
	 * whatever secret is already stored, possibly none.
	 */
	public final void sendSubmitMsg(int type){
		if(type==MSG_FETCH_SECRET){
			try{
				sendMsg(MSG_SUBMIT_PWD);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
	}

	
	@Override
	public void initHandler(Message msg) {
		 switch(msg.what){ 
	        //提交密码
         case MSG_SUBMIT_PWD:  
             submitChangePwd();
         break;
         
         case MSG_FETCH_SECRET:
        	 sendSubmitMsg(MSG_FETCH_SECRET);
        break;
		 }
 
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.change_pwd);
		loginInfo = GxtCacheHelper.getLoginInfo();
		initViews();
	
	}
	public final void initViews() {
		setHead_Name("修改密码");
		setVisibility();
		
		confirmButton = (TextView) findViewById(R.id.btn_finish);
		confirmButton.setOnClickListener(this);
		
		// Missing login info, or any has_pwd other than "0", keeps needOldPwd true.
		if(null!=loginInfo && CommonUtils.isNotEmptyStr(loginInfo.getHas_pwd())
				&& loginInfo.getHas_pwd().equals("0")) {
			needOldPwd=false;
		}
		
		
		oldPwdEdit = (WithClearEditText) findViewById(R.id.edit_surepwd);
		oldPwdEdit.setHint(R.string.change_pwd_oldpwd);
		oldPwdEdit.setPasswordMode();
		
		newPwdEdit = (WithClearEditText) findViewById(R.id.edit_surepwd_again);
		newPwdEdit.setHint(R.string.change_pwd_newpwd);
		newPwdEdit.setPasswordMode();
		
		
		confirmPwdEdit = (WithClearEditText) findViewById(R.id.edit_surepwd_again_again);
		confirmPwdEdit.setHint(R.string.change_pwd_newpwd_again);
		confirmPwdEdit.setPasswordMode();
		
		//隐藏当前密码输入框
		if(!needOldPwd){
			oldPwdEdit.setVisibility(View.GONE);
		}
		
	}
	/**
	 * 提交修改密码
	 */
	public final void submitChangePwd() {
		try{
			JSONObject params = new JSONObject();
            if(secret!=null){
                // secretkey is hash(hash(seed) + timestamp), the same salting used for the old
                // password below.
                String secretkey = CryptoUtil.hash(CryptoUtil.hash(secret.getSeed()) + timestamp);
                JSONObject secretParam = new JSONObject();
                secretParam.put("seed", secret.getSeed());
                secretParam.put("timestamp", "" + timestamp);
                secretParam.put("secretkey", secretkey);
                // The secret object is put as a string; the replace removes every empty key and
                // its colon from that text before it is embedded.
                params.put("secret",secretParam.toString().replace("\"\":",""));
            }
			params.put("customer_phone",GxtCacheHelper.getLoginInfo().getCustomer_phone());
			params.put("customer_id", GxtCacheHelper.getLoginInfo().getCustomer_id());
			params.put("is_encrypt", "1");
			// The old password is hashed, the timestamp is appended and the result is hashed
			// again. It is computed even when needOldPwd is false but sent only when it is true.
			String oldPassword = CryptoUtil.hash(CryptoUtil.hash(oldPwdEdit.editText.getText().toString()) + timestamp);
			String newPassword = CryptoUtil.hash(newPwdEdit.editText.getText().toString().trim());
			params.put("new_password", newPassword);
			params.put("timestamp", timestamp);
			if(needOldPwd){
				params.put("customer_password", oldPassword);
			}else{
				// Without an old password, the request carries need_checkpwd "0" in its place.
				params.put("need_checkpwd", "0");
			}	
			params.put("version", AppConfig.getServerUrl());
			params.put("os_type",DeviceUtils.getDeviceType());
			
			// JSONObject.toString quotes the embedded secret string and escapes its inner quotes.
			// Dropping the quotes around its braces and every backslash turns it into a nested
			// object in the posted text, e.g. "secret":"{\"seed\":...}" becomes
			// "secret":{"seed":...}.
			String json = params.toString().replace("\"{", "{").replace("}\"","}").replace("\\", "").replace("}\"", "}");
			/**网络请求*/
			showProgressBar();

			// The callback hides the progress bar on every path; only a result accepted by
			// HttpRequestHelper.handleResult shows rlt_msg and closes the screen.
			HttpRequestHelper.sendEncryptedPost("/user/initiativechangepwd.json", json,
                    new PostResultListener<Object>() {

                        @Override
                        public void postFileResult(Object result, String request,String code) {
                            try {
                                if(!HttpRequestHelper.handleResult(ChangePwdSetActivity.this, result)){
                                    hideProgressBar();
                                    return;
                                }
                                String rlt_msg = ((JSONObject) result).getString("rlt_msg");
                                toast(rlt_msg);
                                hideProgressBar();
                                finish();
                            }catch (JSONException e){
                                hideProgressBar();
                            }
                            hideProgressBar();
                        }

                        @Override
                        public void onFailure(String msg) {
                            hideProgressBar();
                        }
                    }, null, 10000 );

		}catch(Exception e){
			CommonUtils.logException(e);
		}
	}

	@Override
	public void setHead_Name(String head_name) {
		((TextView) findViewById(R.id.header_text)).setText(head_name);
	}

	@Override
	public void setVisibility() {
		((LinearLayout) findViewById(R.id.header_left))
				.setVisibility(View.VISIBLE);	
	}

	/**
	 * 将时间转换为时间戳
	 */
	@Override
	public long  systemTimes(String times) {
		// The pattern has no seconds, so parse reads only the leading yyyy-MM-dd HH:mm of
		// getNewTime's text and ignores the rest: 10:15:42 gives the epoch seconds of 10:15:00.
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long times2 =0 ;
		try {
			Date date = sdr.parse(times);
			Calendar calendar = Calendar.getInstance();  
	        calendar.setTime(date);  
	        times2 = calendar.getTimeInMillis()/1000;  	
	  
		} catch (ParseException e1) {
			// On a parse failure the method returns 0.
			e1.printStackTrace();
		}
		return times2;
	}
	
	/**
	 * Holds its activity strongly and writes that activity's secret field; type selects what to do
	 * with a successful reply, and only MSG_FETCH_SECRET is handled.
	 */
	public static class SecretCallback implements PostResultListener<Object> {

        private final ChangePwdSetActivity activity;
        private final int type;

        public SecretCallback(ChangePwdSetActivity activity, int type){
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void postFileResult(Object obj, String filePath,String code) {
            try {
                String rlt_code=((JSONObject) obj).getString("rlt_code");
                // Only rlt_code "00" counts as success; any other code hides the progress bar and
                // stops.
                if(null==rlt_code || !rlt_code.equals("00")){
                    activity.hideProgressBar();
                    return;
                }
                String rlt_data=((JSONObject) obj).getString("rlt_data");
                if(type==MSG_FETCH_SECRET){
                    // The parsed Secret is stored before MSG_SUBMIT_PWD is queued, so
                    // submitChangePwd sees it.
                    activity.secret=(Secret) JsonUtil.fromJson(rlt_data, new TypeToken<Secret>(){}.getType());
                    activity.sendMsg(MSG_SUBMIT_PWD);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String s) {
        }
    }
	
}
