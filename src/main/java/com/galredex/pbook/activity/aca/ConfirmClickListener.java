package com.galredex.pbook.activity.aca;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.aca.bean.Ans4aca;
import com.galredex.pbook.activity.courseactivity.OrderPayActivity;

/**
 * The confirm button of the activation dialog: closes it and opens the pay screen on the pay
 * order of the activation.
 */
public class ConfirmClickListener implements View.OnClickListener {
	private final ActivateAcaActivity activity;
	private final Ans4aca ansData;
	private final Dialog dialog;

	public ConfirmClickListener(ActivateAcaActivity activity, Ans4aca ansData, Dialog dialog) {
		this.activity = activity;
		this.ansData = ansData;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (ansData == null) {
			return;
		}
		Intent intent = new Intent(activity, OrderPayActivity.class);
		intent.putExtra("payid", ansData.getPay_id());
		intent.putExtra("payvalue", ansData.getPay_value());
		activity.startActivity(intent);
	}
}
