package com.galredex.pbook.activity.borrowactivity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.galredex.pbook.activity.aca.bean.Ans4aliprepay;

/**
 * Runs the Alipay payment off the main thread and hands the result text to the screen's
 * PayHandler (message 51).
 */
public class AlipayRunnable implements Runnable {
	private final BillPayActivity activity;
	private final Ans4aliprepay payInfo;

	public AlipayRunnable(BillPayActivity activity, Ans4aliprepay payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		String result = alipay.pay(payInfo.getBody(), true);
		Message msg = new Message();
		msg.what = PayHandler.ALI_PAY_RESULT;
		msg.obj = result;
		activity.messageHandler.sendMessage(msg);
	}
}
