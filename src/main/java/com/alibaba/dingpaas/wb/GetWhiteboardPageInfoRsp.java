/*
 * Returns two lists of PageInfo entries, the page list and the intra-page resource list, as public
 * fields.
 */
package com.alibaba.dingpaas.wb;

import java.util.ArrayList;

public final class GetWhiteboardPageInfoRsp {

    public ArrayList<PageInfo> pageList;

    public ArrayList<PageInfo> intraPageResourceList;

    public GetWhiteboardPageInfoRsp(
            ArrayList<PageInfo> pageList,
            ArrayList<PageInfo> intraPageResourceList) {
        this.pageList = pageList;
        this.intraPageResourceList = intraPageResourceList;
    }

    /**
     * Unlike the string-only classes, this leaves both lists null, so callers of either getter
     * must handle null.
     */
    public GetWhiteboardPageInfoRsp() {}

    /**
     * Both getters return the stored list itself, not a copy, so changes made by a caller show up
     * in this object.
     */
    public ArrayList<PageInfo> getIntraPageResourceList() {
        return intraPageResourceList;
    }

    public ArrayList<PageInfo> getPageList() {
        return pageList;
    }

    @Override
    public String toString() {
        // A list prints through ArrayList.toString, which calls PageInfo.toString on each element,
        // for example [PageInfo{...}, PageInfo{...}]. A null list prints as "null".
        return "GetWhiteboardPageInfoRsp{" +
                "pageList=" + pageList +
                "," + "intraPageResourceList=" + intraPageResourceList +
        "}";
    }

}
