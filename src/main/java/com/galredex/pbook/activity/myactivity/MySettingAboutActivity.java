/*
 * Shows the About screen with the app version, hides the update indicator, and opens the user
 * agreement, privacy or ICP pages from three links. initLayout registers the activity as click
 * listener on those views, and bindClickView maps each view id to its HFXIntent page.
 */
package com.galredex.pbook.activity.myactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.util.HFXIntent;

import app.util2.CommonUtils;

public class MySettingAboutActivity extends BaseActivity {

	@Override
	public void bindClickView(int id) {
		super.bindClickView(id);
		if (id == R.id.tv_protocol) {
			new HFXIntent(this).openUserProtocolPage();
		} else if (id == R.id.tv_policy) {
			new HFXIntent(this).openPrivacyPage();
		} else if (id == R.id.icp) {
			new HFXIntent(this).openIcpPage();
		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.mysetting_about);
		setHead_Name("关于我们");
		setVisibility();
		// The update indicator is hidden and made non-clickable, so this screen never offers an
		// update from it.
		ImageView iv = (ImageView) findViewById(R.id.pic_needupdate);
		iv.setImageResource(R.drawable.about_set_normal);
		iv.setVisibility(View.INVISIBLE);
		iv.setClickable(false);
		TextView version = findViewById(R.id.version_name);
		version.setText("version " + CommonUtils.systemInfo.getVersionName());
		findViewById(R.id.tv_protocol).setOnClickListener(this);
		findViewById(R.id.tv_policy).setOnClickListener(this);
		findViewById(R.id.icp).setOnClickListener(this);
	}
}
