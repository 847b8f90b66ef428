package com.galredex.pbook.adapter.indexapt;

import android.view.View;

import com.galredex.pbook.adapter.base.ViewHolder;

/**
 * The cancel button of a new order: asks to confirm the cancel.
 */
public class CancelClickListener implements View.OnClickListener {
	private final BorrowBooksAdapter adapter;
	private final ViewHolder helper;
	private final String lendId;

	public CancelClickListener(BorrowBooksAdapter adapter, ViewHolder helper, String lendId) {
		this.adapter = adapter;
		this.helper = helper;
		this.lendId = lendId;
	}

	@Override
	public void onClick(View v) {
		adapter.handlerBtnCancel(helper, lendId);
	}
}
