/*
 * Turns a tap on a transfer-list row into a TransferDetails launch. Four user fields come from the
 * fragment's request, and the tapped Sites object and its default flag go with them as intent
 * extras.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.bean.Sites;

/**
 * A transfer site of the list: opens its details with the user and position of the list request.
 */
public class LessonClickListener implements AdapterView.OnItemClickListener {
	private final FragmentTransferActivity fragment;

	public LessonClickListener(FragmentTransferActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Any row whose item is not a Sites is ignored, so the cast below cannot throw.
		if (!(item instanceof Sites)) {
			return;
		}
		Sites site = (Sites) item;
		Bundle bundle = new Bundle();
		bundle.putString("customerPhone", fragment.request.getCustomer_phone());
		bundle.putString("customerId", fragment.request.getCustomer_id());
		bundle.putString("userLogitude", fragment.request.getUser_longitude());
		bundle.putString("userLatitude", fragment.request.getUser_latitude());
		bundle.putSerializable("site", site);
		// Only a status of exactly "1" passes as "1". Null, "2" or anything else becomes "0", and
		// calling equals on the literal keeps a null status from throwing.
		bundle.putString("defaultSiteStaus", "1".equals(site.getDefault_site_status()) ? "1" : "0");
		Intent intent = new Intent(fragment.getActivity(), TransferDetails.class);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
