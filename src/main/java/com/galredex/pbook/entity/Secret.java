package com.galredex.pbook.entity;

import java.io.Serializable;

/**
 * The rlt_data of "security/getSeed.json": a seed that a request signs with its timestamp
 * (secretkey = CryptoUtil.hash(CryptoUtil.hash(seed) + timestamp)).
 */
public class Secret implements Serializable {
	private static final long serialVersionUID = 1L;

	private String seed;

	public String getSeed() {
		return seed;
	}
}
