/*
 * Binds one library entry into a list row: name and summary, a colored stock-status label, a
 * collect icon, a star rating, and a horizontal scroll gallery built from the entry's own list.
 * The scroll view and its adapter are fields that each bind overwrites, so they always refer to
 * the most recently bound row.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.NewMyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.widget.MyHorizontalScrollView;

import app.util2.StringUtil;
import java.util.List;

public class NewBookBorrowAdapter extends NewMyBaseAdapter<LibraryInformation> {

	/**
	 * Rebuilt on every bind; it reflects only the last row bound.
	 */
	private HorizontalScrollViewAdapter mAdapter;
	private MyHorizontalScrollView mHorizontalScrollView;
	private Context context;

	public NewBookBorrowAdapter(Context context, int resLayout, List<LibraryInformation> datas) {
		super(context, resLayout, datas);
		this.context = context;
	}

	@Override
	public void setConvert(ViewHolder helper, final LibraryInformation item) {
		mHorizontalScrollView = (MyHorizontalScrollView) helper.getView(R.id.borrow_id_horizontalScrollView);
		helper.setText(R.id.book_name, item.getBaginfo_name());
		helper.setText(R.id.book_summary, item.getBaginfo_desc());
		// 如果为已借阅 变成灰色
		if (StringUtil.isNotEmpty(item.getStock_status())) {
			helper.setText(R.id.book_status, item.getStock_status());
			// Only the exact status "可借阅" gets the orange color; any other non-empty status is
			// gray.
			if (item.getStock_status().equals("可借阅")) {
				((TextView) helper.getView(R.id.book_status)).setTextColor(Color.parseColor("#ec6941"));
			} else
				((TextView) helper.getView(R.id.book_status)).setTextColor(Color.parseColor("#8d8d8d"));
		}
		// A collect count of "0" uses the selector drawable; any other value uses the plain
		// collection image.
		if (StringUtil.isNotEmpty(item.getCollect_times()))
			helper.setImageResource(R.id.book_collect, item.getCollect_times().equals("0") ? R.drawable.collection_selector : R.drawable.collection);
		// The score is scaled by 5 for the rating bar, so "0.8" shows as 4.0.
		if (StringUtil.isNotEmpty(item.getComment_score()))
			helper.setRating(R.id.book_score_bar, Float.parseFloat(item.getComment_score()) * 5);

		// A new gallery adapter is made from this entry's list each bind, so rows do not share
		// gallery data.
		mAdapter = new HorizontalScrollViewAdapter(context, R.layout.activity_index_gallery_item, item.getList());

		// An empty list skips setAdapter, so the scroll view is not given this adapter and is hidden.
		if (item.getList().size() > 0) {
			mHorizontalScrollView.setVisibility(View.VISIBLE);
			mHorizontalScrollView.setAdapter(mAdapter, item.getList().size());
		} else mHorizontalScrollView.setVisibility(View.GONE);

		// The click listener is set even when the gallery is hidden, and it captures this row's
		// item.
		mHorizontalScrollView.setOnItemClickListener(new ItemClickListener(this, item));
		mAdapter.notifyDataSetChanged();
	}

}
