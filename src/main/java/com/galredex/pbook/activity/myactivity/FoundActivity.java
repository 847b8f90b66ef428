/*
 * Shows a FragmentRadio under the activity's own header, with a back control that closes the
 * screen.
 */
package com.galredex.pbook.activity.myactivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.fragment.fragmentradio.FragmentRadio;

/**
 * 发现电台
 * 
 * */
public class FoundActivity extends BaseActivity {

	public LinearLayout headerLeft;// 退回

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_found);
		// The status-bar view is adjusted only after setContentView, because findViewById needs
		// the inflated layout.
		statusBarView(findViewById(R.id.bar));// 适配沉浸式状态栏

		headerLeft = (LinearLayout) findViewById(R.id.header_left);
		// 点击退回
		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Every call places a new FragmentRadio into R.id.rl, replacing whatever fragment is
		// already in that container.
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		FragmentRadio fragment = new FragmentRadio();
		ft.replace(R.id.rl, fragment);
		// commit only schedules the transaction, so the fragment attaches after initLayout
		// returns.
		ft.commit();

	}

}
