/*
 * Lets the user pick a gender and saves it as soon as a row is tapped. bindClickView marks the
 * tapped row's check image, stores "1" for the man row or "2" for the woman row in gender, shows
 * the progress bar and posts MSG_SAVE_SEX through the base class message path. initHandler then
 * builds a JSON body from the cached login and the chosen gender and sends it encrypted to
 * user/changedata.json. If the reply's rlt_data parses to a LoginBackVo, that object replaces the
 * cached login and the screen closes; otherwise the status string picks an error toast.
 */
package com.galredex.pbook.activity.myactivity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;

import app.util2.DeviceUtils;

/**
 * 修改用户性别
 */
public class ModSexActivity extends BaseActivity {
	public LinearLayout layoutMan, layoutWomen;
	public ImageView radioMan, radioWoman;
	public RadioGroup radioGroup;
	public LoginBackVo loginInfo;

	/**
	 * Gender code sent to the server, set only by bindClickView; it stays empty until a row is
	 * tapped.
	 */
	public String gender = "";
	public final static int MSG_SAVE_SEX = 1;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_sex_mod);
		setHead_Name("性别");
		setVisibility();
		layoutMan = (LinearLayout) findViewById(R.id.layout_man);
		layoutWomen = (LinearLayout) findViewById(R.id.layout_women);
		radioMan = (ImageView) findViewById(R.id.radio_man);
		radioWoman = (ImageView) findViewById(R.id.radio_woman);

		// Read once here; initHandler uses it for the customer fields and replaces it after a
		// successful save.
		loginInfo = GxtCacheHelper.getLoginInfo();

		layoutMan.setOnClickListener(this);
		layoutWomen.setOnClickListener(this);
	}

	@Override
	public void bindClickView(int id) {
		super.bindClickView(id);
		// There is no separate confirm step, so tapping the same row twice sends two save
		// requests.
		if (id == R.id.layout_man) {
			radioMan.setBackgroundResource(R.drawable.ic_checkbox_pressed);
			radioWoman.setBackgroundResource(R.drawable.ic_checkbox_normal);
			gender = "1";
			showProgressBar();
			sendMsg(MSG_SAVE_SEX);

		} else if (id == R.id.layout_women) {
			radioWoman.setBackgroundResource(R.drawable.ic_checkbox_pressed);
			radioMan.setBackgroundResource(R.drawable.ic_checkbox_normal);
			gender = "2";
			showProgressBar();
			sendMsg(MSG_SAVE_SEX);
		}
	};

	@Override
	public void initHandler(android.os.Message msg) {
		if (msg.what == MSG_SAVE_SEX) {
			JSONObject jsonobj = new JSONObject();
			try {
				// With no cached login, fixed fallback values are sent in place of the customer
				// phone and id.
				jsonobj.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "15300000000");
				jsonobj.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "2");
				jsonobj.put("customer_gender", gender);
				jsonobj.put("version", AppConfig.getServerUrl());
				jsonobj.put("os_type", DeviceUtils.getDeviceType());
				jsonobj.put("is_encrypt", "1");
				HttpRequestHelper.sendEncryptedPost("user/changedata.json", jsonobj.toString(), new PostResultListener<Object>() {

					@Override
					public void postFileResult(Object result, String net, String success) {
						// Both callbacks hide the progress bar, which pairs with the
						// showProgressBar call in bindClickView.
						hideProgressBar();
						try {
							JSONObject json = (JSONObject) result;
							String rlt_data = json.getString("rlt_data");
							// Success is decided only by whether rlt_data parses to a non-null
							// LoginBackVo, not by the status string.
							LoginBackVo backVo = (LoginBackVo) JsonUtil.fromJson(rlt_data, new TypeToken<LoginBackVo>() {
							}.getType());
							if (backVo != null) {
								loginInfo = backVo;
								GxtCacheHelper.saveLoginInfo(loginInfo);
								Toast.makeText(ModSexActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
								finish();
							} else {
								// success carries a numeric status code; codes other than 1 to 4
								// leave the screen open with no message.
								int netCode = Integer.parseInt(success);
								switch (netCode) {
								case 1:
									Toast.makeText(ModSexActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
									break;
								case 2:
									Toast.makeText(ModSexActivity.this, "手机号码与登录帐号不一致，请先登录", Toast.LENGTH_SHORT).show();
									break;
								case 3:
									Toast.makeText(ModSexActivity.this, "该帐号已存在，修改失败", Toast.LENGTH_SHORT).show();
									break;
								case 4:
									Toast.makeText(ModSexActivity.this, "请正确输入参数", Toast.LENGTH_SHORT).show();
									break;
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String message) {
						hideProgressBar();
					}

				}, null, 10000);
			} catch (JSONException e) {
				e.printStackTrace();
				// Hides the progress bar here too, so a failure while building the body does not
				// leave the screen blocked.
				hideProgressBar();
			}
		}
	};
}
