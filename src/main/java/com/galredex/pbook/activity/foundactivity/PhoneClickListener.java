/*
 * Dials the number shown in the detail screen's phone view, read from the view's text rather than
 * from the site data.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The phone icon: opens the dialer on the site's number.
 */
public class PhoneClickListener implements View.OnClickListener {
	private final KinderGartenTransferDetails activity;

	public PhoneClickListener(KinderGartenTransferDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.stationPhone.getText().toString().trim();
		// A blank or whitespace-only number trims to empty and is ignored, so the dialer never
		// opens on a bare "tel:".
		if (phone.isEmpty()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phone));
		activity.startActivity(intent);
	}
}
