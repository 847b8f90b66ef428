/*
 * Abstract ArrayAdapter base whose row 0 is a header of shortcuts: five borrow entries, four age
 * boxes, four category boxes, a search bar and a search image, each wired to its own listener
 * built with this adapter. Other rows hide the header and show lay_1. Every row is then filled by
 * setConvert. handleInfo opens SearchResultActivity with a category name, type id and search text.
 * It keeps its own list reference the same way MyNewSearchBaseAdapter does.
 */
package com.galredex.pbook.adapter.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.borrowactivity.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class NewMyBaseAdapter<T> extends ArrayAdapter<T> {
	protected int resourceId;
	private List<T> list = new ArrayList<T>();
	Context context;

	public NewMyBaseAdapter(Context context, int textViewResourceId,
			List<T> list) {
		super(context, textViewResourceId, list);
		this.context = context;
		this.list = list;
		resourceId = textViewResourceId;
	}

	@Override
	public T getItem(int position) {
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
		// The item is null when the list is empty or null. It is passed to setConvert unchanged.
		T item = getItem(position);
		ViewHolder holder = ViewHolder.get(getContext(), parent,
				resourceId, position, convertView);
		// Listeners are created again every time row 0 is bound. Because ViewHolder may hand back
		// a recycled view, the else branch resets both header and lay_1 for other rows.
		if (position == 0) {
			holder.getView(R.id.header_title).setVisibility(View.VISIBLE);
			holder.getView(R.id.lay_1).setVisibility(View.GONE);
			LinearLayout search = (LinearLayout) holder.getView(R.id.lay_search);
			RelativeLayout age1 = (RelativeLayout) holder.getView(R.id.age1);
			RelativeLayout age2 = (RelativeLayout) holder.getView(R.id.age2);
			RelativeLayout age3 = (RelativeLayout) holder.getView(R.id.age3);
			RelativeLayout age4 = (RelativeLayout) holder.getView(R.id.age4);
			RelativeLayout s5 = (RelativeLayout) holder.getView(R.id.lay_s5);
			RelativeLayout s6 = (RelativeLayout) holder.getView(R.id.lay_s6);
			RelativeLayout s7 = (RelativeLayout) holder.getView(R.id.lay_s7);
			RelativeLayout s8 = (RelativeLayout) holder.getView(R.id.lay_s8);
			LinearLayout search_img = (LinearLayout) holder.getView(R.id.lay_search_img);
			
			holder.getView(R.id.borrow_self).setOnClickListener(new BorrowSelfClickListener(this));
			holder.getView(R.id.borrow_order).setOnClickListener(new BorrowOrderClickListener(this));
			holder.getView(R.id.borrow_collection).setOnClickListener(new BorrowCollectionClickListener(this));
			holder.getView(R.id.borrow_cord).setOnClickListener(new BorrowCordClickListener(this));
			holder.getView(R.id.borrow_task).setOnClickListener(new BorrowTaskClickListener(this));
			
			age1.setOnClickListener(new Age1ClickListener(this));
			age2.setOnClickListener(new Age2ClickListener(this));
			age3.setOnClickListener(new Age3ClickListener(this));
			age4.setOnClickListener(new Age4ClickListener(this));
			s5.setOnClickListener(new Category5ClickListener(this));
			s6.setOnClickListener(new Category6ClickListener(this));
			s7.setOnClickListener(new Category7ClickListener(this));
			s8.setOnClickListener(new Category8ClickListener(this));
			
			search.setOnClickListener(new SearchClickListener(this));
			search_img.setOnTouchListener(new SearchImageTouchListener(this));
		} else {
			holder.getView(R.id.header_title).setVisibility(View.GONE);
			holder.getView(R.id.lay_1).setVisibility(View.VISIBLE);
		}
		setConvert(holder, item);
		return holder.getConvertView();
	}
	/**
	 * Bundles categorisedName, position and content as extras. The Intent is built with the stored
	 * context, but the activity is started through getContext().
	 */
	final void handleInfo(String internaLabel, int typeId, String content) {
		Intent intent = new Intent(context,SearchResultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("categorisedName", internaLabel);
		bundle.putInt("position", typeId);
		bundle.putString("content",content);
		intent.putExtras(bundle);
		getContext().startActivity(intent);
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	/**
	 * Adds to the held list in place, changing the caller's list too. The caller must still notify
	 * the adapter for the rows to update.
	 */
	public void addListToLast(List<T> list) {
		this.list.addAll(list);
	}
	 
	 
	public abstract void setConvert(ViewHolder viewHolder, T item);
}
