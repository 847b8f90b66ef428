/*
 * Shows a categorised search screen with four age-range rows and a list of theme categories. Each
 * age row opens SearchResultActivity with its label. initContentView sets the layout, binds the
 * views and then fills the category list. The list comes from the TypeBean list cached in
 * UserSession, or, when that is missing or empty, from a posted request whose answer goes to
 * CategoriesResponseCallback.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.CategorizedImageAdapter;
import com.galredex.pbook.entity.Categorised;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.NoScrollListView;

import java.util.List;

import org.json.JSONObject;

public class CategorisedSearchActivity extends BaseActivity {
	
	private TextView headerText;
	private LinearLayout headerLeft;
	private LinearLayout ageLayout1;
	private LinearLayout ageLayout2;
	private LinearLayout ageLayout3;
	private LinearLayout ageLayout4;
	
	private FragmentTransaction transaction;

	private void initViews() {
		headerLeft = (LinearLayout) findViewById(R.id.header_left);
		
		
		headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText("分类检索");
		headerLeft = (LinearLayout) findViewById(R.id.header_left);
		headerLeft.setVisibility(View.VISIBLE);
		// Each of the four age rows sends its click to onClick below, where the row's id picks the
		// age label.
		ageLayout1=(LinearLayout) findViewById(R.id.age1);
		ageLayout2=(LinearLayout) findViewById(R.id.age2);
		ageLayout3=(LinearLayout) findViewById(R.id.age3);
		ageLayout4=(LinearLayout) findViewById(R.id.age4);
		ageLayout1.setOnClickListener(this);
		ageLayout2.setOnClickListener(this);
		ageLayout3.setOnClickListener(this);
		ageLayout4.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			finishWithAnimation();
			break;	
		// Every id other than header_left is treated as an age row; an id outside the four cases
		// would send an empty search string.
		default:
			Intent intent = new Intent(getApplicationContext(),
					SearchResultActivity.class);
			Bundle bundle = new Bundle();
			String search="";
			switch (v.getId()) {
			case R.id.age1:
				search="0-2岁";				
				break;
			case R.id.age2:
				search="0-3岁";				
				break;
			case R.id.age3:
				search="3-6岁";				
				break;
			case R.id.age4:
				search="6岁以上";				
				break;
			}
			// The label goes in as both categorisedName and content, with position 0.
			// SearchResultActivity then uses it as the title and, since it is not the
			// theme-category name, filters by baginfo_label. For example, age3 sends "3-6岁" for
			// both.
			bundle.putString("categorisedName",search);
			bundle.putInt("position",0);
			bundle.putString("content", search);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}
	

	
	private void loadCategories() {
		List<TypeBean> cachedList = null;
		if ((cachedList = UserSession.getCachedBagList()) != null 
				&& cachedList.size() > 0) {
			// 加载缓存中的变量
			Log.d("GXT", "搜索分类从缓存中获取，数量 [" + cachedList.size() + "].");
			// The cached types are wrapped in one Categorised entry under the theme-category
			// title, which is the same name SearchResultActivity checks before filtering by type.
			// The cached list is then written back to UserSession.
			CategorizedImageAdapter adapter = new CategorizedImageAdapter(this,
					R.layout.categorised_listview_item);
			Categorised categorised = new Categorised("主题分类", cachedList);
			adapter.add(categorised);
			UserSession.saveBagList(cachedList);
			((NoScrollListView) findViewById(R.id.categorised_item_listview))
					.setAdapter(adapter);
		} else {
			requestCategories();
		}
	}

	
	/**
	 * Only starts the request, and the categories arrive through CategoriesResponseCallback. The
	 * method always returns null. An exception while building or posting is printed and leaves the
	 * list unfilled.
	 */
	private List<String>requestCategories(){
		try {
			JSONObject jsonObject=new JSONObject();
			jsonObject.put("version", AppInfo.getVersion());
			jsonObject.put("os_type", AppInfo.osType);
			// Removes quotes before { and after } and every backslash, so a value holding JSON
			// text is sent as an object: {"a":"{\"b\":1}"} becomes {"a":{"b":1}}.
			String jsonString=jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequest2.post("/booktype/typelist.json", jsonString,new CategoriesResponseCallback(this), null, 10* 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void initContentView() {
		// The layout must be set first, because both initViews and loadCategories look views up by
		// id.
		setContentView(R.layout.borrow_categorised_search_v2);
		initViews();
		loadCategories();
	}
	@Override
	public void handleMessage(Message msg) {
	
	}

}
