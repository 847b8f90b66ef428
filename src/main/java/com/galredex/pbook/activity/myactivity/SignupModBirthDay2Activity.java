/*
 * A bottom-anchored picker for a birth date built from three wheels: years 2005 to the current
 * year, months 1–12, and days 1 to the length of the chosen month. The starting date comes from
 * the "type" extra, or from today when it is absent. initLayout sets those start values before
 * createPickerView positions the wheels. wheelListener keeps the day wheel in step with the chosen
 * month. Confirming writes the date into the static updatedFields map under "babybirth" and closes
 * the activity.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.NumericWheelAdapter;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.WheelView;

import com.galredex.pbook.widget.OnWheelScrollListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.user.GxtCacheHelper;

public class SignupModBirthDay2Activity extends BaseActivity {

	public LinearLayout ll;// 孩子出生日期容器
	public LinearLayout riqili;// 日期选择LinearLayout
	public RelativeLayout riqi_xianshi;// 显示日期
	public TextView birthname;// 生日日期
	public String year;// 生日的年
	public String month;// 生日的月
	public String day;// 生日的日
	/**
	 * Filled only on confirm, in the form "2015年03月08日".
	 */
	public String birthDate = "";// 生日日期
	/**
	 * Set in initLayout and read once by createPickerView to position the wheels.
	 */
	public int birthYear;// 初始的年
	public int birthMonth;// 初始的月
	public int birthDay;// 初始的日

	public TextView qr;// 确定
	public TextView qx;// 取消

	public WheelView year2;
	public WheelView month2;
	public WheelView day2;
	/**
	 * Static, so the saved value outlives this activity instance.
	 */
	public static Map<String, String> updatedFields = new HashMap<>();
	public LoginBackVo loginInfo;

	/** 事件 */
	public static final int MSG_SAVE = 1;

	@Override
	public void bindClickView(int id) {
		super.bindClickView(id);
		switch (id) {
			case R.id.tv_confirm: // 选择时间确定按钮
				// Each wheel index maps back to a value: year index 0 is 2005, and month or day
				// index 0 is 1. Month and day are padded to two digits, so March becomes "03".
				year = "" + (year2.getCurrentItem() + 2005);
				month = (month2.getCurrentItem() + 1) < 10 ? "0"
						+ (month2.getCurrentItem() + 1) : ""
						+ (month2.getCurrentItem() + 1);
				day = (day2.getCurrentItem() + 1) < 10 ? "0"
						+ (day2.getCurrentItem() + 1) : ""
						+ (day2.getCurrentItem() + 1);
				birthDate = year + "年" + month +"月" + day+"日";
				birthname.setText(year + "年" + month +"月" + day +"日");
				sendMsg(MSG_SAVE);
				break;

			case R.id.tv_cancle: // 选择时间取消按钮
				riqili.setVisibility(View.GONE);
				break;
			case R.id.riqi_xianshi: // 显示时间控件
				riqili.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void initHandler(Message paramMessage) {
		switch (paramMessage.what) {
			case MSG_SAVE:
				updatedFields.put("babybirth", birthDate);
				Toast.makeText(getThis(), "修改成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_mod_birthday2);
		setHead_Name("宝贝生日");
		setVisibility();
		loginInfo = GxtCacheHelper.getLoginInfo();
		String oldBirthDay = getIntent().getStringExtra("type");
		Calendar calendar = Calendar.getInstance();
		birthname = (TextView) this.findViewById(R.id.birth_name);

		if (oldBirthDay != null) {
			// Longer strings are read as "2015年03月08日": year from 0–4, month from 5–7, and day
			// from 8 up to the last character, giving 2015, 3, 8. Shorter strings are read as
			// "20150308".
			if (oldBirthDay.length() > 8) {
				birthYear = Integer.parseInt(oldBirthDay.substring(0, 4));
				birthMonth = Integer.parseInt(oldBirthDay.substring(5, 7));
				birthDay = Integer.parseInt(oldBirthDay.substring(8,
						(oldBirthDay.length() - 1)));
				birthname.setText(oldBirthDay);
			} else {
				birthYear = Integer.parseInt(oldBirthDay.substring(0, 4));
				birthMonth = Integer.parseInt(oldBirthDay.substring(4, 6));
				birthDay = Integer.parseInt(oldBirthDay.substring(6,
						oldBirthDay.length()));
				birthname.setText(oldBirthDay);
			}
		} else {
			// 获取系统时间
			birthYear = calendar.get(Calendar.YEAR);
			birthMonth = calendar.get(Calendar.MONTH) + 1;
			birthDay = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// Stretches the window across the screen and pins it to the bottom.
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(wl);
		ll = (LinearLayout) this.findViewById(R.id.ll);
		qr = (TextView) this.findViewById(R.id.tv_confirm);
		qr.setOnClickListener(this);

		// Must run after the birth fields are set above, because the picker is positioned from
		// them.
		ll.addView(createPickerView());

		qx = (TextView) this.findViewById(R.id.tv_cancle);
		qx.setOnClickListener(this);
		riqili = (LinearLayout) this.findViewById(R.id.riqill);
		riqi_xianshi = (RelativeLayout) this.findViewById(R.id.riqi_xianshi);
		riqi_xianshi.setOnClickListener(this);
	}

	public final int textSize = 25;
	public LayoutInflater inflater = null;
	public View pv;// 自定义Picker视图

	/**
	 * 创建自定义的pickerView
	 */
	public final View createPickerView() {
		Calendar calendar = Calendar.getInstance();
		int curYear = calendar.get(Calendar.YEAR);
		int byear = this.birthYear;
		int bmonth = this.birthMonth;
		int bday = this.birthDay;
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pv = inflater.inflate(R.layout.wheel_date_picker, null);
		year2 = (WheelView) pv.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this, 2005, curYear);
		numericWheelAdapter1.setTextSize(textSize);
		numericWheelAdapter1.setLabel("年");
		year2.setViewAdapter(numericWheelAdapter1);
		// Cyclic wheels wrap around, so scrolling past the last year returns to 2005.
		year2.setCyclic(true);
		year2.addScrollingListener(wheelListener);
		month2 = (WheelView) pv.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setTextSize(textSize);
        numericWheelAdapter2.setLabel("月");
        month2.setViewAdapter(numericWheelAdapter2);
        month2.setCyclic(true);
		month2.addScrollingListener(wheelListener);
		day2 = (WheelView) pv.findViewById(R.id.day);
		// The day count is set here from the initial year and month. wheelListener recalculates
		// it when the wheels stop moving.
		updateDayAdapter(byear, bmonth);
		day2.setCyclic(true);
		day2.addScrollingListener(wheelListener);
		year2.setVisibleItems(7);
		month2.setVisibleItems(7);
		day2.setVisibleItems(7);
		// The starting values are turned into indexes with the same offsets used on confirm: byear
		// - 2005, bmonth - 1 and bday - 1.
		year2.setCurrentItem(byear - 2005);
		month2.setCurrentItem(bmonth - 1);
		day2.setCurrentItem(bday - 1);
		return pv;
	}

	public OnWheelScrollListener wheelListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			int y = year2.getCurrentItem() + 2005;
			int m = month2.getCurrentItem() + 1;
			updateDayAdapter(y, m);
			int maxDay = getDaysInMonth(y, m);
			if (day2.getCurrentItem() >= maxDay) {
				day2.setCurrentItem(maxDay - 1);
			}
		}
	};

	// 根据年份和月份设置日的显示内容
	public final void updateDayAdapter(int year, int month) {

		int daymount = getDaysInMonth(year, month);
		// A new adapter is created on each call, so the day list always has exactly daymount
		// entries.
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(this, 1, daymount, "%02d");
		numericWheelAdapter3.setTextSize(textSize);
		numericWheelAdapter3.setLabel("日");
		day2.setViewAdapter(numericWheelAdapter3);
	}

	// 计算某年某月的天数
	public final int getDaysInMonth(int year, int month) {
		int daysInMonth;
		// Every year divisible by 4 counts as a leap year here.
		boolean isLeapYear = (year % 4 == 0);
		switch(month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				daysInMonth = 31; break;
			case 4:
			case 6:
			case 9:
			case 11:
				daysInMonth = 30; break;
			case 2:
				if (isLeapYear) daysInMonth = 29;
				else daysInMonth = 28;
				break;
			default:
				// Any month outside 1–12 gets 30 days.
				daysInMonth = 30;
		}
		return daysInMonth;
	}
}
