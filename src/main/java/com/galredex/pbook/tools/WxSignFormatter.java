package com.galredex.pbook.tools;

import com.galredex.pbook.activity.aca.bean.Ans4wxprepay;

/**
 * The WeChat pay order's signed fields as one line, for the log.
 */
public class WxSignFormatter {

	public static String format(Ans4wxprepay ansData) {
		return "appid=" + ansData.getApp_id() + "&noncestr=" + ansData.getNoncestr() + "&package=Sign=WXPay"
				+ "&partnerid=" + ansData.getMch_id() + "&prepayid=" + ansData.getPrepay_id()
				+ "&timestamp=" + ansData.getTimestamp() + "&sign=" + ansData.getSign();
	}
}
