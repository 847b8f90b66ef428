/*
 * Opens MapLocationActivity at the detail screen's current site, after parsing the site's text
 * coordinates into doubles.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galredex.pbook.activity.MapLocationActivity;

/**
 * The location icon: shows the site on the map (MapLocationActivity, extras latitude/longitude).
 */
public class LocationClickListener implements View.OnClickListener {
	private final KinderGartenTransferDetails activity;

	public LocationClickListener(KinderGartenTransferDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MapLocationActivity.class);
		// A null or non-numeric latitude or longitude makes parseDouble throw. The catch shows a
		// toast and returns before startActivity, so the map opens only with both coordinates.
		try {
			Bundle bundle = new Bundle();
			bundle.putDouble("latitude", Double.parseDouble(activity.site.getSite_latitude()));
			bundle.putDouble("longitude", Double.parseDouble(activity.site.getSite_longitude()));
			intent.putExtras(bundle);
		} catch (Exception e) {
			activity.showToast("获取自提点坐标失败");
			return;
		}
		activity.startActivity(intent);
	}
}
