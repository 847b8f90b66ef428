package com.galredex.pbook.activity.borrowactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.galredex.pbook.activity.aca.bean.PayResult;

import toast.ToastUtil;

/**
 * Alipay result of the bill payment. Status "9000" is paid: the server is asked for the pay status
 * (PayStatusCallback); "8000" is still being confirmed; anything else failed or was cancelled.
 */
public class PayHandler extends Handler {
	static final int ALI_PAY_RESULT = 51;
	private final BillPayActivity activity;

	public PayHandler(BillPayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != ALI_PAY_RESULT) {
			return;
		}
		String resultStatus = new PayResult((String) msg.obj).getResultStatus();
		if (TextUtils.equals(resultStatus, "9000")) {
			activity.queryPayStatus();
		} else if (TextUtils.equals(resultStatus, "8000")) {
			ToastUtil.show(activity, "支付结果确认中");
		} else {
			ToastUtil.show(activity, "支付失败");
		}
	}
}
