/*
 * Returns the page list and the intra-page resource list produced by a page operation, with the
 * same shape as the page-info response.
 */
package com.alibaba.dingpaas.wb;

import java.util.ArrayList;

public final class ReportWhiteboardPageOperateRsp {

    public ArrayList<PageInfo> pageList;

    public ArrayList<PageInfo> intraPageResourceList;

    public ReportWhiteboardPageOperateRsp(
            ArrayList<PageInfo> pageList,
            ArrayList<PageInfo> intraPageResourceList) {
        this.pageList = pageList;
        this.intraPageResourceList = intraPageResourceList;
    }

    /**
     * Leaves both lists null, so code that reads either getter must check for null.
     */
    public ReportWhiteboardPageOperateRsp() {}

    /**
     * The getters return the stored lists themselves, so any change a caller makes is visible
     * through this object.
     */
    public ArrayList<PageInfo> getIntraPageResourceList() {
        return intraPageResourceList;
    }

    public ArrayList<PageInfo> getPageList() {
        return pageList;
    }

    @Override
    public String toString() {
        return "ReportWhiteboardPageOperateRsp{" +
                "pageList=" + pageList +
                "," + "intraPageResourceList=" + intraPageResourceList +
        "}";
    }

}
