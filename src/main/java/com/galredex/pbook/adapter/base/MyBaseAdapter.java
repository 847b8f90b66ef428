/*
 * An ArrayAdapter base that keeps its own list reference and row layout id, builds each row
 * through ViewHolder and leaves binding to subclasses. getView fetches or creates a holder, then
 * calls setConvert with the item. The CommonViewHolder overload forwards to the ViewHolder one, so
 * a subclass may override either. getCount and getItem read the list field rather than
 * ArrayAdapter's own storage, so setList changes what they return.
 */
package com.galredex.pbook.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.adapter.viewholder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: one row per item of the list, inflated from resourceId; subclasses bind a row
 * in setConvert (with either holder type).
 */
public abstract class MyBaseAdapter<T> extends ArrayAdapter<T> {
	protected int resourceId;
	protected List<T> list = new ArrayList<T>();
	protected Context context;

	public MyBaseAdapter(Context context, int textViewResourceId, List<T> list) {
		super(context, textViewResourceId, list);
		this.context = context;
		this.list = list;
		resourceId = textViewResourceId;
	}

	@Override
	public T getItem(int position) {
		// A null or empty list gives null for any position; otherwise an out-of-range position
		// throws from List.get.
		return list == null || list.size() == 0 ? null : list.get(position);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getContext(), parent, resourceId, position, convertView);
		// The cast always holds because ViewHolder extends CommonViewHolder; it only selects the
		// CommonViewHolder overload of setConvert.
		setConvert((CommonViewHolder) holder, getItem(position));
		return holder.getConvertView();
	}

	public void setConvert(CommonViewHolder holder, T item) {
		setConvert((ViewHolder) holder, item);
	}

	public void setConvert(ViewHolder holder, T item) {
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
