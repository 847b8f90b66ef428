/*
 * Binds each Comment row: the commenter's avatar from customer_photo through the holder's avatar
 * loader, then name, comment date and comment text. The adapter keeps no state of its own.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.Comment;

import java.util.List;

public class BookDissAdapter extends MyBaseAdapter<Comment> {
	public BookDissAdapter(Context context, int resourceId, List<Comment> datas) {
		super(context, resourceId, datas);
	}

	@Override
	public void setConvert(ViewHolder helper, Comment item) {
		
		helper.setAvatarUrl(R.id.borrow_dissIcon, item.getCustomer_photo());
		
		helper.setText(R.id.book_diss_user, item.getCustomer_name());
		helper.setText(R.id.book_diss_time, item.getComment_date());
		helper.setText(R.id.book_diss_content, item.getComment());
		
	}
	
}
