/*
 * One page of a class list: total and page_id as strings plus a list of PlanInfoBean rows. Nothing
 * is parsed here, so any numeric conversion must handle null or non-numeric text.
 */
package com.galredex.pbook.bean.classmanage;

import java.util.List;

public class ClassHomeResultInfo  {
	private String total;
    private String page_id;
    private List<PlanInfoBean> list;

    public List<PlanInfoBean> getList() {
        return this.list;
    }

    public String getPage_id() {
        return this.page_id;
    }

    public String getTotal() {
        return this.total;
    }

    public void setList(List<PlanInfoBean> list) {
        this.list = list;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }


}
