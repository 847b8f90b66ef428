/*
 * The reply's rlt_data object is turned back into a string and read by Gson as one
 * LibraryInformation. That object is stored as the screen's library before the bottom info is
 * drawn from it. A bad code, a missing rlt_data or a failure only shows the message.
 */
package com.galredex.pbook.activity.myactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.entity.LibraryInformation;

import org.json.JSONObject;

/**
 * Reply of "bag/lenddetails.json" for the comment screen: the lend fills the bottom info and its
 * books (bag_set) the gallery.
 */
public class CourseWebChromeClient implements PostResultListener<Object> {
	private final BorrowBookDissActivity activity;

	public CourseWebChromeClient(BorrowBookDissActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		JSONObject rltData = content instanceof JSONObject ? ((JSONObject) content).optJSONObject("rlt_data") : null;
		if (!"00".equals(code) || rltData == null) {
			activity.showToast(msg);
			return;
		}
		LibraryInformation lend = JsonManage.getGson().fromJson(rltData.toString(), LibraryInformation.class);
		activity.library = lend;
		activity.showBookInfo(lend);
		// Either level of bag_set may be absent, and then the gallery stays as it was.
		if (lend.getBag_set() != null && lend.getBag_set().getBag_set() != null) {
			activity.galleryAdapter.addList(lend.getBag_set().getBag_set());
			// The adapter is set again with its new count so the gallery takes in the books just
			// added.
			activity.galleryView.setAdapter(activity.galleryAdapter, activity.galleryAdapter.getCount());
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.showToast(msg);
	}
}
