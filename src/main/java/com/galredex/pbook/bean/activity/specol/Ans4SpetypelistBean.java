package com.galredex.pbook.bean.activity.specol;

import com.galredex.pbook.bean.Response;
import java.util.List;

/**
 * Reply of /specol/getspetypelist.json: the paper types (tabs) of a specol.
 */
public class Ans4SpetypelistBean extends Response {

	private List<GetspetypelistItemBean> rlt_data;

	public List<GetspetypelistItemBean> getRlt_data() {
		return rlt_data;
	}
}
