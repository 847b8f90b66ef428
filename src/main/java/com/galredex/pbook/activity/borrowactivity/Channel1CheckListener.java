/*
 * Keeps the screen's payChannel at "1" while the first pay box is checked, and clears it when that
 * box is unchecked.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.widget.CompoundButton;

/**
 * Pay channel 1 (Alipay): checking it chooses it and unchecks the other channel.
 */
public class Channel1CheckListener implements CompoundButton.OnCheckedChangeListener {
	private final BillPayActivity activity;

	public Channel1CheckListener(BillPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Set before box 2 is unchecked, so Channel2CheckListener then finds "1" and leaves it
			// in place.
			activity.payChannel = "1";
			activity.channelCheckBox2.setChecked(false);
		} else if ("1".equals(activity.payChannel)) {
			activity.payChannel = "";
		}
	}
}
