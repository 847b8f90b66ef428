/*
 * A two-choice sex picker. Tapping either row marks its checkbox image, stores "1" or "2" in
 * selectedSex and queues MSG_SAVE. The handler then maps that code to 男 or 女, stores it in the
 * static updatedFields map under "babysex", shows a toast and finishes.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.HashMap;
import java.util.Map;

import app.user.GxtCacheHelper;

public class SignupModSexActivity extends BaseActivity {

	public ImageView radio2;
	public ImageView radio1;
	/**
	 * Stays empty until a row is tapped; the handler writes to the map only for "1" or "2".
	 */
	public String selectedSex = "";
	public LinearLayout layout1;
	public LinearLayout layout2;
	public RadioGroup radiogroup;
	/**
	 * Static, so the chosen value remains after this activity finishes.
	 */
	public static Map<String, String> updatedFields = new HashMap<>();
	public LoginBackVo loginInfo;

	/** 事件 */
	public static final int MSG_SAVE = 1;

	@Override
	public void bindClickView(int id) {
		super.bindClickView(id);
		switch (id) {
			case R.id.layout_man:
				// Checkbox images are swapped by hand, so exactly one row looks selected before
				// the activity saves and closes.
				radio1.setBackgroundResource(R.drawable.ic_checkbox_pressed);
				radio2.setBackgroundResource(R.drawable.ic_checkbox_normal);
				selectedSex = "1";
				sendMsg(MSG_SAVE);
				break;

			case R.id.layout_women:
				radio2.setBackgroundResource(R.drawable.ic_checkbox_pressed);
				radio1.setBackgroundResource(R.drawable.ic_checkbox_normal);
				selectedSex = "2";
				sendMsg(MSG_SAVE);
				break;
		}
	}

	@Override
	public void initHandler(Message paramMessage) {
		switch (paramMessage.what) {
			case MSG_SAVE:
				if (selectedSex.equals("1")) {
					updatedFields.put("babysex", "男");
				}

				if (selectedSex.equals("2")) {
					updatedFields.put("babysex", "女");
				}
				Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_sex_mod);
		setHead_Name("性别");
		setVisibility();
		layout1 = (LinearLayout) this.findViewById(R.id.layout_man);
		layout2 = (LinearLayout) this.findViewById(R.id.layout_women);
		radio1 = (ImageView) this.findViewById(R.id.radio_man);
		radio2 = (ImageView) this.findViewById(R.id.radio_woman);
		loginInfo = GxtCacheHelper.getLoginInfo();
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
	}
}
