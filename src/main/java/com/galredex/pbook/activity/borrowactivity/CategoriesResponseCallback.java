/*
 * Turns the type-list reply into a list of TypeBean and caches it. It then puts a one-group
 * adapter on the categorised list view, found by id in the activity.
 */
package com.galredex.pbook.activity.borrowactivity;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.CategorizedImageAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.Categorised;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.NoScrollListView;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * Reply of "/booktype/typelist.json": the book types are cached (UserSession.saveBagList) and shown
 * as the "主题分类" group, as loadCategories does with the cache.
 */
public class CategoriesResponseCallback implements PostResultListener<Object> {
	private final CategorisedSearchActivity activity;

	public CategoriesResponseCallback(CategorisedSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		// An error code, non-JSON content or missing rlt_data ends quietly, leaving the list as it
		// was.
		if (!"00".equals(code) || !(content instanceof JSONObject) || ((JSONObject) content).opt("rlt_data") == null) {
			return;
		}
		// The anonymous TypeToken keeps the List<TypeBean> generic type at runtime, so Gson can
		// build the list elements.
		List<TypeBean> types = JsonManage.jsonToObject(((JSONObject) content).opt("rlt_data").toString(),
				new TypeToken<List<TypeBean>>() {
				});
		if (types == null) {
			return;
		}
		UserSession.saveBagList(types);
		// A new adapter on each reply replaces any earlier one, so repeated replies do not stack
		// groups.
		CategorizedImageAdapter adapter = new CategorizedImageAdapter(activity, R.layout.categorised_listview_item);
		adapter.add(new Categorised("主题分类", types));
		((NoScrollListView) activity.findViewById(R.id.categorised_item_listview)).setAdapter(adapter);
	}

	@Override
	public void onFailure(String msg) {
	}
}
