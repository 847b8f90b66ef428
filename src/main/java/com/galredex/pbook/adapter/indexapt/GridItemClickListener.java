/*
 * Handles a tap in the class grid. The tapped class's sub-site name becomes the ClassAdapter's
 * selection and that adapter redraws. When the ClasselectAdapter's Context is a
 * KinderGartenTransferDetails screen, that screen also receives the tapped SubSiteBean and message
 * 2.
 */
package com.galredex.pbook.adapter.indexapt;

import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.foundactivity.KinderGartenTransferDetails;
import com.galredex.pbook.bean.data.SubSiteBean;

import java.util.List;

/**
 * A class of the class grid: becomes the selected one, and the kindergarten screen's class.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
	private final ClasselectAdapter adapter;
	private final List<SubSiteBean> beans;
	private final ClassAdapter classAdapter;

	public GridItemClickListener(ClasselectAdapter adapter, List<SubSiteBean> beans, ClassAdapter classAdapter) {
		this.adapter = adapter;
		this.beans = beans;
		this.classAdapter = classAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		classAdapter.setSeclection(beans.get(position).getSub_site_name());
		classAdapter.notifyDataSetChanged();
		// With any other Context only the selection changes. The position indexes beans, so that
		// list must match the grid's item order.
		if (adapter.getContext() instanceof KinderGartenTransferDetails) {
			KinderGartenTransferDetails activity = (KinderGartenTransferDetails) adapter.getContext();
			activity.subSite = beans.get(position);
			activity.sendMessageWhat(2);
		}
	}
}
