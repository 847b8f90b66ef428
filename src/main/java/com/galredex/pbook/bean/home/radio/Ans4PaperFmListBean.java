package com.galredex.pbook.bean.home.radio;

import com.galredex.pbook.bean.Response;

import java.util.List;

/**
 * Reply of "/readingpaper/fmlist.json": one page of a column's radio programmes and their total.
 */
public class Ans4PaperFmListBean extends Response {
	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	public static class RltData {
		private List<PaperFmBean> paperFmBean;
		private Integer total;

		public List<PaperFmBean> getPaperFmBean() {
			return paperFmBean;
		}

		public Integer getTotal() {
			return total;
		}
	}
}
