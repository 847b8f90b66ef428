/*
 * Looks up the tapped row through the adapter view. A NewspaperListBean row opens
 * PaperDetailsActivity with its paper id as the "paperid" extra.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.data.NewspaperListBean;

/**
 * A collected paper: opens its details.
 */
public class NewspaperItemClickListener implements AdapterView.OnItemClickListener {
	private final MyNewspaperListActivity activity;

	public NewspaperItemClickListener(MyNewspaperListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// This also returns early for null or any other row type, so such taps open nothing.
		if (!(item instanceof NewspaperListBean)) {
			return;
		}
		Intent intent = new Intent(activity, PaperDetailsActivity.class);
		intent.putExtra("paperid", ((NewspaperListBean) item).getPaper_id());
		activity.startActivity(intent);
	}
}
