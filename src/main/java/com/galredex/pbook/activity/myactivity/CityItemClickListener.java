/*
 * Runs when the user confirms the notice. The city is saved to UserSession and also written
 * straight into the open screen's cityName, so the screen and later session reads agree without a
 * reload.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;

import com.galredex.pbook.activity.foundactivity.bean.Areainfo;
import com.galredex.pbook.tools.UserSession;

/**
 * Confirms the notice that borrowing serves Changzhou only: Changzhou becomes the user's city.
 */
public class CityItemClickListener implements DialogInterface.OnClickListener {
	private final BorrowBookActivity activity;

	public CityItemClickListener(BorrowBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Areainfo area = new Areainfo();
		area.setShort_name("常州");
		UserSession.saveCity(area);
		activity.cityName = "常州";
		dialog.dismiss();
	}
}
