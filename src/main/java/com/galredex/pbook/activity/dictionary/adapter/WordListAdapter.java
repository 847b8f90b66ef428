/*
 * Lists words in a ListView, one text row per entry of the list given to setData, showing each
 * entry's word_key. getView reuses a recycled row when one is passed in and keeps its TextView in
 * a WordViewHolder stored as the row's tag, so findViewById runs only when a row is first
 * inflated. Until setData is called the list is null and the adapter reports no rows.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.dictionary.WordListBean;

import java.util.List;

public class WordListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	public WordListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public WordListBean.UnLearnWordListBean getItem(int position) {
		// Returns null while no data is set; a position outside the list throws from the list
		// itself.
		return dataList == null ? null : dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids do not follow an entry after setData replaces
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordViewHolder holder = null;
		View view = convertView;
		if (convertView == null) {
			holder = new WordViewHolder();
			view = inflater.inflate(R.layout.item_word, parent, false);
			holder.wordText = (TextView) view.findViewById(R.id.tv_word);
			view.setTag(holder);
		}else{
			// The tag was set when this adapter inflated the row, so the cast holds for rows made
			// here.
			holder = (WordViewHolder) view.getTag();
		}
		
		WordListBean.UnLearnWordListBean bean = getItem(position);
		// A null entry leaves a recycled row showing its previous word.
		if (bean != null) {
			holder.wordText.setText(bean.getWord_key());
		}
		
		return view;
	}

	public class WordViewHolder {
		public TextView wordText;
	}
	
	private List<WordListBean.UnLearnWordListBean> dataList;

	public void setData(List<WordListBean.UnLearnWordListBean> dataList) {
		this.dataList = dataList;
		// Notifying makes the ListView ask getCount and getView again for the new list.
		notifyDataSetChanged();
	}

}
