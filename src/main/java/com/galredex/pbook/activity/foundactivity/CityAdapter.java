/*
 * Lists the districts of ComTransferActivity's subList, read afresh on each call, so the list
 * shows whatever AreaCallback last put there.
 */
package com.galredex.pbook.activity.foundactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galredex.pbook.R;

/**
 * The districts of the city dialog (the activity's subList), one name each.
 */
public class CityAdapter extends BaseAdapter {
	private final ComTransferActivity activity;

	public CityAdapter(ComTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.subList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.subList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is and only its text is set; a new one is inflated
		// against the parent without being attached to it.
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.transfer_select_city_item, parent, false);
		((TextView) view.findViewById(R.id.text_transfer_select_city_item))
				.setText(activity.subList.get(position).getArea_name());
		return view;
	}
}
