package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * The rlt_data of /course/getmycoursehomework.json: one page of the user's homework and the total.
 */
public class GetmycoursehomeworkRltData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer page_id;
	private Integer total;
	private List<Getmycoursehomeworkinfo> list;

	public Integer getPage_id() {
		return page_id;
	}

	public Integer getTotal() {
		return total;
	}

	public List<Getmycoursehomeworkinfo> getList() {
		return list;
	}
}
