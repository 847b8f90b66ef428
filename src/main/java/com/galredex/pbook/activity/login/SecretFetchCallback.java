/*
 * Handles the reply to a secret request for ForgetPasswdNextActivity. On rlt_code "00" it parses
 * rlt_data into a Secret, stores it in the activity and posts the message that runs the matching
 * request. requestType uses the activity's message codes: 0 fills sendSecret and leads to
 * sendCode, 3 fills checkSecret and leads to checkCode.
 */
package com.galredex.pbook.activity.login;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.entity.Secret;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;

public class SecretFetchCallback implements PostResultListener<Object> 
{
	public final int requestType;
	public final ForgetPasswdNextActivity activity;

	public SecretFetchCallback(ForgetPasswdNextActivity forgetpasswdActivity, int type) 
	{
		activity = forgetpasswdActivity;
		this.requestType = type;
	}

	@Override
	public void onFailure(String error) 
	{
	}

	@Override
	public void postFileResult(Object obj, String error, String response) 
	{

		try 
		{
			JSONObject secretObj = (JSONObject) obj;
			String code = secretObj.getString("rlt_code");
			// The code is compared untrimmed; any other value hides the progress bar and shows no
			// message.
			if (code == null || !code.equals("00")) 
			{
				activity.hideProgressBar();
				return;
			}
			else
			{
				
				String data = ((JSONObject) obj).getString("rlt_data");
				if (requestType==0)
				{
					Secret secret = JsonUtil.fromJson(data, new TypeToken<Secret>(){}.getType()) ;
					activity.sendSecret = secret;
					activity.sendMsg(ForgetPasswdNextActivity.MSG_SEND_CODE);
					
				}
				if (requestType==3)
				{
					Secret secret = JsonUtil.fromJson(data, new TypeToken<Secret>(){}.getType()) ;
					activity.checkSecret = secret;
					activity.sendMsg(ForgetPasswdNextActivity.MSG_CHECK_CODE);
				}	
				
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
			activity.hideProgressBar();
		}
	}
}
