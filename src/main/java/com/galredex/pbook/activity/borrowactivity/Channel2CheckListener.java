/*
 * Keeps the screen's payChannel at "2" while the second pay box is checked, and clears it when
 * that box is unchecked.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.widget.CompoundButton;

/**
 * Pay channel 2 (WeChat): checking it chooses it and unchecks the other channel.
 */
public class Channel2CheckListener implements CompoundButton.OnCheckedChangeListener {
	private final BillPayActivity activity;

	public Channel2CheckListener(BillPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Set before box 1 is unchecked, so Channel1CheckListener then finds "2" and leaves it
			// in place.
			activity.payChannel = "2";
			activity.channelCheckBox1.setChecked(false);
		} else if ("2".equals(activity.payChannel)) {
			activity.payChannel = "";
		}
	}
}
