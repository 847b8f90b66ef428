/*
 * Hosts a two-tab screen that swaps a transfer fragment and a kindergarten fragment into one
 * container. The tab buttons, showTab and the guide banner share currentTab. Clicks restyle the
 * buttons, set currentTab and call showTab, which replaces the fragment and sets the guide's text
 * and visibility for that tab. On start it requests the area list, with AreaCallback handling the
 * reply, and labels the city from the saved area. A city dialog offers a grid of cities, and
 * saveArea stores the chosen name and code in the session.
 */
package com.galredex.pbook.activity.foundactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.foundactivity.bean.Areainfo;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.Sub;
import com.galredex.pbook.bean.request.SitequeryRequest;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 亲子 --发现 转让界面
 */
public class ComTransferActivity extends BaseActivity {
	
	private static final String TAG = "GXT";

	public static final int TAB_TRANSFER = 0;
	public static final int TAB_KINDERGARTEN = 1;

	/**
	 * Static, so the flags outlive this activity: once the guide is closed on a tab, it stays
	 * hidden for that tab each time the screen reopens in the same process.
	 */
	private static boolean transferGuideVisible = true;
	private static boolean kindergartenGuideVisible = true;
	
	static final int selectedColor = Color.parseColor("#ec6941");;
	static final int normalColor = Color.parseColor("#8d8d8d");
			
	TextView cityText;
	/**
	 * Used as a prefix: with a saved area whose short name is S, the label reads "常州" followed by
	 * S.
	 */
	String defaultCity = "常州";
	
	private Areainfo area = null;

	private SitequeryRequest siteRequest;

	private Button transferButton;
	private Button kindergartenButton;
	private ImageButton guideCloseButton; 
	private RelativeLayout guideLayout;
	private TextView guideHintText;
	
	List<Sub> subList = new ArrayList<Sub>(8);

	int currentTab = TAB_TRANSFER;
	FragmentTransferActivity transferFragment = new FragmentTransferActivity();
	FragmentKinderGartenActivity kindergartenFragment = new FragmentKinderGartenActivity();
	private int tabIndex = 0;

	@Override
	public void initContentView() {
		setContentView(R.layout.comtransfer_layout);
		area = UserSession.getArea();
		
		// The area request is sent before any view is looked up; its result goes to AreaCallback,
		// not to this method.
		requestAreas();
		cityText = (TextView) findViewById(R.id.text_city);
		
		guideCloseButton = (ImageButton) findViewById(R.id.guideclose_btn);
		guideCloseButton.setOnClickListener(this);
		
		guideLayout = (RelativeLayout) findViewById(R.id.guide_hint_lay);
		guideHintText = (TextView) findViewById(R.id.guide_hint);
		
		String areaString;
		// No saved area gives the whole-city label "常州全城"; a saved area gives defaultCity plus its
		// short name.
		areaString = area == null ? "常州全城" : defaultCity + area.getShort_name();
		cityText.setText(areaString);
		
		transferButton = (Button) findViewById(R.id.btn_transfer);
		transferButton.setOnClickListener(this);
		
		kindergartenButton = (Button) findViewById(R.id.btn_kindergarten);
		kindergartenButton.setOnClickListener(this);

		// The guide is hidden here if either tab's guide has been closed, but showTab at the end
		// sets its visibility again from the current tab's own flag.
		if (!kindergartenGuideVisible || !transferGuideVisible)
			guideLayout.setVisibility(View.GONE);
		tabIndex = 0;
		if (tabIndex == TAB_TRANSFER) {
			// currentTab already equals TAB_TRANSFER, so the btn_transfer branch in onClick
			// changes nothing; the styling below is applied directly, and showTab at the end adds
			// the fragment.
			transferButton.performClick();

			transferButton.setBackgroundResource(R.drawable.tab_show);
			transferButton.setTextColor(selectedColor);

			kindergartenButton.setBackgroundResource(R.drawable.tab_hide);
			kindergartenButton.setTextColor(normalColor);
			
			if (guideLayout.getVisibility() == View.VISIBLE) {
				guideHintText.setText(AppInfo.transferGuideText);
				guideHintText.setClickable(false);
			}

			currentTab = TAB_TRANSFER;
		} else {
			transferButton.performClick();

		transferButton.setBackgroundResource(R.drawable.tab_hide);
		transferButton.setTextColor(normalColor);

		kindergartenButton.setBackgroundResource(R.drawable.tab_show);
		kindergartenButton.setTextColor(selectedColor);

		if (guideLayout.getVisibility() == View.VISIBLE) {
			guideHintText.setText(Html.fromHtml(AppInfo.kindergartenGuideHtml));
			guideHintText.setClickable(true);
			guideHintText.setOnClickListener(this);
		}

		currentTab = TAB_KINDERGARTEN;

		}
		// This is the call that first places a fragment in the container and fixes the guide's
		// state for the starting tab.
		showTab(currentTab);
	}

	/**
	 * Both fragments are fields created once per activity, so switching tabs reuses the same
	 * instances in R.id.login_content. The guide layout is shown or hidden from the static flag
	 * for the tab, and the kindergarten hint is clickable while the transfer hint is not.
	 */
	private void showTab(int tab) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = null;
		switch (tab) {
		case TAB_TRANSFER:
			if (!transferGuideVisible) {
				 guideLayout.setVisibility(View.GONE);
			} else {
				
				guideLayout.setVisibility(View.VISIBLE);
				guideHintText.setText(AppInfo.transferGuideText);
				guideHintText.setClickable(false);
			}
			
			fragment = transferFragment;
			break;
		case TAB_KINDERGARTEN:
			if (!kindergartenGuideVisible) {
				guideLayout.setVisibility(View.GONE);
			} else {
				guideLayout.setVisibility(View.VISIBLE);
				guideHintText.setText(Html.fromHtml(AppInfo.kindergartenGuideHtml));
				guideHintText.setClickable(true);
				guideHintText.setOnClickListener(this);
			}
			
			fragment = kindergartenFragment;
			break;
		default:
			break;
		}

		// A tab value other than the two constants leaves fragment null, so nothing is committed
		// and the container keeps its current content.
		if (fragment != null) {
			transaction.replace(R.id.login_content, fragment);
			transaction.commit();
		}
	}

	@Override
	public void handleMessage(Message msg) {
	}

	/**
	 * 请求地区信息
	 */
	private void requestAreas() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("parent_code","1102");
			jsonObject.put("version",AppInfo.getVersion());
			jsonObject.put("os_type",AppInfo.osType);
			String json = jsonObject.toString();
				
			// The chain removes quotes around braces and then every backslash, including the
			// escapes that JSONObject writes into string values.
			String content = json.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequest2.post("/area/getarea.json", content, new AreaCallback(this),null,10000);
		} catch (Exception e) {
			Log.e(TAG, "获取地区名失败: " + e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_transfer_back:
				ComTransferActivity.this.finish();
				break;
			case R.id.layout_city:
				showCityDialog();
				break;
			// The close layout and the close button do the same thing: hide the banner and clear
			// the flag for the current tab only.
			case R.id.guideclose_lay:
				guideLayout.setVisibility(View.GONE);
				if (currentTab == TAB_TRANSFER) transferGuideVisible = false;
				if (currentTab == TAB_KINDERGARTEN) kindergartenGuideVisible = false;
				break;
			case R.id.guideclose_btn:
				guideLayout.setVisibility(View.GONE);
				if (currentTab == TAB_TRANSFER) transferGuideVisible = false;
				if (currentTab == TAB_KINDERGARTEN) kindergartenGuideVisible = false;
				break;
			case R.id.guide_hint:
				// The "title" extra tells TransferGuideActivity which guide to show; it holds one
				// of two fixed strings, chosen by currentTab.
				Intent intent = new Intent(ComTransferActivity.this, TransferGuideActivity.class);
				if (currentTab == TAB_TRANSFER)
					intent.putExtra("title", "TYPE_TRANSFER");
				if (currentTab == TAB_KINDERGARTEN) 
					intent.putExtra("title", "TYPE_KINDERGARTEN");
				startActivity(intent);
				break;
			case R.id.btn_transfer:
				// The guard makes a tap on the tab already showing a no-op, so the fragment is not
				// replaced again.
				if (currentTab != TAB_TRANSFER) {
					transferButton.setBackgroundResource(R.drawable.tab_show);
					transferButton.setTextColor(selectedColor);
					kindergartenButton.setBackgroundResource(R.drawable.tab_hide);
					kindergartenButton.setTextColor(normalColor);
					if (guideLayout.getVisibility() == View.VISIBLE) {
						guideHintText.setText(AppInfo.transferGuideText);
						guideHintText.setClickable(false);
					}

					currentTab = TAB_TRANSFER;
					showTab(currentTab);
				}
				break;

			case R.id.btn_kindergarten:
				if (currentTab != TAB_KINDERGARTEN) {
					transferButton.setBackgroundResource(R.drawable.tab_hide);
					transferButton.setTextColor(normalColor);
					kindergartenButton.setBackgroundResource(R.drawable.tab_show);
					kindergartenButton.setTextColor(selectedColor);
					// currentTab is set before the guide check here but after it in the transfer
					// branch; nothing in between reads it, so the order has no effect.
					currentTab = TAB_KINDERGARTEN;
					if (guideLayout.getVisibility() == View.VISIBLE) {
						guideHintText.setText(Html.fromHtml(AppInfo.kindergartenGuideHtml));
						guideHintText.setClickable(true);
						guideHintText.setOnClickListener(this);
					}
					showTab(currentTab);
				}
				break;
			default:
				break;
		}
	}
	
    /**
     * 弹出城市对话框
     */
	private void showCityDialog(){		
		final Dialog dialog = new Dialog(ComTransferActivity.this, R.style.ActionSheetCity);
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.transfer_select_city, null);		
        GridView gridView = (GridView) layout.findViewById(R.id.gv_main);
        	
        //设置自定义布局的监听器
        gridView.setSelector(new ColorDrawable(0));
        // The click listener gets the dialog so that it can close it after a city is picked.
        gridView.setOnItemClickListener(new CityItemClickListener(ComTransferActivity.this, dialog));
        gridView.setAdapter(new CityAdapter(ComTransferActivity.this));        
       
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // The grid is given a minimum height of the screen height less 400 dp: for example 1920 px
	    // at density 3 gives 1920 − 1200 = 720 px.
	    gridView.setMinimumHeight((int)(dm.heightPixels - 400*dm.density));
        
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();

        win.getDecorView().setPadding(0, 0, 0, 0);
        // The dialog sits 44 dp below the top edge (132 px at density 3), spans the full width,
        // and has its decor padding removed so that it reaches the screen edges.
        int y = (int) (44 * dm.density);
        params.x = 0;
        params.y = y;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        
        // The modified attributes take effect only through this call, which comes before the
        // content is set and the dialog is shown.
        dialog.onWindowAttributesChanged(params);
        dialog.setContentView(layout);
        dialog.show();
	}
	  /**
     * 保存地区
     * @param shortName
     * @param area_code
     */
	void saveArea(String shortName,int area_code){
		Areainfo area = new Areainfo();
		area.setShort_name(shortName);
		area.setArea_code(String.valueOf(area_code));
		UserSession.saveCity(area);
	}
}
