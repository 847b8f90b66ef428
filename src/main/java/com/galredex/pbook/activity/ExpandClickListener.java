package com.galredex.pbook.activity;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.galredex.pbook.ApplicationController;

/**
 * The "my location" button of the map: the map moves to the last location fix, when there is one.
 */
public class ExpandClickListener implements View.OnClickListener {
	public final MapLocationActivity activity;

	public ExpandClickListener(MapLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BDLocation location = ApplicationController.getLocation();
		if (location == null) {
			return;
		}
		activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
				new LatLng(location.getLatitude(), location.getLongitude())));
	}
}
