package com.galredex.pbook.bean.customerbean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of a list adapter: the row's texts and flags as strings under named keys.
 */
public class AdapterItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public Map<String, String> valueMap = new HashMap<String, String>();

	public String get(String key) {
		return valueMap.get(key);
	}
}
