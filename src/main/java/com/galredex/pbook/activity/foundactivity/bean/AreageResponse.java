package com.galredex.pbook.activity.foundactivity.bean;

import com.galredex.pbook.bean.Response;

import java.util.List;

/**
 * Reply of the area list asked by the transfer screen: rlt_data.areainfo holds the areas.
 */
public class AreageResponse extends Response {
	private AreaRltData rlt_data;

	public AreaRltData getRlt_data() {
		return rlt_data;
	}

	public static class AreaRltData {
		private List<Areainfo> areainfo;

		public List<Areainfo> getAreainfo() {
			return areainfo;
		}
	}
}
