/*
 * Shows a user's activities in two tabs, sign-ups and collections, each displayed by placing a
 * fragment in `login_content`. `initViews` reads the starting tab from the "toLogin" intent extra,
 * styles the two buttons, and shows that tab. `onViewClick` switches tabs only when the clicked
 * tab is not the current one: it restyles both buttons, replaces the fragment, and then passes the
 * click to the base class. `currentTab` records which tab is shown and is the guard against
 * rebuilding the same tab.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.widget.Button;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.fragment.FragmentSignupquery;
import com.galredex.pbook.fragment.FragmentStorequery;

/**
 * 我的活动
 */
public class MyActivity extends BaseActivity {

	private TextView headerText;

	private Button signupButton, collectionButton;

	public static final int TAB_SIGNUP = 0;

	public static final int TAB_COLLECTION = 1;

	static final int SELECTED_COLOR = Color.parseColor("#ec6941");
	static final int UNSELECTED_COLOR = Color.parseColor("#8d8d8d");

	/**
	 * The tab currently displayed; it decides whether a button click changes anything.
	 */
	private int currentTab = TAB_SIGNUP;

	/**
	 * Any value other than `TAB_SIGNUP` from the extra leads to the collection tab.
	 */
	private int initialTab = TAB_SIGNUP;

	@Override
	public void handleMessage(Message msg) {
	};

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_layout);
		showHeaderLeft();
		initViews();
	}

	private void initViews() {

		headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText("我的活动");
		signupButton = (Button) findViewById(R.id.btn_signup_style);
		signupButton.setOnClickListener(this);
		collectionButton = (Button) findViewById(R.id.btn_collection_style);
		collectionButton.setOnClickListener(this);

		Intent intent = getIntent();
		if (intent != null) {
			// Falls back to the sign-up tab when the extra is absent.
			initialTab = intent.getIntExtra("toLogin", TAB_SIGNUP);
		}

		if (initialTab == TAB_SIGNUP) {

			// `performClick` calls the listener set above right away, before the styling below.
			signupButton.performClick();

			signupButton.setBackgroundResource(R.drawable.tab_show);

			signupButton.setTextColor(SELECTED_COLOR);

			collectionButton.setBackgroundResource(R.drawable.tab_hide);

			collectionButton.setTextColor(UNSELECTED_COLOR);

			currentTab = TAB_SIGNUP;
		} else {
			collectionButton.performClick();

			signupButton.setBackgroundResource(R.drawable.tab_hide);
			signupButton.setTextColor(UNSELECTED_COLOR);

			collectionButton.setBackgroundResource(R.drawable.tab_show);
			collectionButton.setTextColor(SELECTED_COLOR);

			currentTab = TAB_COLLECTION;

		}

		// Shows the fragment for whichever tab the branch above selected.
		showTab(currentTab);
	}

	@Override
	protected void onViewClick(int id) {

		switch (id) {
		case R.id.btn_signup_style:
			// Clicking the tab already shown changes nothing, so its fragment is not rebuilt.
			if (currentTab != TAB_SIGNUP) {
				signupButton.setBackgroundResource(R.drawable.tab_show);
				signupButton.setTextColor(SELECTED_COLOR);

				collectionButton.setBackgroundResource(R.drawable.tab_hide);
				collectionButton.setTextColor(UNSELECTED_COLOR);

				currentTab = TAB_SIGNUP;
				showTab(currentTab);
			}
			break;

		case R.id.btn_collection_style:

			if (currentTab != TAB_COLLECTION) {
				signupButton.setBackgroundResource(R.drawable.tab_hide);
				signupButton.setTextColor(UNSELECTED_COLOR);

				collectionButton.setBackgroundResource(R.drawable.tab_show);
				collectionButton.setTextColor(SELECTED_COLOR);

				currentTab = TAB_COLLECTION;
				showTab(currentTab);
			}

			break;
		default:
			break;
		}

		// The base class gets every click after the tab handling, including ids not matched above.
		super.onViewClick(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The parameter hides the field of the same name; callers pass `currentTab`.
	 */
	private void showTab(int currentTab) {
		Fragment fragment = null;
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		switch (currentTab) {
		case TAB_SIGNUP:
			// A new fragment is created on every switch, so the tab's state is not kept between
			// switches.
			fragment = new FragmentSignupquery();
			break;

		case TAB_COLLECTION:
			fragment = new FragmentStorequery();
			break;
		default:
			break;
		}

		// An unknown tab value leaves the fragment null, and the transaction is never committed.
		if (fragment != null) {
			// `replace` removes whatever fragment is in `login_content` before adding the new one.
			fragmentTransaction.replace(R.id.login_content, fragment);
			fragmentTransaction.commit();
		}
	}
}
