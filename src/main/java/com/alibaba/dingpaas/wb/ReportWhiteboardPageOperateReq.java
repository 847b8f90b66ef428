/*
 * Reports a page operation on a whiteboard. The request carries six values: the whiteboard id, an
 * operate string, a page group, a page number, a page size and a type.
 */
package com.alibaba.dingpaas.wb;

public final class ReportWhiteboardPageOperateReq {

    public String whiteboardId;

    /**
     * operate is free text; no set of allowed values is enforced here.
     */
    public String operate;

    public String pageGroup;

    /**
     * pageNumber and pageSize are stored as given, with no bounds or consistency check between
     * them.
     */
    public int pageNumber;

    public int pageSize;

    public String type;

    public ReportWhiteboardPageOperateReq(
            String whiteboardId,
            String operate,
            String pageGroup,
            int pageNumber,
            int pageSize,
            String type) {
        this.whiteboardId = whiteboardId;
        this.operate = operate;
        this.pageGroup = pageGroup;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.type = type;
    }

    /**
     * Every string defaults to empty and both ints to 0, so a default instance prints as
     * ReportWhiteboardPageOperateReq{whiteboardId=,operate=,pageGroup=,pageNumber=0,pageSize=0,type=}.
     */
    public ReportWhiteboardPageOperateReq() { this.whiteboardId = ""; this.operate = ""; this.pageGroup = ""; this.pageNumber = 0; this.pageSize = 0; this.type = ""; }

    public String getOperate() {
        return operate;
    }

    public String getPageGroup() {
        return pageGroup;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    @Override
    public String toString() {
        // Fields print in the same order as the constructor parameters.
        return "ReportWhiteboardPageOperateReq{" +
                "whiteboardId=" + whiteboardId +
                "," + "operate=" + operate +
                "," + "pageGroup=" + pageGroup +
                "," + "pageNumber=" + pageNumber +
                "," + "pageSize=" + pageSize +
                "," + "type=" + type +
        "}";
    }

}
