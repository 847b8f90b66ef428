/*
 * Keeps a capped, case-insensitive set of recent strings, each stamped with its insertion time,
 * and evicts the oldest once the cap is reached.
 */
package com.galredex.pbook.bean.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseHistoryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int MAXSIZE = 20;

	/**
	 * Keys are lower-cased values; MAXSIZE is already set here because it is declared first.
	 */
	private Map<String, CourseHistoryItemBean> datalist = new HashMap<String, CourseHistoryItemBean>(MAXSIZE);

	public void addItem(String key) {
		int size = datalist.size();
		// At 20 entries, a full scan finds the smallest createtime and removes it before the new
		// put.
		if (size >= MAXSIZE) {
			// drop the oldest entry
			CourseHistoryItemBean mi = null;
			for (Map.Entry<String, CourseHistoryItemBean> entry : datalist.entrySet()) {
				CourseHistoryItemBean i = entry.getValue();
				if (mi == null || mi.createtime > i.createtime) {
					mi = i;
				}
			}
			if (mi != null) {
				datalist.remove(mi.value.toLowerCase());
			}
		}
		CourseHistoryItemBean item = new CourseHistoryItemBean();
		item.createtime = System.currentTimeMillis();
		item.value = key;
		// Adding "Java" after "java" replaces that entry, keeping the new spelling and time.
		datalist.put(key.toLowerCase(), item);
	}

	public List<String> getDatalist() {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, CourseHistoryItemBean> entry : datalist.entrySet()) {
			CourseHistoryItemBean i = entry.getValue();
			list.add(i.value);
		}
		return list;
	}

}
