/*
 * A beginner guide with four steps, each shown as a status icon, a button and a label. On every
 * resume it posts the user's tutorial status to /user/tutorial.json and hands the reply to
 * CityItemClickListener. refreshButtons turns each step red and clickable when its answer in
 * guideAns is "0", and gray and inert otherwise. Button clicks record the chosen step in
 * clickedPage and open the matching screen, or close the guide for the lend step. Every step
 * except registration needs a login.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.aca.ActivateDescActivity;
import com.galredex.pbook.activity.foundactivity.ComTransferActivity;
import com.galredex.pbook.activity.homeactivity.bean.GuideAns;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.activity.login.RegisterNextActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

import app.util2.StringUtil;

public class GuideActivity extends BaseActivity {
	
	/** 新手引导View message what 值为100 */
	static final int TUTORIAL_MSG = 100;
	
	/**
	 * Parsed once when the class loads and reused for every grayed label.
	 */
	static final int GRAY_TEXT_COLOR = Color.parseColor("#8d8d8d");

	@ViewInject(R.id.regstatis)
	private ImageButton regStatus;
	
	@ViewInject(R.id.acastatis)
	private ImageButton acaStatus;
	
	@ViewInject(R.id.sitestatis)
	private ImageButton siteStatus;
	
	@ViewInject(R.id.lendstatis)
	private ImageButton lendStatus;
	
	@ViewInject(R.id.reg_btn)
	private ImageButton regBtn;
	
	@ViewInject(R.id.aca_btn)
	private ImageButton acaBtn;
	
	@ViewInject(R.id.site_btn)
	private ImageButton siteBtn;
	
	@ViewInject(R.id.lend_btn)
	private ImageButton lendBtn;
	
	@ViewInject(R.id.textreg)
	private TextView regText;
	
	@ViewInject(R.id.textaca)
	private TextView acaText;
	
	@ViewInject(R.id.textsite)
	private TextView siteText;
	
	@ViewInject(R.id.textlend)
	private TextView lendText;
	
	/**
	 * Source of the four answers read by refreshButtons; while it is null, all four steps are
	 * drawn gray and unclickable.
	 */
	GuideAns guideAns;
	
	/**
	 * Filled from the "whichpage" intent extra when present, and null otherwise.
	 */
	private String whichPage = null;
	/**
	 * Starts as "pagein" and is overwritten with the name of the last step button pressed.
	 */
	private String clickedPage = "pagein";

	@Override
	protected void onResume() {
		super.onResume();
		// Resending on every resume refreshes the step states after the user returns from a step's
		// screen.
		this.sendMessageWhat(TUTORIAL_MSG);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.guidepage);
		ViewUtils.inject(this);
		
		Intent intent = this.getIntent();
		if(intent.hasExtra("whichpage")) {
			whichPage = intent.getStringExtra("whichpage");
		}
	}

	@Override
	protected void onViewClick(int viewId) {
		// Only buttons that refreshButtons made clickable register this activity as their
		// listener, so only active steps reach these cases.
		switch (viewId) {
		case R.id.reg_btn:
			clickedPage = "reg";
			Intent intent = new Intent(this, RegisterNextActivity.class);
			this.startActivity(intent);
			break;

		case R.id.aca_btn:
			clickedPage = "aca";
			// Activation, site selection and lending each need a login; without one, only a toast
			// is shown and clickedPage keeps the new value.
			LoginBackVo vo = UserSession.getLoginInfo();
			if (vo != null) {
				launchActivity(GuideActivity.this.getActivity(), ActivateDescActivity.class);
			} else {
				this.showToast("请先注册用户");
			}
			break;

		case R.id.site_btn:
			clickedPage = "siteselect";
			LoginBackVo vo2 = UserSession.getLoginInfo();
			if (vo2 != null) {
				launchActivity(GuideActivity.this.getActivity(), ComTransferActivity.class);
			} else {
				this.showToast("请先注册用户");
			}
			break;

		case R.id.lend_btn:
			clickedPage = "lendit";
			LoginBackVo vo3 = UserSession.getLoginInfo();
			if (vo3 != null) {
				// The lend step opens no screen and just closes the guide.
				finish();
			} else {
				this.showToast("请先注册用户");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	final void refreshButtons() {
		// The check for "0" comes after the non-empty test, so a null or empty answer falls to the
		// gray branch; the same rule repeats for each of the four steps.
		if(guideAns != null && StringUtil.isNotEmpty(guideAns.getCityAnswer()) && guideAns.getCityAnswer().equals("0")) {
			this.regStatus.setBackgroundResource(R.drawable.gdeunselet);
			this.regBtn.setBackgroundResource(R.drawable.gdereg_red);
			this.regBtn.setClickable(true);
			this.regBtn.setOnClickListener(this);
		}else {
			this.regStatus.setBackgroundResource(R.drawable.gdeselect);
			this.regBtn.setBackgroundResource(R.drawable.gdereg_gray);
			this.regText.setTextColor(GRAY_TEXT_COLOR);
			this.regBtn.setClickable(false);
		}
		if(guideAns != null && StringUtil.isNotEmpty(guideAns.getClassAnswer()) && guideAns.getClassAnswer().equals("0")) {
			this.acaStatus.setBackgroundResource(R.drawable.gdeunselet);
			this.acaBtn.setBackgroundResource(R.drawable.gdeaca_red);
			this.acaBtn.setClickable(true);
			this.acaBtn.setOnClickListener(this);
		}else {
			this.acaStatus.setBackgroundResource(R.drawable.gdeselect);
			this.acaBtn.setBackgroundResource(R.drawable.gdeaca_gray);
			this.acaText.setTextColor(GRAY_TEXT_COLOR);
			this.acaBtn.setClickable(false);
		}
		if(guideAns != null && StringUtil.isNotEmpty(guideAns.getSearchAnswer()) && guideAns.getSearchAnswer().equals("0")) {
			this.siteStatus.setBackgroundResource(R.drawable.gdeunselet);
			this.siteBtn.setBackgroundResource(R.drawable.gdesite_red);
			this.siteBtn.setClickable(true);
			this.siteBtn.setOnClickListener(this);
		}else {
			this.siteStatus.setBackgroundResource(R.drawable.gdeselect);
			this.siteBtn.setBackgroundResource(R.drawable.gdesite_gray);
			this.siteText.setTextColor(GRAY_TEXT_COLOR);
			this.siteBtn.setClickable(false);
		}
		if(guideAns != null && StringUtil.isNotEmpty(guideAns.getCategorisedSearchAnswer()) && guideAns.getCategorisedSearchAnswer().equals("0")) {
			this.lendStatus.setBackgroundResource(R.drawable.gdeunselet);
			this.lendBtn.setBackgroundResource(R.drawable.gdelend_red);
			this.lendBtn.setClickable(true);
			this.lendBtn.setOnClickListener(this);
		}else {
			this.lendStatus.setBackgroundResource(R.drawable.gdeselect);
			this.lendBtn.setBackgroundResource(R.drawable.gdelend_gray);
			this.lendText.setTextColor(GRAY_TEXT_COLOR);
			this.lendBtn.setClickable(false);
		}
	}
		
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case TUTORIAL_MSG:
				try {
					JSONObject jo = new JSONObject();
					
					LoginBackVo u = UserSession.getLoginInfo();
					// A session without a customer id sends empty strings for both customer fields
					// instead of leaving them out.
					if (u != null && StringUtil.isNotEmpty(u.getCustomer_id())) {
						jo.put("customer_phone", u.getCustomer_phone());
						jo.put("customer_id", u.getCustomer_id());
					}else{
						jo.put("customer_phone", "");
						jo.put("customer_id", "");
					}
					jo.put("version", AppInfo.getVersion());
					jo.put("os_type", AppInfo.osType);
					
					// The JSON is flattened by unwrapping quoted objects and removing backslashes,
					// then posted with a 10000 ms timeout; any exception is caught and ignored.
					HttpRequest2.post("/user/tutorial.json",
							jo.toString().replace("\"{", "{").replace("}\"", "}")
							.replace("\\", "").replace("}\"", "}"), new CityItemClickListener(GuideActivity.this), null, 10000);
					
				} catch (Exception e) {
				}
				break;

			default:
				break;
		}
	}
}
