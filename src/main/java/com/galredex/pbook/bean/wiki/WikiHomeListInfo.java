/*
 * Holds one page of the wiki home list, as carried in rlt_data of WikiHomeListResultBean. It keeps
 * the paging values and the list of WikiHomeItemInfo questions.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class WikiHomeListInfo {
    private String page_id;
    private String total;
    /**
     * May be null. It is returned by reference, so changes made through the getter alter this
     * bean.
     */
    private List<WikiHomeItemInfo> faqList;

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<WikiHomeItemInfo> getFaqList() {
        return faqList;
    }

    public void setFaqList(List<WikiHomeItemInfo> faqList) {
        this.faqList = faqList;
    }


}
