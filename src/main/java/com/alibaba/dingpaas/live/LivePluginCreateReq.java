/*
 * Collects the inputs for creating a live: an anchor id, a title, planned start and end values as
 * longs, introduction text and the link-mic flag. Every field is public, and the full constructor
 * stores its arguments as given. The no-arg constructor sets strings to empty, longs to 0 and the
 * flag to false.
 */
package com.alibaba.dingpaas.live;

public final class LivePluginCreateReq {

    public String anchorId;

    public String title;

    /**
     * preStartDate and preEndDate are not compared here, so an end value below the start value is
     * kept as given.
     */
    public long preStartDate;

    public long preEndDate;

    public String introduction;

    public boolean enableLinkMic;

    /**
     * All six fields reappear under the same names and types in LivePluginCreateRsp. That class
     * adds uuid, URL strings, more date values and status.
     */
    public LivePluginCreateReq(
            String anchorId,
            String title,
            long preStartDate,
            long preEndDate,
            String introduction,
            boolean enableLinkMic) {
        this.anchorId = anchorId;
        this.title = title;
        this.preStartDate = preStartDate;
        this.preEndDate = preEndDate;
        this.introduction = introduction;
        this.enableLinkMic = enableLinkMic;
    }

    public LivePluginCreateReq() {
        this.anchorId = "";
        this.title = "";
        this.preStartDate = 0L;
        this.preEndDate = 0L;
        this.introduction = "";
        this.enableLinkMic = false;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public boolean getEnableLinkMic() {
        return enableLinkMic;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getPreEndDate() {
        return preEndDate;
    }

    public long getPreStartDate() {
        return preStartDate;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append("LivePluginCreateReq").append("{");
        builder.append("anchorId=").append(anchorId);
        builder.append(",").append("title=").append(title);
        builder.append(",").append("preStartDate=").append(preStartDate);
        builder.append(",").append("preEndDate=").append(preEndDate);
        builder.append(",").append("introduction=").append(introduction);
        builder.append(",").append("enableLinkMic=").append(enableLinkMic);
        builder.append("}");
        return builder.toString();
    }

}
