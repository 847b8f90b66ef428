package com.galredex.pbook.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.activity.foundactivity.bean.Areainfo;
import com.galredex.pbook.tools.UserSession;

/**
 * The city of the city list: it becomes the user's city (UserSession) and the screen closes.
 */
public class CityClickListener implements View.OnClickListener {
	private final SelectCityActivity activity;

	public CityClickListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Areainfo area = new Areainfo();
		area.setShort_name(((TextView) v).getText().toString());
		UserSession.saveCity(area);
		activity.finish();
	}
}
