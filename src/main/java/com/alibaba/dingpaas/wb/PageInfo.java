/*
 * Describes one page entry: a group string, two page numbers, a type string and a url. PageInfo is
 * the element type of the lists in the page-info and page-operate responses.
 */
package com.alibaba.dingpaas.wb;

public final class PageInfo {

    public String group;

    /**
     * whiteboardPage and groupPage are independent ints. Nothing here links them to each other or
     * checks their range.
     */
    public int whiteboardPage;

    public int groupPage;

    public String type;

    public String url;

    public PageInfo(
            String group,
            int whiteboardPage,
            int groupPage,
            String type,
            String url) {
        this.group = group;
        this.whiteboardPage = whiteboardPage;
        this.groupPage = groupPage;
        this.type = type;
        this.url = url;
    }

    /**
     * A default instance prints as PageInfo{group=,whiteboardPage=0,groupPage=0,type=,url=},
     * because every string is empty and both numbers are 0.
     */
    public PageInfo() { this.group = ""; this.whiteboardPage = 0; this.groupPage = 0; this.type = ""; this.url = ""; }

    public String getGroup() {
        return group;
    }

    public int getGroupPage() {
        return groupPage;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWhiteboardPage() {
        return whiteboardPage;
    }

    /**
     * Fields print in declaration order, separated by commas with no spaces.
     */
    @Override
    public String toString() {
        return "PageInfo{" +
                "group=" + group +
                "," + "whiteboardPage=" + whiteboardPage +
                "," + "groupPage=" + groupPage +
                "," + "type=" + type +
                "," + "url=" + url +
        "}";
    }

}
