/*
 * Abstract ArrayAdapter base for search-result lists that keeps its own list reference, which
 * getItem and getCount read. getView gets or reuses a row through ViewHolder. Row 0, when its item
 * is a LibraryInformation with a non-empty label, may show an age-band header instead of lay_1.
 * Every row is then filled by the subclass's setConvert. ArrayAdapter's own add or clear still act
 * on the list given to the constructor, not on one later passed to setList.
 */
package com.galredex.pbook.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.tools.UserSession;
import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringUtil;
public abstract class MyNewSearchBaseAdapter<T> extends ArrayAdapter<T> {
	protected int resourceId;
	private List<T> list = new ArrayList<T>();
	private Context context;

	public MyNewSearchBaseAdapter(Context context, int textViewResourceId,
			List<T> list) {
		super(context, textViewResourceId, list);
		this.context = context;
		this.list = list;
		resourceId = textViewResourceId;
	}

	@Override
	public T getItem(int position) {
		// Returns null for an empty or null list; otherwise an out-of-range position throws from
		// List.get.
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
		ViewHolder holder = ViewHolder.get(getContext(), parent,
				resourceId, position, convertView);
		LibraryInformation item = null;
		if (getItem(position) instanceof LibraryInformation) {
			item = (LibraryInformation) getItem(position);
		}
		// A recycled view may carry the visibility set for another position, so each branch sets
		// both the header and lay_1 explicitly.
		if (position == 0 && item != null && StringUtil.isNotEmpty(item.getInternalabel())) {
			// 显示
			holder.getView(R.id.header_search_title).setVisibility(View.VISIBLE);
			holder.getView(R.id.lay_1).setVisibility(View.GONE);
			ImageView imageView = (ImageView) holder.getView(R.id.img_categorised);
			TextView titleView = (TextView) holder.getView(R.id.title_categorised);
			TextView infoView = (TextView) holder.getView(R.id.info_categorised);
			// Example: description "3-6岁" shows the header through handleTitleInfo. Any other
			// description hides the header, and because lay_1 was already hidden above, row 0 then
			// shows neither.
			if (item.getBaginfo_desc().equals("0-3岁") ||
					item.getBaginfo_desc().equals("3-6岁") || 
					item.getBaginfo_desc().equals("6岁以上")) {
				handleTitleInfo(imageView, titleView, infoView, getItem(position));
			} else {
				holder.getView(R.id.header_search_title).setVisibility(View.GONE);
			}
		} else {
			holder.getView(R.id.header_search_title).setVisibility(View.GONE);
			holder.getView(R.id.lay_1).setVisibility(View.VISIBLE);
		}
		// Runs for every row, header row included, so subclasses must cope with row 0 as well.
		setConvert(holder, getItem(position));
		return holder.getConvertView();
	}
	
	private void handleTitleInfo(ImageView imageView, TextView titleView, TextView infoView, T t) {
		if (t instanceof LibraryInformation) {
			LibraryInformation li = (LibraryInformation) t;
			String description = li.getBaginfo_desc();
			titleView.setText(description);
			
			// A TypeBean from the session, looked up by the description, takes priority. Only when
			// none is found are the built-in text and drawable for that age band used.
			TypeBean typeBean = UserSession.getTypeBean(description);
			if (typeBean != null) {
				infoView.setText(typeBean.getType_desc());
				ImageLoader2.display(imageView, typeBean.getType_pic());
			} else {
				if (description.equals("0-3岁")) {
					infoView.setText(AppInfo.ageDesc0To3);
					imageView.setImageResource(R.drawable.bs_1);
				}
				if (description.equals("3-6岁")) {
					infoView.setText(AppInfo.ageDesc3To6);
					imageView.setImageResource(R.drawable.bs_2);
				}
				if (description.equals("6岁以上")) {
					infoView.setText(AppInfo.ageDescOver6);
					imageView.setImageResource(R.drawable.bs_3);
				}
			}
		}
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}
	 
	/**
	 * Appends to the list currently held, which is the caller's own list object. Nothing here
	 * notifies the list view, so the caller must call notifyDataSetChanged to redraw.
	 */
	public void addListToLast(List<T> list) {
		 this.list.addAll(list);
	}
	public abstract void setConvert(ViewHolder viewHolder, T item);
}
