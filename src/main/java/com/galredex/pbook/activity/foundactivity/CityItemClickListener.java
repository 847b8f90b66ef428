package com.galredex.pbook.activity.foundactivity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.bean.Sub;

/**
 * A district of the city dialog: becomes the saved area and the city label, and the tab shown
 * loads its sites again.
 */
public class CityItemClickListener implements AdapterView.OnItemClickListener {
	private final ComTransferActivity activity;
	private final Dialog dialog;

	public CityItemClickListener(ComTransferActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Sub sub = activity.subList.get(position);
		activity.saveArea(sub.getArea_name(), sub.getArea_code());
		activity.cityText.setText(activity.defaultCity + sub.getArea_name());
		dialog.dismiss();
		if (activity.currentTab == ComTransferActivity.TAB_KINDERGARTEN) {
			activity.kindergartenFragment.requestSites();
		} else {
			activity.transferFragment.requestSites();
		}
	}
}
