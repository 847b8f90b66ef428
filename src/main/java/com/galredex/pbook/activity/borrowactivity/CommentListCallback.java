/*
 * Parses a page of bag comments from the reply with Gson, appends it to the detail screen's
 * commentList and refreshes that screen's adapter.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.view.View;

import com.galredex.pbook.bean.Comment;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of "bagcomment/commentlist.json": the page of comments (rlt_data.comments) is added to the
 * list; a short page hides the "more comments" link.
 */
public class CommentListCallback implements PostResultListener<Object> {
	private final BorrowInfoActivity activity;

	public CommentListCallback(BorrowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		JSONArray comments = rltData == null ? null : rltData.optJSONArray("comments");
		// A code other than "00", or a reply without a comments array, leaves the list untouched;
		// onFailure ignores errors as well.
		if (!"00".equals(code) || comments == null) {
			return;
		}
		List<Comment> page = JsonManage.getGson().fromJson(comments.toString(), new TypeToken<List<Comment>>() {
		}.getType());
		activity.commentList.addAll(page);
		activity.dissAdapter.notifyDataSetChanged();
		// A page of fewer than 10 comments, say 7, is taken as the last one, so the link is
		// hidden; a page of exactly 10 keeps the link shown.
		if (page.size() < 10) {
			activity.dissTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(String msg) {
	}
}
