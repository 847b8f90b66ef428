/*
 * Lets the user pick a child's birthday on three wheels and posts it to the server as yyyyMMdd
 * text. initLayout parses the starting date from the "type" extra, or falls back to today. It
 * builds the picker once and anchors the window at the bottom. The year and month wheels share
 * scrollListener, which rebuilds the day wheel through updateDayWheel so its range follows
 * getDaysInMonth. Confirming reads all three wheels, shows and stores the date, and queues
 * MSG_SUBMIT. Its handler sends the change and, when the reply carries a login record, caches it
 * as the new login info.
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

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.NumericWheelAdapter;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.WheelView;

import com.galredex.pbook.widget.OnWheelScrollListener;

import java.util.Calendar;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.JsonUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.DeviceUtils;

/**
 * 修改宝贝生日
 */
public class ModBirthDay2Activity extends BaseActivity  {

	// 日期
	public RelativeLayout dateRow;

	public LinearLayout container;
	public TextView confirmButton, cancelButton;// 取消确定按钮
	public TextView birthText;
	public LoginBackVo loginInfo;
	/**
	 * Text size passed to each wheel adapter.
	 */
	public final int textSize = 25;
	public static final int MSG_SUBMIT=0x01;
	/**
	 * Starting date for the wheels, filled only in initLayout; later reads use the wheels' current
	 * items, not these fields.
	 */
	public int selectedYear, selectedMonth, selectedDay;
	/**
	 * birthday holds the compact yyyyMMdd value sent by MSG_SUBMIT; it stays empty until the first
	 * confirm.
	 */
	public String yearText, monthText, dayText, birthday = "";
	public LinearLayout pickerContainer;
	public WheelView yearWheel, monthWheel, dayWheel;
	public LayoutInflater inflater = null;
	public View pickerView;

	// 月份滑动结束后刷新当月天数
	public OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingFinished(WheelView wheel) {// 监听滑动结束
			// Wheel indices are zero-based: year index 0 is 2005, and month index 0 is month 1.
			// Integer.valueOf undoes the zero padding, so index 2 yields month 3.
			String year = yearWheel.getCurrentItem() + 2005 + "";
			String month = "";
			if (monthWheel.getCurrentItem() + 1 < 10) {
				month = "0" + (monthWheel.getCurrentItem() + 1);
			} else {
				month = (monthWheel.getCurrentItem() + 1) + "";
			}
			updateDayWheel(Integer.valueOf(year), Integer.valueOf(month));
		}

		@Override
		public void onScrollingStarted(WheelView wheel) {

		}
	};

	@Override
	public void bindClickView(int id) {
		super.bindClickView(id);
		// The date row opens the picker and cancel hides it; confirm saves without hiding it.
		if (id == R.id.riqi_xianshi) {
			pickerContainer.setVisibility(View.VISIBLE);
		} else if (id == R.id.tv_cancle) {
			pickerContainer.setVisibility(View.GONE);
		} else if (id == R.id.tv_confirm) {// 确定保存
			yearText = "" + (yearWheel.getCurrentItem() + 2005);
			monthText = "";
			dayText = "";
			// Indices become two-digit text: month index 2 gives "03" and day index 11 gives "12";
			// the year is the index plus 2005.
			if (monthWheel.getCurrentItem() + 1 < 10) {
				monthText = "0" + (monthWheel.getCurrentItem() + 1);
			} else {
				monthText = "" + (monthWheel.getCurrentItem() + 1);
			}
			if (dayWheel.getCurrentItem() + 1 < 10) {
				dayText = "0" + (dayWheel.getCurrentItem() + 1);
			} else {
				dayText = "" + (dayWheel.getCurrentItem() + 1);
			}
			// birthday is the year text followed directly by, e.g., "03" and "12"; the label shows
			// the same parts with 年, 月 and 日.
			birthday = yearText + monthText + dayText;
			birthText.setText(yearText + "年" + monthText + "月" + dayText + "日");

			sendMsg(MSG_SUBMIT);
		}
	}

	@Override
	public void initHandler(Message msg) {
		switch (msg.what) {
		case MSG_SUBMIT:
			JSONObject params = new JSONObject();
			try {
				// With no cached login info, fixed fallback phone and id values are sent instead.
				params.put("customer_phone", loginInfo != null ? loginInfo.getCustomer_phone() : "13000000000");
				params.put("customer_id", loginInfo != null ? loginInfo.getCustomer_id() : "2");
				params.put("customer_birthday", birthday);
				params.put("version", AppConfig.getServerUrl());
				params.put("os_type", DeviceUtils.getDeviceType());
				params.put("is_encrypt", "1");
                HttpRequestHelper.sendEncryptedPost("user/changedata.json", params.toString(),
                        new PostResultListener<Object>() {

                            @Override
                            public void postFileResult(Object result, String request,String code) {
                                try {
                                    // rlt_data is read as a LoginBackVo; a parsed record counts as
                                    // success and replaces both the field and the cached login
                                    // info.
                                    hideProgressBar();
                                    String rlt_data=((JSONObject) result).getString("rlt_data");
                                    LoginBackVo newInfo=(LoginBackVo) JsonUtil.fromJson(rlt_data,new TypeToken<LoginBackVo>(){}.getType());
                                    if (null != newInfo) {
                                        loginInfo = newInfo;
                                        GxtCacheHelper.saveLoginInfo(loginInfo);
                                        Toast.makeText(getThis(), "修改成功",Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Without a record, code picks the message: 1 asks the
                                        // user to log in, 2 reports a phone that differs from the
                                        // logged-in account, 3 an existing account, 4 wrong
                                        // parameters. Other codes show nothing.
                                        switch (Integer.parseInt(code)) {
                                            case 1:
                                                Toast.makeText(ModBirthDay2Activity.this, "请先登录",Toast.LENGTH_SHORT).show();
                                                break;
                                            case 2:
                                                Toast.makeText(ModBirthDay2Activity.this, "手机号码与登录帐号不一致，请先登录",Toast.LENGTH_SHORT).show();
                                                break;
                                            case 3:
                                                Toast.makeText(ModBirthDay2Activity.this, "该帐号已存在，修改失败",Toast.LENGTH_SHORT).show();
                                                break;
                                            case 4:
                                                Toast.makeText(ModBirthDay2Activity.this, "请正确输入参数",Toast.LENGTH_SHORT).show();
                                                break;

                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ModBirthDay2Activity.this, "修改失败",Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onFailure(String msg) {
                                hideProgressBar();
                            }
                        },null,10000);
				// This runs right after the request is handed off, not after the reply; the
				// callbacks hide the bar again.
				hideProgressBar();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		break;
		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_mod_birthday2);
		setHead_Name("宝贝生日");
		setVisibility();
		loginInfo = GxtCacheHelper.getLoginInfo();
		String datetime = getIntent().getStringExtra("type");
		final Calendar c = Calendar.getInstance();
		birthText = (TextView) findViewById(R.id.birth_name);
		// Two date shapes are accepted. Text longer than 8 characters is read as four year digits,
		// a separator, two month digits, a separator, then the day up to but not including the
		// last character, as in an 11-character 年月日 label. Otherwise the text is compact yyyyMMdd,
		// read at offsets 0, 4 and 6.
		if (datetime != null) {
			if (datetime.length() > 8) {
				selectedYear = Integer.parseInt(datetime.substring(0, 4));
				selectedMonth = Integer.parseInt(datetime.substring(5, 7));
				selectedDay = Integer.parseInt(datetime.substring(8,
						datetime.length() - 1));
				birthText.setText(datetime);
			} else {
				selectedYear = Integer.parseInt(datetime.substring(0, 4));
				selectedMonth = Integer.parseInt(datetime.substring(4, 6));
				selectedDay = Integer.parseInt(datetime.substring(6,
						datetime.length()));
				birthText.setText(datetime);
			}
		} else {
			selectedYear = c.get(Calendar.YEAR);
			selectedMonth = c.get(Calendar.MONTH) + 1;
			selectedDay = c.get(Calendar.DAY_OF_MONTH);
		}
		// Full-width window pinned to the bottom of the screen.
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		wl.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(wl);
		container = (LinearLayout) findViewById(R.id.ll);
		confirmButton = (TextView) findViewById(R.id.tv_confirm);
		confirmButton.setOnClickListener(this);
		// The picker is built after the starting date is set, because createDatePicker reads those
		// fields for the initial wheel positions.
		container.addView(createDatePicker());
		cancelButton = (TextView) findViewById(R.id.tv_cancle);
		cancelButton.setOnClickListener(this);
		pickerContainer = (LinearLayout) findViewById(R.id.riqill);
		dateRow = (RelativeLayout) findViewById(R.id.riqi_xianshi);
		dateRow.setOnClickListener(this);
	}

	/**
	 * 日期选择器
	 */
	public final View createDatePicker() {
		// The year wheel spans 2005 through the current year, so its index is the year minus 2005.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		int year = selectedYear, month = selectedMonth, day = selectedDay;

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pickerView = inflater.inflate(R.layout.wheel_date_picker, null);
		yearWheel = (WheelView) pickerView.findViewById(R.id.year);// 设置年份
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				this, 2005, currentYear);
		numericWheelAdapter1.setTextSize(textSize);// 设置字体大小
		numericWheelAdapter1.setLabel("年");
		yearWheel.setViewAdapter(numericWheelAdapter1);
		yearWheel.setCyclic(true);// 是否可循环滑动

		monthWheel = (WheelView) pickerView.findViewById(R.id.month);// 设置月份
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this,
				1, 12, "%02d");
		numericWheelAdapter2.setTextSize(textSize);
		numericWheelAdapter2.setLabel("月");
		monthWheel.setViewAdapter(numericWheelAdapter2);
		monthWheel.setCyclic(true);

		monthWheel.addScrollingListener(scrollListener);
		yearWheel.addScrollingListener(scrollListener);

		dayWheel = (WheelView) pickerView.findViewById(R.id.day);// 设置日
		// The day wheel gets its adapter before its current item is set, so its range fits the
		// starting year and month.
		updateDayWheel(year, month);
		dayWheel.setCyclic(true);

		yearWheel.setVisibleItems(7);// 设置显现条目为7条
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);

		// Items are zero-based offsets: year minus 2005, month minus 1, day minus 1.
		yearWheel.setCurrentItem(year - 2005);// 默认显现的条目
		monthWheel.setCurrentItem(month - 1);
		dayWheel.setCurrentItem(day - 1);

		return pickerView;
	}

	/**
	 * Replaces the day adapter with 1 to the month's length, then clamps the selection. With day
	 * 31 chosen (index 30) and a switch to month 4, 30 days give index 29, which is day 30.
	 */
	public final void updateDayWheel(int year, int month) {
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
				this, 1, getDaysInMonth(year, month), "%02d");
		numericWheelAdapter3.setTextSize(textSize);
		numericWheelAdapter3.setLabel("日");
		dayWheel.setViewAdapter(numericWheelAdapter3);
		if (dayWheel.getCurrentItem() >= getDaysInMonth(year, month)) {
			dayWheel.setCurrentItem(getDaysInMonth(year, month) - 1);
		}
	}

	/**
	 * Months 4, 6, 9 and 11 keep the default 30. Month 2 has 29 days when the year is divisible by
	 * 4 and 28 otherwise, with no century rule.
	 */
	public final int getDaysInMonth(int year, int month) {
		int dayNum = 30;
		boolean b = (year % 4 == 0);
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			dayNum = 31;
			break;
		case 2:
			dayNum = b ? 29 : 28;
			break;
		}
		return dayNum;
	}

}
