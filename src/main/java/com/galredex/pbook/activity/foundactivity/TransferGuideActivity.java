/*
 * Shows the pickup-site guide page, titled for kindergartens when the intent's "title" extra is
 * "TYPE_KINDERGARTEN"; it handles no messages.
 */
package com.galredex.pbook.activity.foundactivity;

import android.os.Message;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;

public class TransferGuideActivity extends BaseActivity {

	@Override
	public void initContentView() {
		setContentView(R.layout.transferguidepage);
		// The intent must carry a "title" extra.
		if (TransferGuideActivity.this.getIntent().getStringExtra("title").equals("TYPE_KINDERGARTEN")) {
			setHeaderTitle("幼儿园自提点");
		} else {
			setHeaderTitle("自提点");
		}
		showHeaderLeft();
	}

	@Override
	public void handleMessage(Message msg) {

	}
}
