/*
 * Opens the class chooser only once the site details reply with its classes has come; a tap before
 * that does nothing.
 */
package com.galredex.pbook.activity.foundactivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.ClasselectAdapter;

/**
 * The class drop-down: a dialog with the kindergarten's classes (from the site details); a picked
 * class becomes subSite (see GridItemClickListener).
 */
public class DropdownClickListener implements View.OnClickListener {
	private final KinderGartenTransferDetails activity;

	public DropdownClickListener(KinderGartenTransferDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.response == null || activity.response.getRlt_data() == null
				|| activity.response.getRlt_data().getSubSiteBean() == null) {
			return;
		}
		// The adapter gets the class text now shown and the whole reply, and reads the classes
		// from it.
		ClasselectAdapter adapter = new ClasselectAdapter(activity, R.layout.classelect_gridview_item,
				activity.classSelect.getText());
		adapter.add(activity.response);
		ListView listView = new ListView(activity);
		listView.setAdapter(adapter);
		// The OK button has no listener; it only closes the dialog.
		new AlertDialog.Builder(activity).setView(listView).setPositiveButton(android.R.string.ok, null).show();
	}
}
