/*
 * Holds one page of delivery records inside Ans4MydeliveryInquiry. page_id and total are ints that
 * default to 0 when unset. list holds the MDIListBean entries and is null until set.
 */
package com.galredex.pbook.bean.home.mydeliveryinquiry;

import java.util.List;

public class MydeliveryInquiryRltDataBean {
    private int page_id;
    private int total;
    private List<MDIListBean> list;

    public List<MDIListBean> getList() {
        return list;
    }

    public int getPage_id() {
        return page_id;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<MDIListBean> list) {
        this.list = list;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
