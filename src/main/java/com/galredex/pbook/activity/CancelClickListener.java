package com.galredex.pbook.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galredex.pbook.R;

/**
 * The send key of the password field logs in, as the login button does.
 */
public class CancelClickListener implements TextView.OnEditorActionListener {
	public final NewLoginActivity activity;

	public CancelClickListener(NewLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			activity.onClick(activity.findViewById(R.id.btn_login));
			return true;
		}
		return false;
	}
}
