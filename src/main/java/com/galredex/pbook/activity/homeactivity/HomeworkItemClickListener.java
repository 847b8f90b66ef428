package com.galredex.pbook.activity.homeactivity;

import android.view.View;
import android.widget.AdapterView;

/** A homework of the grid: its row shows its current watch count again. */
public class HomeworkItemClickListener implements AdapterView.OnItemClickListener {
	private final FineHomeworklistActivity activity;

	public HomeworkItemClickListener(FineHomeworklistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.refreshItemView(position);
	}
}
