package com.galredex.pbook.adapter.indexapt;

import android.view.View;
import android.widget.CheckBox;

import com.galredex.pbook.bean.request.BillLockRequest;

/**
 * A bill's check box: marks the bill checked or not and keeps the adapter's map of checked bills
 * (by bill id), which the unlock request reads.
 */
public class CheckClickListener implements View.OnClickListener {
	private final BillLockAdapter adapter;
	private final CheckBox box;
	private final BillLockRequest item;

	public CheckClickListener(BillLockAdapter adapter, CheckBox box, BillLockRequest item) {
		this.adapter = adapter;
		this.box = box;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.setChecked(box.isChecked());
		if (box.isChecked()) {
			adapter.getChexcktaMap().put(item.getBill_id(), item);
		} else {
			adapter.getChexcktaMap().remove(item.getBill_id());
		}
	}
}
