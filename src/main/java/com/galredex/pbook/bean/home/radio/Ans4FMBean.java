package com.galredex.pbook.bean.home.radio;

import com.galredex.pbook.bean.Response;

import java.util.List;

/**
 * Reply of "/readingpaper/fm.json": the two programme lists (fm3, fm4) of the radio page.
 */
public class Ans4FMBean extends Response {
	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	public static class RltData {
		private List<FMItemBean> fm3;
		private List<FMItemBean> fm4;

		public List<FMItemBean> getFm3() {
			return fm3;
		}

		public List<FMItemBean> getFm4() {
			return fm4;
		}
	}
}
