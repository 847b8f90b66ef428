/*
 * ArrayAdapter of SitedetailsResponse whose rows each hold a ClasselectGridView of sub-sites. For
 * every row, getView builds a new ClassAdapter over that response's SubSiteBean list and marks the
 * constructor's class name as selected. It wires grid clicks to a GridItemClickListener holding
 * this adapter, the beans and the inner adapter.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.data.SubSiteBean;
import com.galredex.pbook.bean.response.SitedetailsResponse;
import com.galredex.pbook.widget.ClasselectGridView;

import java.util.List;

public class ClasselectAdapter extends ArrayAdapter<SitedetailsResponse> {
	private int resourceId;
	private CharSequence mClassname;
	Context context;

	public ClasselectAdapter(Context context, int textViewResourceId,
			CharSequence classname) {
		// No list is passed, so the adapter starts empty and items must be added through
		// ArrayAdapter's add methods.
		super(context, textViewResourceId);
		resourceId = textViewResourceId;
		this.context = context;
		mClassname = classname;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SitedetailsResponse sitedetailsResponse = getItem(position);
		View view;
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(resourceId, null);
		} else {
			view = convertView;
		}

		// getRlt_data() is dereferenced directly, so it must be non-null for every item.
		List<SubSiteBean> beans = sitedetailsResponse.getRlt_data()
				.getSubSiteBean();
		ClassAdapter mCategorisedAdapter = new ClassAdapter(this.context,
				R.layout.classelect_gridview_item, beans);
		// classname must be non-null. Its text is taken again on every getView and compared by
		// name inside ClassAdapter.
		mCategorisedAdapter.setSeclection(mClassname.toString());
		mCategorisedAdapter.notifyDataSetChanged();

		ClasselectGridView mgridView = (ClasselectGridView) view
				.findViewById(R.id.categorised_gridview);
		
		// A transparent selector removes the grid's press highlight, so only ClassAdapter's own
		// backgrounds show.
		mgridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//去掉背景色
		mgridView.setOnItemClickListener(new GridItemClickListener(this, beans, mCategorisedAdapter));
		mgridView.setAdapter(mCategorisedAdapter);
		
		return view;
	}

	
}
