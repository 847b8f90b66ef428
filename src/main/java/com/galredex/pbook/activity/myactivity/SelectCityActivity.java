/*
 * Shows the city-selection layout and hands taps on the home-city text to CityClickListener.
 * handleMessage is empty, so any message sent to this screen is ignored.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 选城市
 * */
public class SelectCityActivity extends BaseActivity {

	@ViewInject(R.id.text_home_city)
	private TextView cityTextView;

	@Override
	public void initContentView() {
		setContentView(R.layout.selectcity_layout);
		ViewUtils.inject(this);
		cityTextView.setOnClickListener(new CityClickListener(this));
	}
	@Override
	public void handleMessage(Message message) {
		
	}
}
