/*
 * Edits one user field chosen by the "type" intent extra: when type is customer_address it edits
 * the address and zipcode, and for any other type a single-line name. initLayout shows the
 * matching inputs and loads the cached login. Tapping confirm sends MSG_SAVE, and initHandler
 * builds the JSON body from the login's phone and id and sends it encrypted. On a parsed reply the
 * returned login replaces the cached one, AppConfig's shared address and zipcode are cleared, and
 * the screen closes.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ChangeLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * 更新用户信息
 */
public class ChangeInfoActivity extends BaseActivity {

	/**
	 * Sent from bindClickView when confirm is tapped and handled in initHandler.
	 */
	public static final int MSG_SAVE = 1;
	public ChangeLayoutBinding binding;
	/**
	 * Read from the intent in initLayout; it chooses the layout and is also the JSON key of the
	 * edited value. It must be non-null, because equals is called on it.
	 */
	public String type;
	public LoginBackVo loginInfo;

	@Override
	public void initHandler(Message msg) {
		switch (msg.what) {
			case MSG_SAVE:
				JSONObject object = new JSONObject();
				try {
					if (loginInfo == null) {
						hideProgressBar();
						Toast.makeText(ChangeInfoActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
						break;
					}
					String phone = loginInfo.getCustomer_phone();
					object.put("customer_phone", phone);
					String custoemId = loginInfo.getCustomer_id();
					object.put("customer_id", custoemId);
					object.put("is_encrypt", "1");
					// An address sends both the zipcode and address text; any other type sends
					// only the name text under its own key, e.g. "child_name" mapped to the typed
					// nickname.
					if(type.equals("customer_address")){
						object.put("customer_zipcode", binding.zipcodeInput.editText.getText().toString());
						object.put(type, binding.addressInput.editText.getText().toString());
					}else{
						object.put(type, binding.nameInput.editText.getText().toString());
					}
					object.put("version", AppConfig.getVersionName());
					object.put("os_type", DeviceUtils.getDeviceType());

					HttpRequestHelper.sendEncryptedPost(
							"user/changedata.json",
							object.toString(),
							new PostResultListener<Object>(){
								@Override
								public void postFileResult(Object result, String filePath, String message) {
									try {
										hideProgressBar();
										// Stops here when handleResult rejects the reply; the
										// progress bar is already hidden.
										if (!HttpRequestHelper.handleResult(ChangeInfoActivity.this, result)) {
											return;
										}
										JSONObject obj = (JSONObject) result;
										String loginBackData = obj.getString("rlt_data");
										Type type = new TypeToken<LoginBackVo>() {}.getType();
										// loginInfo is replaced by the server's copy. A null parse
										// shows the failure toast, keeps the screen open and keeps loginInfo.
										LoginBackVo backVo = (LoginBackVo) JsonUtil.fromJson(loginBackData, type);
										if (backVo == null) {
											Toast.makeText(ChangeInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
										} else {
											loginInfo = backVo;
											GxtCacheHelper.saveLoginInfo(loginInfo);//保存数据
											Toast.makeText(ChangeInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
											// Runs after any successful change, whatever the type,
											// and only if the shared object exists.
											if(AppConfig.localCourseAddress!=null){
												AppConfig.localCourseAddress.setAddress(null);
												AppConfig.localCourseAddress.setZipcode(null);
											}
											finish();
										}
									}catch (JSONException e) {
										e.printStackTrace();
									}
								}
								@Override
								public void onFailure(String message) {
									hideProgressBar();
								}
							}, null, 10000
					);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				break;
		}
	}

	@Override
	public void bindClickView(int resId) {
		super.bindClickView(resId);
		if (resId == R.id.shuoming) {
			finish();
		} else if (resId == R.id.txt_confirm) {
			binding.addressInput.editText.getText().toString();
			// Saving is refused only when both fields are empty. initLayout fills just the shown
			// field, so in practice this tests that one.
			if ("".equals(binding.addressInput.editText.getText().toString()) && "".equals(binding.nameInput.editText.getText().toString())) {
				Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
			} else {
				sendMsg(MSG_SAVE);
			}
		}
	}

	@Override
	public void initLayout() {
		binding = ChangeLayoutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		titleBarMarginTop(R.id.bar);
		type = getIntent().getStringExtra("type");
		String txt = getIntent().getStringExtra("txt");
		// The address may span several lines, while a name is kept to one line.
		binding.addressInput.editText.setSingleLine(false);
		binding.nameInput.editText.setSingleLine(true);
		if(type .equals("customer_address")){
			binding.titleText.setText("我的地址");
			String zipcode = getIntent().getStringExtra("zipcode");
			binding.zipcodeInput.editText.setText(zipcode);
			binding.zipcodeInput.refresh();
			binding.addressInput.editText.setText(txt);
			binding.addressLayout.setVisibility(View.VISIBLE);
		}else{
			// Any type other than these two keeps the title text from the layout.
			if(type.equals("child_name")){
				binding.titleText.setText("宝宝昵称");
			}
			if(type.equals("customer_name")){
				binding.titleText.setText("昵称");
			}
			binding.nameInput.editText.setText(txt);
			if(StringUtil.isEmpty(txt)){
				if(type.equals("child_name")){
					binding.nameInput.editText.setHint("请填写宝宝昵称");
				}
			}

			binding.nameLayout.setVisibility(View.VISIBLE);
		}
		// This may be null when no login is cached, and the save request is then refused.
		loginInfo = GxtCacheHelper.getLoginInfo();
		binding.backButton.setOnClickListener(this);
		binding.confirmButton.setOnClickListener(this);
	}
}
