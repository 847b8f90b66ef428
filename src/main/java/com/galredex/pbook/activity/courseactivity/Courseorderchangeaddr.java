/*
 * Edits a delivery address. The screen is prefilled from the name, phone, zipcode and address
 * extras, and a tap on the save text runs SaveAddressClickListener. submitChanges sends the
 * current field values, with the logged-in customer's phone and id, to user/changedata.json, and
 * ChangeDataCallback receives the answer.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import app.util2.StringUtil;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class Courseorderchangeaddr extends BaseActivity {
    /*收货人姓名*/
	private String recipientName;
	@ViewInject(R.id.name)
	WithClearEditTextwithnoborder nameInput;
	
	@ViewInject(R.id.phone)
	WithClearEditTextwithnoborder phoneInput;
	
	@ViewInject(R.id.zipcode)
	WithClearEditTextwithnoborder zipcodeInput;
	
	@ViewInject(R.id.address)
	WithClearEditTextwithnoborder addressInput;
	
	private String phone;
	private String zipcode;
	private String address;
	
	
	@ViewInject(R.id.right_info)
	TextView saveText;
	
	
	@Override
	public void initContentView() {
		setContentView(R.layout.courseorderchangeaddr_layout);
		ViewUtils.inject(this);
		// Each extra is shown as it is, or as empty text when StringUtil.isEmpty holds for it.
		Intent intent=getIntent();
		recipientName=intent.getStringExtra("name");
		phone=intent.getStringExtra("phone");
		zipcode=intent.getStringExtra("zipcode");
		address=intent.getStringExtra("address");
		
		// Each field shows its label as a hint while empty.
		nameInput.editText.setText(StringUtil.isEmpty(recipientName)?
				"":recipientName);
		nameInput.editText.setHint("收货人姓名");
		phoneInput.editText.setText(StringUtil.isEmpty(phone)?
				"":phone);
		phoneInput.editText.setHint("手机号码");
		// The phone and zipcode fields get their own input setup from the widget after their text
		// is set.
		phoneInput.setPhoneInput();
		zipcodeInput.editText.setText(StringUtil.isEmpty(zipcode)?
				"":zipcode);
		zipcodeInput.editText.setHint("邮政编码");
		zipcodeInput.setCodeInput();
		addressInput.editText.setText(StringUtil.isEmpty(address)?
				"":address);
		addressInput.editText.setHint("详细地址");
		saveText.setOnClickListener(new SaveAddressClickListener(this));
	}
	
	public void submitChanges(){
		
		// A login must be present in the session, since its phone and id are read without a check.
		LoginBackVo vo = UserSession.getLoginInfo();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("customer_phone", vo.getCustomer_phone());
			jsonObject.put("customer_id", vo.getCustomer_id());
			// Name, phone, zipcode and address are each sent only when non-empty.
			if (StringUtil.isNotEmpty(nameInput.editText.getText().toString()))
				jsonObject.put("delivery_name", nameInput.editText.getText().toString());
			if (StringUtil.isNotEmpty(phoneInput.editText.getText().toString()))
				jsonObject.put("delivery_phone", phoneInput.editText.getText().toString());
			if (StringUtil.isNotEmpty(zipcodeInput.editText.getText()
					.toString()))
			    jsonObject.put("customer_zipcode", zipcodeInput.editText.getText().toString());
			if (StringUtil.isNotEmpty(addressInput.editText.getText()
					.toString()))
				jsonObject.put("customer_address", addressInput.editText.getText().toString());

			// For example, a blank zipcode with the other fields filled sends no customer_zipcode
			// key at all, rather than an empty string.
			jsonObject.put("version", AppInfo.getVersion());
			jsonObject.put("os_type", AppInfo.osType);

			// Unlike the course order and category requests, this text is posted without the quote
			// and backslash stripping.
			String jsonString = jsonObject.toString();

			HttpRequest2.post(
					"user/changedata.json",
					jsonString, new ChangeDataCallback(this),
					null, 10 * 1000);

		
		} catch (JSONException e) {
			// A JSONException only prints, and no request is sent.
			e.printStackTrace();
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		
	}

}
