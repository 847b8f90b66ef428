/*
 * After an edit to the child-name field, resets KinderGartenTransferDetails' shared
 * defaultSelected flag and select button, so that SelectClickListener's guard lets a new submit
 * through.
 */
package com.galredex.pbook.activity.foundactivity;

import android.text.Editable;
import android.text.TextWatcher;

import com.galredex.pbook.R;

/**
 * A changed child name has to be confirmed again: the button goes back to "confirm".
 */
public class NameTextWatcher implements TextWatcher {
	private final KinderGartenTransferDetails activity;

	public NameTextWatcher(KinderGartenTransferDetails activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The null check covers edits made before the button is assigned. Once reset,
		// defaultSelected stays false, so further keystrokes change nothing.
		if (activity.defaultSelected && activity.selectButton != null) {
			activity.selectButton.setBackgroundResource(R.color.register_login);
			activity.selectButton.setText(R.string.transfer_select_confirm);
			activity.defaultSelected = false;
		}
	}
}
