/*
 * Holds the state of a promo-code entry. The constructor fills in default texts through init, and
 * copyToIt pushes all five fields into another instance.
 */
package com.galredex.pbook.bean.model;

public class PromocodeModel {
	public String codeInfo;// 输入优惠码
	public String codeResult;// 此优惠码无效
	public String discount;
	public boolean isSendMsg;
	public String status;

	public PromocodeModel() {
		init();
	}

	/**
	 * 将当前内容拷贝到指定对象
	 */
	public void copyToIt(PromocodeModel emodel) {
		// A null target is ignored rather than raising an exception.
		if (emodel == null) {
			return;
		}
		emodel.isSendMsg = isSendMsg;
		emodel.codeResult = codeResult;// 此优惠码无效
		emodel.codeInfo = codeInfo; // 输入优惠码
		emodel.status = status;
		emodel.discount = discount;
	}

	/**
	 * 初始化此类
	 */
	public void init() {
		// Resets only the two texts and isSendMsg; discount and status keep whatever values they
		// had.
		codeResult = "此优惠码无效";
		codeInfo = "输入优惠码";
		isSendMsg = false;
	}

}
