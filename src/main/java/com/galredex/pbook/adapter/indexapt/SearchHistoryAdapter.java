/*
 * Shows each search history string in the history_text view of each row.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;

import java.util.List;

/**
 * 搜索历史适配器
 */

public class SearchHistoryAdapter extends MyBaseAdapter<String> {


	public SearchHistoryAdapter(Context context, int l, List<String> h) {
		super(context, l, h);

	}

	@Override
	public void setConvert(ViewHolder viewHolder, String Bean) {
		viewHolder.setText(R.id.history_text, Bean);
	}
}
