package com.galredex.pbook.startWith;

import android.util.Log;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.tools.UserSession;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * The answer of "/booktype/typelist.json": the book types (name, description, picture) are kept in
 * the session, where the book lists read them back (UserSession.getTypeBean). A failure leaves the
 * stored types as they are.
 */
public class BookTypeCallback implements PostResultListener<Object> {

	private final StartActivity activity;

	public BookTypeCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if (!"00".equals(code)) {
			Log.i(activity.logTag, "获取借阅绘本分类失败: " + msg);
			return;
		}
		List<TypeBean> types = JsonManage.jsonToObject(((JSONObject) content).opt("rlt_data").toString(),
				new TypeToken<List<TypeBean>>() {
				});
		UserSession.saveSearchTypes(types);
	}

	@Override
	public void onFailure(String msg) {
		Log.i(activity.logTag, "获取借阅绘本分类失败: " + msg);
	}
}
