/*
 * Binds one activity comment to each list row: MyBaseAdapter supplies the row view and its
 * ViewHolder, and setConvert fills that holder from the comment's photo, author name, date and
 * text.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.ActivityComments;

import java.util.List;

/**
 * The comments of an activity: avatar, name, date and text, in the rows of the book comments.
 */
public class ActivityCommentAdapter extends MyBaseAdapter<ActivityComments> {
	public ActivityCommentAdapter(Context context, int resourceId, List<ActivityComments> datas) {
		super(context, resourceId, datas);
	}

	@Override
	public void setConvert(ViewHolder helper, ActivityComments item) {
		// The avatar is loaded by URL through the holder, while the three text views below get the
		// comment's strings unchanged.
		helper.setAvatarUrl(R.id.borrow_dissIcon, item.getCustomer_photo());
		helper.setText(R.id.book_diss_user, item.getCustomer_name());
		helper.setText(R.id.book_diss_time, item.getComment_date());
		helper.setText(R.id.book_diss_content, item.getComment());
	}
}
